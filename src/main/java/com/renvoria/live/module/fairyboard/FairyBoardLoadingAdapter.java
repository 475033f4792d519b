/*
 * Supplies a fixed list of eight placeholder rows for a BaseQuickAdapter list. Each row is
 * inflated from the loading layout and left unbound.
 */
package com.renvoria.live.module.fairyboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvoria.live.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FairyBoardLoadingAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public FairyBoardLoadingAdapter() {
        super(R.layout.loader_item_loading, createEmptyData());

    }

    /**
     * The values 0 to 7 only give the list its size; convert never reads them.
     */
    public static ArrayList<Integer> createEmptyData() {
        ArrayList<Integer> data = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            data.add(i);
        }
        return data;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loader_item_loading, parent, false));
    }

    /**
     * There is nothing to bind, so each row shows the layout exactly as inflated.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable Integer item) {
    }
}
