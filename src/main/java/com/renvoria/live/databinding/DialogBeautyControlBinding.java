/*
 * Provides the static entry points that inflate dialog_beauty_control, or bind to an existing
 * inflation of it, and return a binding exposing its BeautyControlView. The two- and
 * three-argument calls add the default component from DataBindingUtil and forward to deprecated
 * overloads. Those overloads reach ViewDataBinding with this layout's id.
 * DialogBeautyControlBindingImpl passes the looked-up view into this class's constructor, so the
 * field is set once and never reassigned.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.faceunity.fulive.ui.control.BeautyControlView;
import com.renvoria.live.R;

/**
 * Data binding for dialog_beauty_control.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogBeautyControlBinding extends ViewDataBinding {

    /**
     * Filled from slot 1 of the Impl's bindings array, which holds the view with id
     * beauty_control_view. The field is final, so it keeps that view for the binding's lifetime.
     */
    @NonNull
    public final BeautyControlView beautyControlView;

    /**
     * Receives a local field count of 0 and the already cast view from
     * DialogBeautyControlBindingImpl.
     */
    protected DialogBeautyControlBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BeautyControlView beautyControlView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyControlView = beautyControlView;
    }

    @NonNull
    public static DialogBeautyControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards with the current default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBeautyControlBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root carries no container layout params until the caller
        // attaches it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBeautyControlBinding bind(@NonNull View view) {
        // The view must be the root of an inflated dialog_beauty_control. Passing any other view
        // gives a binding of a different class, or none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBeautyControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, inflateInternal adds the inflated tree to root before
        // returning the binding.
        return ViewDataBinding.<DialogBeautyControlBinding>inflateInternal(inflater, R.layout.dialog_beauty_control, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogBeautyControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogBeautyControlBinding>inflateInternal(inflater, R.layout.dialog_beauty_control, null, false, component);
    }

    @Deprecated
    public static DialogBeautyControlBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id selecting DialogBeautyControlBindingImpl.
        return (DialogBeautyControlBinding) bind(component, view, R.layout.dialog_beauty_control);
    }
}
