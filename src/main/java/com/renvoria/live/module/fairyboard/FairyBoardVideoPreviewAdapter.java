/*
 * Turns each board record into its own FairyBoardVideoPreviewFragment page for a ViewPager2. The
 * list only grows, through addAll or addData, and each addition redraws the whole set. getData
 * hands out this same list, which the hosting fragment reads for preloading and load-more checks.
 */
package com.renvoria.live.module.fairyboard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvoria.live.data.source.http.response.FairyBoardResponseData;

import java.util.ArrayList;
import java.util.Collection;

public class FairyBoardVideoPreviewAdapter extends FragmentStateAdapter {
    public ArrayList<FairyBoardResponseData.FairyBoardResponse> items = new ArrayList<>();
    public String mediaType;
    /**
     * Stays null unless it is set, and is passed unchanged to every page created afterwards.
     */
    public String language;

    public FairyBoardVideoPreviewAdapter(@NonNull Fragment fragment, String mediaType) {
        super(fragment);
        this.mediaType = mediaType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void addAll(Collection<FairyBoardResponseData.FairyBoardResponse> datas) {
        items.addAll(datas);
        notifyDataSetChanged();
    }

    public void addData(FairyBoardResponseData.FairyBoardResponse data) {
        items.add(data);
        notifyDataSetChanged();
    }

    @NonNull
    public ArrayList<FairyBoardResponseData.FairyBoardResponse> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // mediaType holds whatever the owner passed to the constructor, which here is the list
        // fragment's pageNode.
        return FairyBoardVideoPreviewFragment.create(items.get(position), mediaType,language);
    }


}
