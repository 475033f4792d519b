/*
 * Supplies QuickMatchHistoryLikeFragment with its paged history list and the call-confirmation
 * setting. loadData reads the current user's uid and builds a LiveData of paged rows from the Room
 * DAO.
 */
package com.renvoria.live.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.db.dao.QuickMatchHistoryDao;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.QuickMatchHistory;

/**
 * ViewModel
 */
public class QuickMatchLikeViewModel extends CommonViewModel<DataRepository> {

    public QuickMatchLikeViewModel(@NonNull Application application) {
        super(application);
    }

    public QuickMatchLikeViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public LiveData<PagedList<QuickMatchHistory>> loadData(int type) {
        // Placeholders are on, so the list size covers all rows before they load; each page holds
        // 10 rows and the first load asks for 20.
        PagedList.Config pagedListConfig = (new PagedList.Config.Builder()).setEnablePlaceholders(true)
                .setPageSize(10).setInitialLoadSizeHint(10 * 2)
                .build();
        QuickMatchHistoryDao dao = AppRoomDatabase.getDatabase().quickMatchHistoryDao();
        // Type 0 selects the paired query and any other value the missed one. The uid is read at
        // call time, and each call returns a new LiveData.
        return new LivePagedListBuilder<>(type == 0 ? dao.getPaired(LocalDataSourceImpl.getInstance().getUserInfo().getUid()) : dao.getMissed(LocalDataSourceImpl.getInstance().getUserInfo().getUid()), pagedListConfig).build();
    }

    /**
     * 是否开启确认价格
     */
    public boolean isDreamLoverCallConfirmPrice() {
        // Delegates to the repository; after a price is fetched, the fragment uses this to decide
        // whether to show a confirmation dialog before calling.
        return mModel.isDreamLoverCallConfirmPrice();
    }
}
