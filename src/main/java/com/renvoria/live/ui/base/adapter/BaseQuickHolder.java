package com.renvoria.live.ui.base.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list row built from a data-binding layout: subclasses fill the views in convert(item), which
 * keeps the item in data.
 */
public abstract class BaseQuickHolder<T, B extends ViewDataBinding> extends BaseViewHolder {

    public final B binding;
    public final Context context;
    public T data;

    public BaseQuickHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    public void convert(T data) {
        this.data = data;
    }

    @NonNull
    @Override
    public B getBinding() {
        return binding;
    }
}
