/*
 * Gives MatchHistoryActivity read access to the repository's history guide value, whose bits
 * decide which tab markers start visible.
 */
package com.renvoria.live.module.match.history;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

public class MatchHistoryViewModel extends CommonViewModel<DataRepository> {
    public MatchHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public int getHistoryGuide() {
        // Asks the repository on every call, so each tab built reads the current value.
        return mModel.getHistoryGuide();
    }

    public MatchHistoryViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
