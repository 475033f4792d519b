/*
 * RecyclerView adapter over a fixed list of prebuilt gift panel holders. Each position has its own
 * view type, so onCreateViewHolder returns the holder at that index instead of inflating one, and
 * binding just calls load on it.
 */
package com.renvoria.live.module.im.widget.input;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class GiftPageAdapter extends RecyclerView.Adapter<BaseGiftViewHolder<?>> {

    public ArrayList<BaseGiftViewHolder<?>> pages;

    public GiftPageAdapter(ArrayList<BaseGiftViewHolder<?>> pageHolders) {
        this.pages = pageHolders;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseGiftViewHolder holder, int position) {
        // load starts a task only while no data or running task exists. Later binds just refresh
        // the existing pages.
        holder.load();
    }

    @NonNull
    @Override
    public BaseGiftViewHolder<?> onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        return pages.get(viewType);
    }

    /**
     * Giving every position its own type means RecyclerView never reuses one panel's holder at
     * another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
