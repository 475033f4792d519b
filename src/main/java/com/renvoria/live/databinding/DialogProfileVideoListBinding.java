/*
 * Provides the binding type for dialog_profile_video_list, a layout with no named views or
 * variables, so callers use only getRoot. The static factories inflate or bind that layout through
 * the ViewDataBinding runtime, which creates the concrete subclass. The short forms add
 * DataBindingUtil's default component and delegate to the full forms.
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
 * Data binding for dialog_profile_video_list.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogProfileVideoListBinding extends ViewDataBinding {

    /**
     * No fields to assign; the base class receives the component, the root and the observed-field
     * count.
     */
    protected DialogProfileVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogProfileVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProfileVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are ignored until a
        // container adds the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogProfileVideoListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogProfileVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<DialogProfileVideoListBinding>inflateInternal(inflater, R.layout.dialog_profile_video_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogProfileVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogProfileVideoListBinding>inflateInternal(inflater, R.layout.dialog_profile_video_list, null, false, component);
    }

    @Deprecated
    public static DialogProfileVideoListBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind returns a ViewDataBinding, so the result is narrowed with a
        // cast.
        return (DialogProfileVideoListBinding) bind(component, view, R.layout.dialog_profile_video_list);
    }
}
