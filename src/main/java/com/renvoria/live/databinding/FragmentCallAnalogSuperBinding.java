/*
 * Gives callers typed ways to inflate fragment_call_analog_super or to bind a view already
 * inflated from it. The short inflate and bind overloads pass DataBindingUtil's default component
 * to the deprecated overloads. Only those overloads name the layout id, so every path yields a
 * binding for this one layout. No view fields are declared here, so callers reach the layout only
 * through getRoot.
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
 * Data binding for fragment_call_analog_super.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class FragmentCallAnalogSuperBinding extends ViewDataBinding {

    /**
     * Only the subclass calls this, and it passes 0 for _localFieldCount because this layout
     * observes no fields.
     */
    protected FragmentCallAnalogSuperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static FragmentCallAnalogSuperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCallAnalogSuperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a fragment_call_analog_super inflation for the cast in the
     * two-argument bind to hold.
     */
    public static FragmentCallAnalogSuperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCallAnalogSuperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCallAnalogSuperBinding>inflateInternal(inflater, R.layout.fragment_call_analog_super, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCallAnalogSuperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCallAnalogSuperBinding>inflateInternal(inflater, R.layout.fragment_call_analog_super, null, false, component);
    }

    @Deprecated
    public static FragmentCallAnalogSuperBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCallAnalogSuperBinding) bind(component, view, R.layout.fragment_call_analog_super);
    }
}
