/*
 * Entry points for the network-error layout. The two inflate methods build it from
 * R.layout.view_net_error, and bind attaches to a view already inflated from it. All of them use
 * the default binding component.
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

public abstract class ViewNetErrorBinding extends ViewDataBinding {
    protected ViewNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewNetErrorBinding>inflateInternal(inflater, R.layout.view_net_error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is never attached to a parent, so the caller adds the root view itself.
        return ViewDataBinding.<ViewNetErrorBinding>inflateInternal(inflater, R.layout.view_net_error, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewNetErrorBinding bind(@NonNull View view) {
        // The layout id tells the lookup which binding belongs to this view.
        return (ViewNetErrorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_net_error);
    }
}
