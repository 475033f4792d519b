/*
 * Provides the static entry points that inflate dialog_evaluation, or bind an existing copy of it,
 * and return a binding exposing four child views. The subclass constructor passes those views in
 * order as btnSubmit, etContent, ivClose and tvCount, and the final fields never change after
 * that. Convenience overloads supply DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads give ViewDataBinding this layout's id.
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
 * Data binding for dialog_evaluation.xml: the view fields its callers read; the Impl subclass fills them from the
 * layout.
 */
public abstract class DialogEvaluationBinding extends ViewDataBinding {

    /**
     * Declared as a TextView and held in a final field, so it keeps the same view for the
     * binding's lifetime.
     */
    @NonNull
    public final TextView btnSubmit;

    /**
     * Final EditText field, set once in the constructor.
     */
    @NonNull
    public final EditText etContent;

    /**
     * Final ImageView field, set once in the constructor.
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * A TextView set once in the constructor. Nothing in this class writes text to it.
     */
    @NonNull
    public final TextView tvCount;

    /**
     * Views arrive in the order btnSubmit, etContent, ivClose, tvCount. A subclass must pass them
     * in this order, or the fields will hold the wrong views.
     */
    protected DialogEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnSubmit
            , EditText etContent
            , ImageView ivClose
            , TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.ivClose = ivClose;
        this.tvCount = tvCount;
    }

    @NonNull
    public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params until the caller
        // attaches it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEvaluationBinding bind(@NonNull View view) {
        // The view must be the root of an inflated dialog_evaluation. The layout id passed below
        // decides which binding is created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, inflateInternal adds the inflated tree to root before
        // returning the binding.
        return ViewDataBinding.<DialogEvaluationBinding>inflateInternal(inflater, R.layout.dialog_evaluation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same inflation, but the result stays detached because both root and attachToRoot are
        // fixed to null and false.
        return ViewDataBinding.<DialogEvaluationBinding>inflateInternal(inflater, R.layout.dialog_evaluation, null, false, component);
    }

    @Deprecated
    public static DialogEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding being built for dialog_evaluation's layout id.
        return (DialogEvaluationBinding) bind(component, view, R.layout.dialog_evaluation);
    }
}
