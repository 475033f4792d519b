/*
 * Supplies HeartbeatLikeFragment with paged heartbeat history from Room, filtered by the current
 * user's uid, and offers a binding command that starts a new match. loadData picks the like-me or
 * my-like query by type and wraps it in a LiveData PagedList.
 */
package com.renvoria.live.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.db.dao.HeartMatchDao;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.HeartMatch;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.BindingCommand;
import unnamed.EventBus;

public class HeartbeatLikeViewModel extends CommonViewModel<DataRepository> {

    /**
     * Broadcasts token_start_heart_match, then closes the hosting activity.
     */
    public BindingCommand startMatchAction = new BindingCommand(() -> {
        EventBus.getDefault().sendNoMsg("token_start_heart_match");
        postFinishActivityEvent();
    });

    public HeartbeatLikeViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public HeartbeatLikeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<PagedList<HeartMatch>> loadData(int type) {
        // Placeholders are on, with pages of 10 after an initial hint of 20, so the adapter sees
        // null items for rows not loaded yet.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(10)
                .setInitialLoadSizeHint(20)
                .build();
        HeartMatchDao dao = AppRoomDatabase.getDatabase().heartMatchDao();

        DataSource.Factory<Integer, HeartMatch> data;
        // Type 0 is the like-me list; any other type is the my-like list.
        if (type == 0) {
            data = dao.getAllLikeMe(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
        } else {
            data = dao.getAllMyLike(LocalDataSourceImpl.getInstance().getUserInfo().getUid());
        }

        // Each call returns a new LiveData, so each call starts a separate paged query.
        return new LivePagedListBuilder<>(data, config).build();
    }

}
