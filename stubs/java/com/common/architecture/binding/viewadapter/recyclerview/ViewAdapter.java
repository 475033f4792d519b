package com.common.architecture.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the MVVM framework's RecyclerView binding adapter (com.common.architecture): the
 * generated bindings call it to give a list its linear layout manager.
 */
public class ViewAdapter {

    /** true lays the list out vertically, false horizontally. */
    public static void setLinearLayoutManager(RecyclerView recyclerView, boolean vertical) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
    }
}
