/*
 * Handles resume for the match history screen and holds no list data. Each time it resumes, it
 * calls removeHistoryGuide(1) on the repository and posts the TOKEN_SHOW_HISTORY_MATCH event with
 * no payload.
 */
package com.renvoria.live.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.EventBus;

/**
 * ViewModel
 *
 * @description 历史记录
 */
public class QuickMatchHistoryViewModel extends CommonViewModel<DataRepository> {

    public QuickMatchHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public QuickMatchHistoryViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onResume() {
        super.onResume();
        mModel.removeHistoryGuide(1);
        EventBus.getDefault().sendNoMsg("TOKEN_SHOW_HISTORY_MATCH");
    }
}
