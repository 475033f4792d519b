/*
 * Declares the data-binding type for dialog_gender_guide. It exposes eight plain views, two nested
 * LayoutGenderWrapperBinding instances for the female and male choices, and the bindable
 * GenderFilterViewModel slot mVm. The short inflate and bind overloads supply the default binding
 * component and forward to the overloads that take one, which pass the layout id to
 * ViewDataBinding. The concrete subclass created there implements setVm and the rebinding logic.
 * The constructor registers both nested bindings with setContainedBinding so they are driven
 * together with this one.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvoria.live.R;
import com.renvoria.live.module.live.filter.GenderFilterViewModel;

public abstract class DialogGenderGuideBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Binding of an included layout rather than a single view; the views inside that layout are
     * reached through it.
     */
    @NonNull
    public final LayoutGenderWrapperBinding genderFemale;

    @NonNull
    public final LayoutGenderWrapperBinding genderMale;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvFemale;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final TextView tvMale;

    @NonNull
    public final TextView tvSubtitle;
    @Bindable
    public GenderFilterViewModel mVm;

    public DialogGenderGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivIcon, TextView confirmTv, LayoutGenderWrapperBinding genderFemale
            , LayoutGenderWrapperBinding genderMale, TextView tvFemale, TextView tvMale
            , ProgressBar progressBar, LinearLayout contentLayout, TextView tvHint
            , TextView tvSubtitle) {
        // Views and nested bindings arrive already resolved from the subclass and are stored as
        // given.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.confirmTv = confirmTv;
        this.genderFemale = genderFemale;
        // Registers the nested binding as owned by this one so that its rebind requests go through
        // this binding; genderMale gets the same call below.
        setContainedBinding(this.genderFemale);
        this.genderMale = genderMale;
        setContainedBinding(this.genderMale);
        this.tvFemale = tvFemale;
        this.tvMale = tvMale;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.tvHint = tvHint;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * Implemented by the concrete subclass, which is the usual way mVm gets written.
     */
    public abstract void setVm(@Nullable GenderFilterViewModel vm);

    @Nullable
    public GenderFilterViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static DialogGenderGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read at call time and passed on, so this works like the
        // four-argument form given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGenderGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGenderGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGenderGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gender_guide, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogGenderGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root with attach set to false leaves the inflated tree detached for the
        // caller to place.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gender_guide, null, false, component);
    }

    @Deprecated
    public static DialogGenderGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the data-binding layer returning this binding type for
        // dialog_gender_guide.
        return (DialogGenderGuideBinding)bind(component, view, R.layout.dialog_gender_guide);
    }
}
