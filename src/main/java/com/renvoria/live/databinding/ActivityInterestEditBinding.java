/*
 * Declares the binding type for the interest edit layout, which exposes no view fields or
 * variables of its own. Every static factory ends in a ViewDataBinding call with
 * R.layout.activity_interest_edit. The short overloads only supply DataBindingUtil's default
 * component, and the concrete subclass does the view lookup.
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
 * Data binding for activity_interest_edit.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class ActivityInterestEditBinding extends ViewDataBinding {

    /**
     * Passes the local field count to ViewDataBinding unchanged. The concrete subclass passes 0
     * because it observes nothing.
     */
    protected ActivityInterestEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityInterestEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. With attachToRoot
        // true, the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInterestEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params from XML are
        // not applied. The caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInterestEditBinding bind(@NonNull View view) {
        // Expects the root view that was inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInterestEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, so a change of layout id only needs to be made here and in
        // bind.
        return ViewDataBinding.<ActivityInterestEditBinding>inflateInternal(inflater, R.layout.activity_interest_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityInterestEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInterestEditBinding>inflateInternal(inflater, R.layout.activity_interest_edit, null, false, component);
    }

    @Deprecated
    public static ActivityInterestEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast to this type, and the layout id passed must
        // match the view being bound.
        return (ActivityInterestEditBinding) bind(component, view, R.layout.activity_interest_edit);
    }
}
