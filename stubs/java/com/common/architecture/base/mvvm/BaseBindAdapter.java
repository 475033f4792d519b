// Stands in for the maker's framework library (com.common.architecture): a RecyclerView adapter over an
// ObservableArrayList whose rows are data-binding layouts; a tap on a row reaches the item listener.
package com.common.architecture.base.mvvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBindAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ObservableArrayList<T> items;
    public OnItemClickListener<T> mItemClickListener;
    public OnItemChildClickListener<T> mItemChildClickListener;

    public BaseBindAdapter(Context context, ObservableArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    public ObservableArrayList<T> getItems() {
        return items;
    }

    public abstract int getLayoutItemId(int viewType);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, B binding, T item, int position);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutItemId(viewType), parent, false);
        return new BindViewHolder(binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        B binding = (B) ((BindViewHolder) holder).binding;
        T item = items.get(position);
        binding.getRoot().setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(item, holder.getAdapterPosition());
            }
        });
        onBindItem(holder, binding, item, position);
        binding.executePendingBindings();
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    public void setItemChildClickListener(OnItemChildClickListener<T> listener) {
        this.mItemChildClickListener = listener;
    }

    public static class BindViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public interface OnItemChildClickListener<T> {
        void onItemChildClick(View view, T item, int position);
    }
}
