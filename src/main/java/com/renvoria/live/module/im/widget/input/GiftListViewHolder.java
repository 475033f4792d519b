/*
 * Fills in BaseGiftViewHolder for commodity gifts. Loading goes through a GiftLoadTask that is
 * given this holder, each page holds eight gifts and is built as a GiftListPage, and every page
 * sends taps to the one click callback passed in.
 */
package com.renvoria.live.module.im.widget.input;

import android.os.AsyncTask;
import android.view.View;

import androidx.annotation.NonNull;

import com.renvoria.live.data.source.http.response.CommodityResponse;

import java.util.List;

import unnamed.GiftLoadTask;
import unnamed.PageFactory;
import unnamed.GiftItemClickCallback;
import unnamed.GiftListPage;

public class GiftListViewHolder extends BaseGiftViewHolder<CommodityResponse.Data> {

    /**
     * Points to the page built most recently. Since setData builds pages in order, after a load
     * this is the last page, not the visible one.
     */
    public GiftListPage currentPage;
    public GiftItemClickCallback clickCallback;

    public GiftListViewHolder(@NonNull View itemView, boolean light, GiftItemClickCallback clickCallback) {
        super(itemView, light);
        this.clickCallback = clickCallback;
    }

    @Override
    public PageFactory createPage(
            List<CommodityResponse.Data> subData, int position) {
        currentPage = new GiftListPage(subData, position, clickCallback);
        return currentPage;
    }

    @Override
    public AsyncTask<Void, List<CommodityResponse.Data>, List<CommodityResponse.Data>> createTask() {
        return new GiftLoadTask(this);
    }

    @Override
    public int getPageSize() {
        // A list of 20 gifts thus yields 3 pages holding 8, 8 and 4.
        return 8;
    }
}
