/*
 * Declares the binding for dialog_reward_diamond with three views: btnClose, typed only as View,
 * and the text views tvRewardCount and tvRewardGold. All static factories route to
 * ViewDataBinding.inflateInternal or bind with the dialog_reward_diamond layout id. The overloads
 * without a component use DataBindingUtil's default one. The fields are final and are set once by
 * the constructor, which the concrete subclass calls with views found in the layout.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

/**
 * Data binding for dialog_reward_diamond.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogRewardDiamondBinding extends ViewDataBinding {

    /**
     * Declared as a plain View, so callers can attach click listeners but need a cast for any more
     * specific widget method.
     */
    @NonNull
    public final View btnClose;

    @NonNull
    public final TextView tvRewardCount;

    @NonNull
    public final TextView tvRewardGold;

    /**
     * The views arrive in the same order as the subclass's array slots 1 to 3: close button,
     * count, gold.
     */
    protected DialogRewardDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View btnClose
            , TextView tvRewardCount
            , TextView tvRewardGold) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.tvRewardCount = tvRewardCount;
        this.tvRewardGold = tvRewardGold;
    }

    @NonNull
    public static DialogRewardDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRewardDiamondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRewardDiamondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRewardDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRewardDiamondBinding>inflateInternal(inflater, R.layout.dialog_reward_diamond, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogRewardDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument overload with no parent and attachToRoot false, so the
        // caller must attach the returned root view itself.
        return ViewDataBinding.<DialogRewardDiamondBinding>inflateInternal(inflater, R.layout.dialog_reward_diamond, null, false, component);
    }

    @Deprecated
    public static DialogRewardDiamondBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogRewardDiamondBinding) bind(component, view, R.layout.dialog_reward_diamond);
    }
}
