/*
 * Gives typed access to the three views of the dialog_message_delete layout, along with static
 * factories that inflate or bind that layout. Every factory ends in the ViewDataBinding runtime
 * with R.layout.dialog_message_delete. The runtime builds the concrete
 * DialogMessageDeleteBindingImpl, which locates the views and passes them to the protected
 * constructor to fill the final fields. The short overloads only add DataBindingUtil's default
 * component before delegating.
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
 * Data binding for dialog_message_delete.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogMessageDeleteBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so callers can set click listeners and visibility, but need a cast for
     * widget-specific calls.
     */
    @NonNull
    public final View cancelButton;

    @NonNull
    public final View closeButton;

    @NonNull
    public final View deleteButton;

    /**
     * Run from the subclass constructor once the views have been located; _localFieldCount is how
     * many observed fields the base class tracks.
     */
    protected DialogMessageDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View cancelButton
            , View closeButton
            , View deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
    }

    @NonNull
    public static DialogMessageDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Resolves to the four-argument overload, passing whatever default component
        // DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMessageDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of a tree inflated from dialog_message_delete, because the lookup below is
     * keyed by that layout id.
     */
    public static DialogMessageDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMessageDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogMessageDeleteBinding>inflateInternal(inflater, R.layout.dialog_message_delete, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogMessageDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogMessageDeleteBinding>inflateInternal(inflater, R.layout.dialog_message_delete, null, false, component);
    }

    @Deprecated
    public static DialogMessageDeleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind returns a ViewDataBinding, so the result is narrowed with a
        // cast.
        return (DialogMessageDeleteBinding) bind(component, view, R.layout.dialog_message_delete);
    }
}
