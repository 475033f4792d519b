/*
 * Gives a fixed number of identical rows that carry no data.
 */
package com.renvoria.live.ui.base.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder for a list while its first page loads: eight grey rows.
 */
public class EmptyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int COUNT = 8;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        View view = new View(parent.getContext());
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // 64 dp tall, with 16 dp side margins and 8 dp top and bottom margins; at density 2 that
        // is 128 px tall with 32 px and 16 px margins.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (64 * density));
        params.setMargins((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }
}
