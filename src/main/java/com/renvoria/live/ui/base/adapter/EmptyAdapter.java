/*
 * Draws plain views with no data behind them: binding does nothing and the count is fixed.
 */
package com.renvoria.live.ui.base.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder for a two-column grid while its first page loads: six grey cards of portrait shape.
 */
public class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int COUNT = 6;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // A 4 dp margin converted to pixels using the screen density.
        int margin = (int) (4 * parent.getResources().getDisplayMetrics().density);
        // Cell width is half the parent minus both side margins, and the height is 4/3 of that.
        // For a 1080 px parent at density 3: margin 12, width 516, height 688. Before layout the
        // parent width is 0, so a 220 dp height is used instead.
        int width = parent.getWidth() / 2 - 2 * margin;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                width > 0 ? width * 4 / 3 : (int) (220 * parent.getResources().getDisplayMetrics().density));
        params.setMargins(margin, margin, margin, margin);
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
