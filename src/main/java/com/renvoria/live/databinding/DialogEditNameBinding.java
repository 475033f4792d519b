/*
 * Exposes the static factories for dialog_edit_name. The binding they return holds five child
 * views in final fields, set once by DialogEditNameBindingImpl from ids found in the inflated
 * tree. The two- and three-argument calls supply the default component from DataBindingUtil and
 * delegate to deprecated overloads. Those overloads hand this layout's id to ViewDataBinding,
 * which decides which binding class is built.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renvoria.live.R;

/**
 * Data binding for dialog_edit_name.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogEditNameBinding extends ViewDataBinding {

    /**
     * Slot 1, id btn_save. It is declared as a TextView.
     */
    @NonNull
    public final TextView btnSave;

    /**
     * Slot 2, id et_name.
     */
    @NonNull
    public final EditText etName;

    /**
     * Slot 3, id iv_close.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * Slot 4, id tv_count.
     */
    @NonNull
    public final TextView tvCount;

    /**
     * Slot 5, id tv_title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * The argument order must match slots 1 to 5 in DialogEditNameBindingImpl. Swapping two
     * TextView parameters would compile but put the wrong view in each field.
     */
    protected DialogEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnSave
            , EditText etName
            , ImageView ivClose
            , TextView tvCount
            , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etName = etName;
        this.ivClose = ivClose;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has no container layout params until it is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEditNameBinding bind(@NonNull View view) {
        // The view must be the root of an inflated dialog_edit_name. The layout id passed below
        // selects the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, inflateInternal adds the new tree to root first.
        return ViewDataBinding.<DialogEditNameBinding>inflateInternal(inflater, R.layout.dialog_edit_name, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogEditNameBinding>inflateInternal(inflater, R.layout.dialog_edit_name, null, false, component);
    }

    @Deprecated
    public static DialogEditNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the mapper builds the class registered for dialog_edit_name.
        return (DialogEditNameBinding) bind(component, view, R.layout.dialog_edit_name);
    }
}
