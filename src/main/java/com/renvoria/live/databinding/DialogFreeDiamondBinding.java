/*
 * Declares the data-binding type for dialog_free_diamond: seven view fields, the bindable
 * view-model slot mVm, and static factories. The short inflate overloads and the one-argument bind
 * fill in the default binding component and forward to the overloads that take a component. Those
 * overloads hand this layout's id to ViewDataBinding's inflateInternal or bind, which return the
 * concrete subclass that implements setVm. Callers get an instance from a factory and then set the
 * view model through setVm.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvoria.live.R;
import com.renvoria.live.module.reward.FreeDiamondViewModel;

public abstract class DialogFreeDiamondBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleTv;
    /**
     * Current view model, read back through getVm and normally written by the subclass's setVm.
     */
    @Bindable
    public FreeDiamondViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the base class tracks for this binding;
     * the views arrive already resolved and are stored as given.
     */
    public DialogFreeDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBadge, FrameLayout frameContainer, ImageView ivIcon
            , TextView confirmTv, TextView titleTv, LottieAnimationView lottieView
            , ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBadge = ivBadge;
        this.frameContainer = frameContainer;
        this.ivIcon = ivIcon;
        this.confirmTv = confirmTv;
        this.titleTv = titleTv;
        this.lottieView = lottieView;
        this.progressBar = progressBar;
    }

    public abstract void setVm(@Nullable FreeDiamondViewModel vm);

    @Nullable
    public FreeDiamondViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static DialogFreeDiamondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched at call time, so a component set through
        // DataBindingUtil before inflation is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFreeDiamondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFreeDiamondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFreeDiamondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the data-binding layer rather than LayoutInflater directly, so
        // the binding object is built together with the views.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_free_diamond, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogFreeDiamondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_free_diamond, null, false, component);
    }

    @Deprecated
    public static DialogFreeDiamondBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding chosen by the layout id, so the cast
        // relies on this layout id mapping to this binding type.
        return (DialogFreeDiamondBinding)bind(component, view, R.layout.dialog_free_diamond);
    }
}
