/*
 * Typed factory for the empty loading layout with no child view fields. Each method hands
 * R.layout.layout_empty_loading and the default binding component to the data binding library and
 * casts the result.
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

public abstract class LayoutEmptyLoadingBinding extends ViewDataBinding {
    protected LayoutEmptyLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true the new tree is added to root; with a null
        // root, attachToRoot has no effect.
        return ViewDataBinding.<LayoutEmptyLoadingBinding>inflateInternal(inflater, R.layout.layout_empty_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutEmptyLoadingBinding>inflateInternal(inflater, R.layout.layout_empty_loading, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutEmptyLoadingBinding bind(@NonNull View view) {
        // Unlike inflate, bind carries no @NonNull, and it reuses a view already inflated from
        // this layout.
        return (LayoutEmptyLoadingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_empty_loading);
    }
}
