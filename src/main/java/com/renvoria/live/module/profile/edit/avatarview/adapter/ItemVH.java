/*
 * Base holder for TinderRVAdapter. The two selection hooks do nothing until a subclass overrides
 * them, and onItemDismiss forwards a removal to the adapter that bound the holder.
 */
package com.renvoria.live.module.profile.edit.avatarview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a drag-sortable grid: told when a drag picks it up (onItemSelected) and when the
 * drag ends (onItemClear); onItemDismiss removes its item from the adapter.
 */
public abstract class ItemVH extends RecyclerView.ViewHolder {

    public ItemVH(View itemView) {
        super(itemView);
    }

    public void onItemSelected() {
    }

    public void onItemClear() {
    }

    public void onItemDismiss(int position) {
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        // Does nothing when the holder is bound to another kind of adapter, or when the position
        // is NO_POSITION (-1), which the list removal could not take.
        if (adapter instanceof TinderRVAdapter && position != RecyclerView.NO_POSITION) {
            ((TinderRVAdapter<?, ?>) adapter).onItemDismiss(position);
        }
    }
}
