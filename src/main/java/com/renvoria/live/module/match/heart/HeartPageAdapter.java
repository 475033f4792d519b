/*
 * Holds the entity list behind the match pager and builds one HeartConnectFragment per entity on
 * demand, passing the shared page node. addData only appends, so the caller must notify the
 * insertion, as HeartMatchFragment does. getData returns the list itself, so changes through it
 * alter the adapter's pages.
 */
package com.renvoria.live.module.match.heart;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvoria.live.data.source.http.response.HeartMatchEntity;

import java.util.ArrayList;

public class HeartPageAdapter extends FragmentStateAdapter {

    public String pageNodeName;

    public HeartPageAdapter(@NonNull Fragment fragmentActivity, String pageNodeName) {
        super(fragmentActivity);
        this.pageNodeName = pageNodeName;
    }

    public ArrayList<HeartMatchEntity> entities = new ArrayList<>();

    public void addData(HeartMatchEntity entity) {
        entities.add(entity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The fragment gets the entity at that position, so entities must not be reordered or
        // removed once pages exist.
        HeartConnectFragment fragment = HeartConnectFragment.create(entities.get(position), pageNodeName);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @NonNull
    public ArrayList<HeartMatchEntity> getData() {
        return entities;
    }
}
