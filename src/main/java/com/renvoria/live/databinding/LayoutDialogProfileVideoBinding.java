/*
 * Supplies a binding for the layout_dialog_profile_video layout, made by inflating it or by
 * binding a view already inflated from it, always through the default binding component. No view
 * fields are exposed, so callers reach the content through the root view.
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

public abstract class LayoutDialogProfileVideoBinding extends ViewDataBinding {
    protected LayoutDialogProfileVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutDialogProfileVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters. A null root means neither happens.
        return ViewDataBinding.<LayoutDialogProfileVideoBinding>inflateInternal(inflater, R.layout.layout_dialog_profile_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDialogProfileVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LayoutDialogProfileVideoBinding>inflateInternal(inflater, R.layout.layout_dialog_profile_video, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDialogProfileVideoBinding bind(@NonNull View view) {
        return (LayoutDialogProfileVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_dialog_profile_video);
    }
}
