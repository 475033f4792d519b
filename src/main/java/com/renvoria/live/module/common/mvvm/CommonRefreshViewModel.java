/*
 * Base for list screens with pull-to-refresh and load-more. Subclasses fill the shared list in
 * refreshData and loadMore, then post the stop events. The screen observes the three events to
 * drive its indicators.
 */
package com.renvoria.live.module.common.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.data.DataRepository;

/**
 * A view model of a pull-to-refresh list: the list the adapter shows, and the events that start a
 * refresh and stop the refresh or load-more indicators.
 */
public abstract class CommonRefreshViewModel<T, M extends DataRepository> extends CommonViewModel<M> {
    /**
     * An ObservableArrayList lets a bound list view see each add or remove. Subclasses should edit
     * this one instance, since getList always returns it.
     */
    private final ObservableArrayList<T> list = new ObservableArrayList<>();
    public final SingleLiveEvent<Void> autoRefreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> stopRefreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> stopLoadMoreEvent = new SingleLiveEvent<>();

    public CommonRefreshViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    public ObservableArrayList<T> getList() {
        return list;
    }

    public abstract void refreshData();

    public abstract void loadMore();

    /**
     * Subclasses override this switch; it is true by default.
     */
    public boolean enableRefresh() {
        return true;
    }

    public void postAutoRefreshEvent() {
        autoRefreshEvent.postValue(null);
    }

    public void postStopRefreshEvent() {
        stopRefreshEvent.postValue(null);
    }

    public void postStopLoadMoreEvent() {
        stopLoadMoreEvent.postValue(null);
    }
}
