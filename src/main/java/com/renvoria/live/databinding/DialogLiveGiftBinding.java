/*
 * Describes the live gift dialog binding. It has one included ChargeGiftLayoutBinding and a
 * nullable LiveGiftViewModel slot. The static methods inflate dialog_live_gift or bind an existing
 * view, with the short forms adding DataBindingUtil's default component. Callers reach the gift
 * views through giftLayout and store the model with setVm, which the subclass handles.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;
import com.renvoria.live.module.live.LiveGiftViewModel;

/**
 * Data binding for dialog_live_gift.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogLiveGiftBinding extends ViewDataBinding {

    /**
     * A binding for an included charge_gift_layout, not a single view.
     */
    @NonNull
    public final ChargeGiftLayoutBinding giftLayout;

    /**
     * Written only by the subclass's setVm, and null until then.
     */
    @Bindable
    protected LiveGiftViewModel mVm;

    protected DialogLiveGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ChargeGiftLayoutBinding giftLayout) {
        // The Impl passes 1 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.giftLayout = giftLayout;
        // Makes giftLayout a child of this binding, so its rebind requests go through this one. It
        // needs the field assigned first.
        setContainedBinding(this.giftLayout);
    }

    /**
     * The subclass also routes setVariable(BR.vm, ...) here.
     */
    public abstract void setVm(@Nullable LiveGiftViewModel vm);

    @Nullable
    public LiveGiftViewModel getVm() {
        // Returns the last stored model, or null.
        return mVm;
    }

    @NonNull
    public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout parameters come from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLiveGiftBinding bind(@NonNull View view) {
        // The view must have been inflated from dialog_live_gift.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding, cast to this type.
        return ViewDataBinding.<DialogLiveGiftBinding>inflateInternal(inflater, R.layout.dialog_live_gift, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogLiveGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and no attaching.
        return ViewDataBinding.<DialogLiveGiftBinding>inflateInternal(inflater, R.layout.dialog_live_gift, null, false, component);
    }

    @Deprecated
    public static DialogLiveGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views of this layout.
        return (DialogLiveGiftBinding) bind(component, view, R.layout.dialog_live_gift);
    }
}
