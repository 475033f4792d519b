/*
 * Wraps a ViewDataBinding in a BaseViewHolder and passes the row's attach and detach events to
 * hooks that subclasses can override, so a row can start and stop work while it is in a window.
 */
package com.renvoria.live.ui.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list row built from a data-binding layout: subclasses fill the views in convert(item), which
 * keeps the item in data.
 */
public abstract class BaseQuickHolder<T, B extends ViewDataBinding> extends BaseViewHolder {

    public final B binding;
    /** The same binding, under the name some rows use. */
    public final B mBinding;
    /**
     * Taken from the root view, so it is the context the layout was inflated with.
     */
    public final Context context;
    public T data;

    public BaseQuickHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.mBinding = binding;
        this.context = binding.getRoot().getContext();
        // Registered once per holder. Because the view is recycled, the hooks fire each time it is
        // attached or detached, not once per item.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                BaseQuickHolder.this.onViewAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                BaseQuickHolder.this.onViewDetachedFromWindow();
            }
        });
    }

    /** Runs when the row's view is attached to a window. */
    public void onViewAttachedToWindow() {
    }

    /** Runs when the row's view is detached from its window. */
    public void onViewDetachedFromWindow() {
    }

    /**
     * Subclasses that override this should call super so that data holds the current item.
     */
    public void convert(T data) {
        this.data = data;
    }

    @NonNull
    @Override
    public B getBinding() {
        // Returns the binding given to the constructor; it is never fetched again from the view.
        return binding;
    }
}
