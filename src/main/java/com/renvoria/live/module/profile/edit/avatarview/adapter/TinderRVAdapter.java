/*
 * Subclasses supply the backing list and create and bind the holders; the base routes
 * RecyclerView's calls to them. Moves and removals act directly on that list, each followed by the
 * matching notify call so the view animates.
 */
package com.renvoria.live.module.profile.edit.avatarview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Adapter of a drag-sortable grid over the list getListItem() returns: a drag moves the item in
 * that list, a dismiss removes it.
 */
public abstract class TinderRVAdapter<T, VH extends ItemVH> extends RecyclerView.Adapter<VH> {

    public abstract List<T> getListItem();

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        List<T> items = getListItem();
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Moves the item one step at a time, so the items in between shift by one.
     */
    public boolean onItemMove(int fromPosition, int toPosition) {
        List<T> items = getListItem();
        // Moving 0 to 3 swaps (0,1), (1,2) and (2,3). The item ends at 3, and the old items 1 to 3
        // move up to 0 to 2. Equal positions swap nothing.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // A single notifyItemMoved matches the net effect of the swaps. The list returned by
        // getListItem must be mutable.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public void onItemDismiss(int position) {
        // Removes by index through the int overload, so position must lie within the list.
        getListItem().remove(position);
        notifyItemRemoved(position);
    }
}
