/*
 * Supplies the inflate and bind entry points for dialog_edit_bio, returning a binding that exposes
 * four child views as final fields. DialogEditBioBindingImpl looks those views up by id and passes
 * them into the constructor in slot order. After that the fields never change. The short overloads
 * add DataBindingUtil's default component and forward to deprecated overloads, which pass this
 * layout's id to ViewDataBinding.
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
 * Data binding for dialog_edit_bio.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogEditBioBinding extends ViewDataBinding {

    /**
     * Slot 1 of the Impl's array, id btn_save. It is declared as a TextView.
     */
    @NonNull
    public final TextView btnSave;

    /**
     * Slot 2, id et_bio.
     */
    @NonNull
    public final EditText etBio;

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
     * The parameter order matches slots 1 to 4 in DialogEditBioBindingImpl. Reordering the
     * parameters here without changing the Impl's call would assign views to the wrong fields, or
     * make a cast fail.
     */
    protected DialogEditBioBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnSave
            , EditText etBio
            , ImageView ivClose
            , TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etBio = etBio;
        this.ivClose = ivClose;
        this.tvCount = tvCount;
    }

    @NonNull
    public static DialogEditBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component from DataBindingUtil on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditBioBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated detached, with no container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEditBioBinding bind(@NonNull View view) {
        // The view must be the root of an inflated dialog_edit_bio. The layout id below tells the
        // mapper which binding to build.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEditBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root before the binding
        // returns.
        return ViewDataBinding.<DialogEditBioBinding>inflateInternal(inflater, R.layout.dialog_edit_bio, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogEditBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogEditBioBinding>inflateInternal(inflater, R.layout.dialog_edit_bio, null, false, component);
    }

    @Deprecated
    public static DialogEditBioBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding is created for dialog_edit_bio's id.
        return (DialogEditBioBinding) bind(component, view, R.layout.dialog_edit_bio);
    }
}
