/*
 * Holds no state of its own; it only passes the application, and optionally a DataRepository, to
 * CommonViewModel so the full-screen media activity can be built by AppViewModelFactory.
 */
package com.renvoria.live.module.profile.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

public class FullProfileViewModel extends CommonViewModel<DataRepository> {
    public FullProfileViewModel(@NonNull Application application) {
        super(application);
    }

    public FullProfileViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }
}
