/*
 * Describes the binding for the gold-not-enough dialog: four views, including a StateView status
 * layout and a product container, and a nullable GoldNotEnoughViewModel slot. Static inflate and
 * bind methods create the concrete subclass for dialog_gold_not_enough. The short forms pass
 * DataBindingUtil's default component to the deprecated forms. Callers store the model with setVm
 * and read it back with getVm.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.renvoria.live.R;
import com.renvoria.live.module.pay.GoldNotEnoughViewModel;

/**
 * Data binding for dialog_gold_not_enough.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogGoldNotEnoughBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLight;

    /**
     * The container is passed as a LinearLayout, so the layout must declare that class or the cast
     * in the Impl fails.
     */
    @NonNull
    public final LinearLayout llProductContainer;

    /**
     * A StateView from the common architecture package, cast by the Impl from its mapped slot.
     */
    @NonNull
    public final StateView statusLayout;

    /**
     * Set only through the subclass's setVm. It is null until then.
     */
    @Bindable
    protected GoldNotEnoughViewModel mVm;

    protected DialogGoldNotEnoughBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClose
            , ImageView ivLight
            , LinearLayout llProductContainer
            , StateView statusLayout) {
        // Every view field is final and assigned once, right after the base constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivLight = ivLight;
        this.llProductContainer = llProductContainer;
        this.statusLayout = statusLayout;
    }

    /**
     * The subclass handles both this call and setVariable(BR.vm, ...).
     */
    public abstract void setVm(@Nullable GoldNotEnoughViewModel vm);

    @Nullable
    public GoldNotEnoughViewModel getVm() {
        // Returns the last stored model, or null if none was set.
        return mVm;
    }

    @NonNull
    public static DialogGoldNotEnoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoldNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout parameters come from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGoldNotEnoughBinding bind(@NonNull View view) {
        // The view must have been inflated from dialog_gold_not_enough.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGoldNotEnoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding, cast to this type.
        return ViewDataBinding.<DialogGoldNotEnoughBinding>inflateInternal(inflater, R.layout.dialog_gold_not_enough, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogGoldNotEnoughBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<DialogGoldNotEnoughBinding>inflateInternal(inflater, R.layout.dialog_gold_not_enough, null, false, component);
    }

    @Deprecated
    public static DialogGoldNotEnoughBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views of this layout.
        return (DialogGoldNotEnoughBinding) bind(component, view, R.layout.dialog_gold_not_enough);
    }
}
