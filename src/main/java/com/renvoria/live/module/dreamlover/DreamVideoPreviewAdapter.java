/*
 * Backs the video pager with an in-memory list and creates one preview fragment per item. Each
 * fragment gets its item, the style set through setFromDreamType and the page node. Both add
 * methods append and then signal a full data change. getData returns the live list, so callers
 * that index it see appended items.
 */
package com.renvoria.live.module.dreamlover;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvoria.live.data.source.http.response.DreamLoverResponseData.DreamLoverResponse;

import java.util.ArrayList;
import java.util.Collection;

public class DreamVideoPreviewAdapter extends FragmentStateAdapter {
    public ArrayList<DreamLoverResponse> items = new ArrayList<>();
    public String pageNode;

    public DreamVideoPreviewAdapter(@NonNull Fragment fragment, String pageNode) {
        super(fragment);
        this.pageNode = pageNode;
    }

    public void addAll(Collection<DreamLoverResponse> keys) {
        items.addAll(keys);
        notifyDataSetChanged();
    }

    public void addData(DreamLoverResponse item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // fromDreamType is read when each fragment is created, so pages created before a later
        // setFromDreamType keep the earlier value.
        return DreamVideoPreviewFragment.create(items.get(position), fromDreamType, pageNode);
    }

    @NonNull
    public ArrayList<DreamLoverResponse> getData() {
        return items;
    }

    /**
     * Defaults to 0 until setFromDreamType is called.
     */
    public int fromDreamType;

    public void setFromDreamType(int fromDreamType) {
        this.fromDreamType = fromDreamType;
    }
}
