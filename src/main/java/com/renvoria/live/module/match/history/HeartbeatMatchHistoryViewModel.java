/*
 * Backs the heartbeat history tab: on each resume it asks the repository to remove history guide
 * 2, then posts an event with no payload on the TOKEN_SHOW_HISTORY_MATCH key.
 */
package com.renvoria.live.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import unnamed.EventBus;

public class HeartbeatMatchHistoryViewModel extends CommonViewModel<DataRepository> {
    public HeartbeatMatchHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 2 is the same bit that MatchHistoryActivity tests to show the marker on its second tab.
        mModel.removeHistoryGuide(2);
        EventBus.getDefault().sendNoMsg("TOKEN_SHOW_HISTORY_MATCH");
    }

    public HeartbeatMatchHistoryViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
