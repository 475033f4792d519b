/*
 * Declares the binding for dialog_select_date: a confirm text view, a BaseDatePickerView, a close
 * image, and two text views for an age tip and a birthday. Callers obtain it through the static
 * inflate overloads, which inflate R.layout.dialog_select_date via
 * ViewDataBinding.inflateInternal. They can also call bind on a view tree already inflated from
 * that layout. The fields are assigned once in the constructor and never change afterward.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;
import com.renvoria.live.ui.widget.wheelpicker.BaseDatePickerView;

/**
 * Data binding for dialog_select_date.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogSelectDateBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnConfirm;

    /**
     * Typed as the app's BaseDatePickerView, so the layout's date_picker view must be that class
     * or a subclass for the implementation's cast to succeed.
     */
    @NonNull
    public final BaseDatePickerView datePicker;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAgeTip;

    @NonNull
    public final TextView tvBirthday;

    /**
     * The parameter order matches slots 1 to 5 of the implementation's bindings array.
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected DialogSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnConfirm
            , BaseDatePickerView datePicker
            , ImageView ivClose
            , TextView tvAgeTip
            , TextView tvBirthday) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.datePicker = datePicker;
        this.ivClose = ivClose;
        this.tvAgeTip = tvAgeTip;
        this.tvBirthday = tvBirthday;
    }

    @NonNull
    public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectDateBinding bind(@NonNull View view) {
        // Use this for a view already inflated from dialog_select_date. The component is
        // DataBindingUtil's default, handed to the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectDateBinding>inflateInternal(inflater, R.layout.dialog_select_date, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSelectDateBinding>inflateInternal(inflater, R.layout.dialog_select_date, null, false, component);
    }

    @Deprecated
    public static DialogSelectDateBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSelectDateBinding) bind(component, view, R.layout.dialog_select_date);
    }
}
