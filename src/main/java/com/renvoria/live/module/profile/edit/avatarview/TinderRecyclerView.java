/*
 * initRecyclerView must be called once after construction. It installs a three-column grid, the
 * adapter, and an ItemTouchHelper that allows drags in all four directions and no swipes. Each
 * drag step goes to the adapter's onItemMove. The holders are told when a drag picks them up and
 * when it ends.
 */
package com.renvoria.live.module.profile.edit.avatarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renvoria.live.module.profile.edit.avatarview.adapter.ItemVH;
import com.renvoria.live.module.profile.edit.avatarview.adapter.TinderRVAdapter;

/**
 * The profile editor's photo grid: three columns, a long press drags a photo to a new place. The
 * adapter decides whether a move is allowed (onItemMove).
 */
public class TinderRecyclerView extends RecyclerView {
    /**
     * Number of columns in the grid. Items fill rows left to right, so the item at index 4 sits in
     * row 2, column 2.
     */
    public static final int SPAN_COUNT = 3;

    public TinderRecyclerView(@NonNull Context context) {
        super(context);
    }

    public TinderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TinderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initRecyclerView(Context context, TinderRVAdapter<?, ?> adapter) {
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setAdapter(adapter);
        // Dragging starts on a long press because ItemTouchHelper.Callback enables long-press drag
        // by default.
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // A grid needs all four directions, since a photo can move sideways within a row
                // as well as between rows. The swipe flags are 0, so onSwiped is never reached.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
                // The adapter's answer tells ItemTouchHelper whether the move happened, and
                // TinderRVAdapter.onItemMove always answers true.
                return adapter.onItemMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
            }

            @Override
            public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(@Nullable ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // At the end of a drag the state is IDLE and the holder is null, so that case is
                // left to clearView.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemVH) {
                    ((ItemVH) viewHolder).onItemSelected();
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
                // Runs once the drag and its settle animation are over; it is the counterpart of
                // onItemSelected.
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof ItemVH) {
                    ((ItemVH) viewHolder).onItemClear();
                }
            }
        }).attachToRecyclerView(this);
    }
}
