/*
 * Supplies eight identical rows of item_empty_fairyboard. Each item is just its index, 0 to 7, and
 * convert binds nothing, so every row looks the same. onCreateDefViewHolder inflates the same
 * layout the constructor passes to the base adapter.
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

/**
 * 此类用来在数据未返回前做占位视图
 */
public class FairyBoardEmptyAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public FairyBoardEmptyAdapter() {
        super(R.layout.item_empty_fairyboard, createEmptyData());
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        // 填充布局，并返回 ViewHolder
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_empty_fairyboard, parent, false));

    }

    /**
     * Returns a new list on each call, so adapters never share one backing list.
     */
    public static ArrayList<Integer> createEmptyData() {
        ArrayList<Integer> mData = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            mData.add(i);
        }
        return mData;
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable Integer integer) {

    }
}
