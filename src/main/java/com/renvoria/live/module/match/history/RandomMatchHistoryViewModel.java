/*
 * Holds the data and actions for the call-history screen. historyList pages the DAO query for the
 * uid of the user stored when this view model is built. The close command and onResume send the
 * screen's events through EventBus.
 */
package com.renvoria.live.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.VideoCallHistory;
import com.renvoria.live.data.eventbus.RandomMatchEvent;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.EventBus;
import unnamed.BindingCommand;

public class RandomMatchHistoryViewModel extends CommonViewModel<DataRepository> {

    /**
     * Placeholders keep the list at its full size while pages load. The first load asks for 20
     * rows and later loads for 10.
     */
    public PagedList.Config pagingConfig = new PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(10)
            .setInitialLoadSizeHint(20)
            .build();

    /**
     * Built once, at construction, so the uid is read at that moment. A later change of the stored
     * user does not change this query.
     */
    public LiveData<PagedList<VideoCallHistory>> historyList = new LivePagedListBuilder<>(
            AppRoomDatabase.getDatabase().videoCallHistoryDao().getAllHistory(LocalDataSourceImpl.getInstance().getUserInfo().getUid()),
            pagingConfig).build();

    /**
     * Sends the "history" RandomMatchEvent before asking for the activity to finish.
     */
    public BindingCommand historyCloseCommand = new BindingCommand<>(() -> {
        EventBus.getDefault().send(new RandomMatchEvent("history"), RandomMatchEvent.class);
        postFinishActivityEvent();
    });

    public RandomMatchHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public RandomMatchHistoryViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public boolean isDreamLoverCallConfirmPrice() {
        return mModel.isDreamLoverCallConfirmPrice();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume, so the guide removal and the token are sent again every time the
        // screen returns.
        mModel.removeHistoryGuide(1);
        EventBus.getDefault().sendNoMsg("TOKEN_SHOW_HISTORY_MATCH");
    }
}
