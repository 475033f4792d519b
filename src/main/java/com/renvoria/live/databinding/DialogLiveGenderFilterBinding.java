/*
 * Holds the close icon and the WrappingViewPager of the live gender filter dialog, with no layout
 * variables. The static methods inflate dialog_live_gender_filter or bind an existing view. The
 * short forms add DataBindingUtil's default component and delegate to the deprecated forms, which
 * call ViewDataBinding. The concrete subclass's constructor supplies both views.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.ui.widget.wvp.WrappingViewPager;
import com.renvoria.live.R;

/**
 * Data binding for dialog_live_gender_filter.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogLiveGenderFilterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    /**
     * A custom pager class from the app's widget package. The Impl cast needs the layout to
     * declare exactly this class.
     */
    @NonNull
    public final WrappingViewPager vpFilter;

    protected DialogLiveGenderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClose
            , WrappingViewPager vpFilter) {
        // The Impl passes 0 local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.vpFilter = vpFilter;
    }

    @NonNull
    public static DialogLiveGenderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLiveGenderFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLiveGenderFilterBinding bind(@NonNull View view) {
        // The view must come from dialog_live_gender_filter for the cast in the two-argument bind
        // to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLiveGenderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns its binding, cast to this type.
        return ViewDataBinding.<DialogLiveGenderFilterBinding>inflateInternal(inflater, R.layout.dialog_live_gender_filter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogLiveGenderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<DialogLiveGenderFilterBinding>inflateInternal(inflater, R.layout.dialog_live_gender_filter, null, false, component);
    }

    @Deprecated
    public static DialogLiveGenderFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to this layout.
        return (DialogLiveGenderFilterBinding) bind(component, view, R.layout.dialog_live_gender_filter);
    }
}
