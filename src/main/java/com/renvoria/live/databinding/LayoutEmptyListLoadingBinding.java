/*
 * Gives typed entry points for the empty-list loading layout. Both inflate overloads pass its
 * layout id to inflateInternal with the default binding component, and bind wraps a view that is
 * already inflated. None of them exposes any child view.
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

public abstract class LayoutEmptyListLoadingBinding extends ViewDataBinding {
    protected LayoutEmptyListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutEmptyListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutEmptyListLoadingBinding>inflateInternal(inflater, R.layout.layout_empty_list_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutEmptyListLoadingBinding>inflateInternal(inflater, R.layout.layout_empty_list_loading, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutEmptyListLoadingBinding bind(@NonNull View view) {
        // The cast holds only when view was inflated from layout_empty_list_loading.
        return (LayoutEmptyListLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_empty_list_loading);
    }
}
