/*
 * Pages QuickMatchHistory rows into a RecyclerView, creating a QuickMatchHistoryHolder for each
 * row and letting it fill the views. Both click callbacks are optional fields. Each bind wires the
 * whole row, plus the avatar, chat, like and call views, to report the adapter, the clicked view
 * and the row position. Diffing matches rows by match id and treats contents as unchanged only
 * when the very same object is kept.
 */
package com.renvoria.live.module.match.history;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.renvoria.live.databinding.ItemQuickMatchHistoryBinding;

import org.jetbrains.annotations.NotNull;

import unnamed.OnItemChildClickListener;
import unnamed.OnItemClickListener;
import unnamed.QuickMatchHistory;

public class QuickMatchHistoryAdapter extends PagedListAdapter<QuickMatchHistory, QuickMatchHistoryHolder> {

    public OnItemClickListener<QuickMatchHistoryAdapter> itemClickListener;

    public OnItemChildClickListener<QuickMatchHistoryAdapter> itemChildClickListener;

    public static class QuickMatchHistoryDiff extends DiffUtil.ItemCallback<QuickMatchHistory> {

        @Override
        public boolean areItemsTheSame(@NonNull QuickMatchHistory oldUser, @NonNull QuickMatchHistory newUser) {
            // Rows with equal match ids count as the same item, so a refreshed list can move or
            // update them instead of replacing them.
            return oldUser.getMatchId() == newUser.getMatchId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull QuickMatchHistory oldUser, @NonNull QuickMatchHistory newUser) {
            // This is a reference comparison, so an equal but new instance counts as changed and
            // is rebound.
            return oldUser == newUser;
        }
    }

    public QuickMatchHistoryAdapter() {
        super(new QuickMatchHistoryDiff());
    }


    public void setOnItemChildClickListener(OnItemChildClickListener<QuickMatchHistoryAdapter> itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<QuickMatchHistoryAdapter> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Nullable
    @Override
    public QuickMatchHistory getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickMatchHistoryHolder holder, int position) {
        // For a PagedList placeholder, getItem returns null, and the holder then fills nothing.
        holder.convert(getItem(position));
        // Listeners are attached only when set, so one set after rows are bound reaches those rows
        // only when they are rebound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(this, holder.itemView, position));
        }
        if (itemChildClickListener != null) {
            holder.getBinding().avatarView.setOnClickListener(v -> itemChildClickListener.onItemChildClick(this, v, position));
            holder.getBinding().chatView.setOnClickListener(v -> itemChildClickListener.onItemChildClick(this, v, position));
            holder.getBinding().likeView.setOnClickListener(v -> itemChildClickListener.onItemChildClick(this, v, position));
            holder.getBinding().callView.setOnClickListener(v -> itemChildClickListener.onItemChildClick(this, v, position));
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the slot rather than the match.
        return position;
    }

    @NotNull
    @Override
    public QuickMatchHistoryHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemQuickMatchHistoryBinding binding = ItemQuickMatchHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new QuickMatchHistoryHolder(binding);
    }
}
