/*
 * Paged RecyclerView adapter for heartbeat history records. Rows come from a PagedList and are
 * diffed by match id, and each bind hands the record to HeartbeatHistoryHolder. Clicks on the
 * whole item go to onItemClickListener. Taps on the delete and start-chat icons go to
 * onItemChildClickListener, each with the adapter position captured at bind time.
 */
package com.renvoria.live.module.match.history;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.renvoria.live.data.db.entity.HeartMatch;
import com.renvoria.live.databinding.ItemHeartMatchHistoryBinding;

import org.jetbrains.annotations.NotNull;

import unnamed.OnItemChildClickListener;
import unnamed.OnItemClickListener;

public class HeartbeatHistoryAdapter extends PagedListAdapter<HeartMatch, HeartbeatHistoryHolder> {

    public OnItemChildClickListener<HeartbeatHistoryAdapter> onItemChildClickListener;

    public OnItemClickListener<HeartbeatHistoryAdapter> onItemClickListener;

    public HeartbeatHistoryAdapter() {
        super(new HeartHistoryDiff());
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<HeartbeatHistoryAdapter> listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<HeartbeatHistoryAdapter> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Nullable
    @Override
    public HeartMatch getItem(int position) {
        // Returns null for a placeholder position that has not loaded yet.
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so with stable ids enabled the ids shift when rows are
        // inserted or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull HeartbeatHistoryHolder holder, int position) {
        holder.convert(getItem(position));
        // Listeners are attached at bind time, so a listener set after binding reaches a row only
        // when that row binds again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(this, holder.itemView, position));
        }
        if (onItemChildClickListener != null) {
            holder.getBinding().ivDelete.setOnClickListener(v -> onItemChildClickListener.onItemChildClick(this, v, position));
            holder.getBinding().ivStartChat.setOnClickListener(v -> onItemChildClickListener.onItemChildClick(this, v, position));
        }
    }

    @NotNull
    @Override
    public HeartbeatHistoryHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new HeartbeatHistoryHolder(ItemHeartMatchHistoryBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class HeartHistoryDiff extends DiffUtil.ItemCallback<HeartMatch> {

        @Override
        public boolean areItemsTheSame(@NonNull HeartMatch oldItem, @NonNull HeartMatch newItem) {
            // Two records are the same match when their Room row ids agree.
            return oldItem.getMatchId() == newItem.getMatchId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull HeartMatch oldItem, @NonNull HeartMatch newItem) {
            // Contents count as equal only for the very same instance, so any new instance from a
            // reload rebinds the row.
            return oldItem == newItem;
        }

    }

}
