/*
 * Shows a list of MsgAnswerInfo entries in a RecyclerView, one TextView per entry, and passes taps
 * on an entry to an optional AnswerItemClickCallback. Callers replace the whole list through
 * refresh, which triggers a full rebind. onBindViewHolder then reads each entry through getItem
 * and wires up the click. The listener reads the callback field at tap time, so the callback can
 * be set or swapped at any point and the newest one is used.
 */
package com.renvoria.live.module.im.widget.input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.newmsg.MsgAnswerInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerItemClickCallback;

public class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list. refresh clears and refills this same instance rather than replacing it, so
     * getItemCount and getItem always see the current contents.
     */
    public List<MsgAnswerInfo> items = new ArrayList<>();

    public AnswerItemClickCallback itemClickCallback;

    public AnswerAdapter(Context context) {

    }

    @Nullable
    public MsgAnswerInfo getItem(int position) {
        // Positions past the end return null instead of throwing. Negative positions are not
        // checked here.
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public AnswerItemClickCallback getItemClickCallback() {
        return itemClickCallback;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AnswerViewHolder h = (AnswerViewHolder) holder;
        final MsgAnswerInfo answer = getItem(position);
        h.textView.setText(answer.text);
        h.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickCallback != null) {
                    // The tap passes the fixed action string, the answer bound to this row and the
                    // position it was bound at.
                    itemClickCallback.onItemClickCallback(view, "ACTION_CLICK_ITEM", answer,
                            position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131493092, parent, false);
        return new AnswerViewHolder(view);
    }

    /**
     * Replaces the contents wholesale, and a null or empty list leaves the adapter empty.
     * notifyDataSetChanged is used because no per-item difference is computed.
     */
    public void refresh(List<MsgAnswerInfo> list) {
        this.items.clear();
        if (list != null && list.size() > 0) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItemClickCallback(AnswerItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public static class AnswerViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public AnswerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(2131296891);
        }
    }
}
