/*
 * Exposes the gender guide match dialog's views, including two included-layout bindings for the
 * female and male options, plus a nullable GenderFilterViewModel slot. Callers inflate or bind
 * through the static methods, then call setVm on the result. The Impl subclass decides what setVm
 * does, and getVm returns the last stored value or null. The short static overloads fill in
 * DataBindingUtil's default component before delegating to the deprecated ones.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;
import com.renvoria.live.module.live.filter.GenderFilterViewModel;

/**
 * Data binding for dialog_gender_guide_match.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogGenderGuideMatchBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnConfirm;

    /**
     * Typed as a plain View, so a caller can only change visibility or generic properties without
     * casting.
     */
    @NonNull
    public final View errorView;

    @NonNull
    public final ImageView ivClose;

    /**
     * A binding of an included layout_gender_wrapper, not a view. The views inside it are reached
     * through this object.
     */
    @NonNull
    public final LayoutGenderWrapperBinding layoutFemale;

    @NonNull
    public final LayoutGenderWrapperBinding layoutMale;

    @NonNull
    public final View loadingView;

    @NonNull
    public final TextView tvDiamond;

    @NonNull
    public final TextView tvDiamondLabel;

    /**
     * Written only by the subclass's setVm, and stays null until a caller sets it.
     */
    @Bindable
    protected GenderFilterViewModel mVm;

    protected DialogGenderGuideMatchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnConfirm
            , View errorView
            , ImageView ivClose
            , LayoutGenderWrapperBinding layoutFemale
            , LayoutGenderWrapperBinding layoutMale
            , View loadingView
            , TextView tvDiamond
            , TextView tvDiamondLabel) {
        // The Impl passes 2 here and fills every view argument from its mapped array.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.errorView = errorView;
        this.ivClose = ivClose;
        this.layoutFemale = layoutFemale;
        // Registers the included binding as a child of this one, so its rebind requests go through
        // this binding. It must run after the field is assigned.
        setContainedBinding(this.layoutFemale);
        this.layoutMale = layoutMale;
        setContainedBinding(this.layoutMale);
        this.loadingView = loadingView;
        this.tvDiamond = tvDiamond;
        this.tvDiamondLabel = tvDiamondLabel;
    }

    /**
     * Abstract so the subclass also handles setVariable for the vm id. The shown Impl only stores
     * the value.
     */
    public abstract void setVm(@Nullable GenderFilterViewModel vm);

    @Nullable
    public GenderFilterViewModel getVm() {
        // Returns whatever setVm last stored: null before any call, or after setVm(null).
        return mVm;
    }

    @NonNull
    public static DialogGenderGuideMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and a null root supplies
        // none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGenderGuideMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGenderGuideMatchBinding bind(@NonNull View view) {
        // The view must come from dialog_gender_guide_match, because the two-argument bind casts
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGenderGuideMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding, cast here to this type.
        return ViewDataBinding.<DialogGenderGuideMatchBinding>inflateInternal(inflater, R.layout.dialog_gender_guide_match, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogGenderGuideMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogGenderGuideMatchBinding>inflateInternal(inflater, R.layout.dialog_gender_guide_match, null, false, component);
    }

    @Deprecated
    public static DialogGenderGuideMatchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (DialogGenderGuideMatchBinding) bind(component, view, R.layout.dialog_gender_guide_match);
    }
}
