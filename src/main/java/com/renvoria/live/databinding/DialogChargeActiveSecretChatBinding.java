/*
 * Offers static factories that inflate dialog_charge_active_secret_chat, or bind to an inflated
 * copy of it, and return the root-only binding. Convenience overloads insert the default component
 * from DataBindingUtil and forward to deprecated overloads. Those overloads hand this layout's id
 * to ViewDataBinding. There are no view fields, because DialogChargeActiveSecretChatBindingImpl
 * maps no child ids.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

/**
 * Data binding for dialog_charge_active_secret_chat.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogChargeActiveSecretChatBinding extends ViewDataBinding {

    /**
     * Called only with the count DialogChargeActiveSecretChatBindingImpl supplies, which is 0.
     */
    protected DialogChargeActiveSecretChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogChargeActiveSecretChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with the default component that DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChargeActiveSecretChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation without a parent, so the caller must add the root to a container for it to get
        // layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChargeActiveSecretChatBinding bind(@NonNull View view) {
        // Expects the root view of an inflated dialog_charge_active_secret_chat. The layout id
        // below lets the mapper select the matching class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogChargeActiveSecretChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal adds the inflated view to root before returning, but only when
        // attachToRoot is true.
        return ViewDataBinding.<DialogChargeActiveSecretChatBinding>inflateInternal(inflater, R.layout.dialog_charge_active_secret_chat, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogChargeActiveSecretChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogChargeActiveSecretChatBinding>inflateInternal(inflater, R.layout.dialog_charge_active_secret_chat, null, false, component);
    }

    @Deprecated
    public static DialogChargeActiveSecretChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding comes from the dialog_charge_active_secret_chat
        // layout id.
        return (DialogChargeActiveSecretChatBinding) bind(component, view, R.layout.dialog_charge_active_secret_chat);
    }
}
