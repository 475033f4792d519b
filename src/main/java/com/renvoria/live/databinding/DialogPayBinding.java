/*
 * Exposes the pay dialog's views, an included debug-tab binding and a PayViewModel variable, along
 * with static factories that inflate or bind dialog_pay. The factories go through the
 * ViewDataBinding runtime, which creates the concrete subclass. That subclass's constructor passes
 * the located views here, and this constructor registers the included binding as a child. The view
 * model is held in mVm; the subclass's setVm writes it and getVm reads it back.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.common.architecture.ui.widget.statelayout.StateView;
import com.renvoria.live.R;
import com.renvoria.live.module.pay.PayViewModel;

/**
 * Data binding for dialog_pay.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogPayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivEffect;

    /**
     * Declared as a ProgressBar despite its name, as is pbLoading below.
     */
    @NonNull
    public final ProgressBar ivLoading;

    /**
     * A binding for the included layout_page_node_test rather than a view; its root sits inside
     * this dialog's tree.
     */
    @NonNull
    public final LayoutPageNodeTestBinding layoutDebugTab;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final StateView lsvLoading;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    /**
     * Marked Bindable so the runtime treats vm as a variable; only the subclass's setVm assigns
     * it.
     */
    @Bindable
    protected PayViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observed-field slots to reserve for this
     * binding.
     */
    protected DialogPayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClose
            , ImageView ivEffect
            , ProgressBar ivLoading
            , LayoutPageNodeTestBinding layoutDebugTab
            , LinearLayout llBtn
            , StateView lsvLoading
            , ProgressBar pbLoading
            , RecyclerView rvList
            , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivEffect = ivEffect;
        this.ivLoading = ivLoading;
        this.layoutDebugTab = layoutDebugTab;
        // Makes this binding the child's container, so the included layout's rebind requests go
        // through this parent instead of being scheduled on their own.
        setContainedBinding(this.layoutDebugTab);
        this.llBtn = llBtn;
        this.lsvLoading = lsvLoading;
        this.pbLoading = pbLoading;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented in the subclass, which also routes setVariable with BR.vm to this method.
     */
    public abstract void setVm(@Nullable PayViewModel vm);

    @Nullable
    public PayViewModel getVm() {
        // Returns null until setVm has been called.
        return mVm;
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_pay, including its debug-tab layout, and returns the binding the runtime
        // builds for the whole tree.
        return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogPayBinding>inflateInternal(inflater, R.layout.dialog_pay, null, false, component);
    }

    @Deprecated
    public static DialogPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind returns a ViewDataBinding, so the result is narrowed with a
        // cast.
        return (DialogPayBinding) bind(component, view, R.layout.dialog_pay);
    }
}
