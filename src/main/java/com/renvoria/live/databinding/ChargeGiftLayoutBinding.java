/*
 * Exposes the single topView TextView of charge_gift_layout.xml and the static factories that
 * create or attach this binding. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those hand
 * R.layout.charge_gift_layout to inflateInternal or bind, and the concrete subclass fills topView.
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
 * Data binding for charge_gift_layout.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class ChargeGiftLayoutBinding extends ViewDataBinding {

    /**
     * Set once by the constructor; being final, it always refers to the view found when the
     * binding was made.
     */
    @NonNull
    public final TextView topView;

    protected ChargeGiftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
    }

    @NonNull
    public static ChargeGiftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree becomes a child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree detached, with no parent to supply layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChargeGiftLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeGiftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChargeGiftLayoutBinding>inflateInternal(inflater, R.layout.charge_gift_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChargeGiftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChargeGiftLayoutBinding>inflateInternal(inflater, R.layout.charge_gift_layout, null, false, component);
    }

    @Deprecated
    public static ChargeGiftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type, so view is expected to be the root of charge_gift_layout.
        return (ChargeGiftLayoutBinding) bind(component, view, R.layout.charge_gift_layout);
    }
}
