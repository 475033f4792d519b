/*
 * Adds no state or behaviour to CommonViewModel. The constructors only forward the application
 * and, in the second one, the repository.
 */
package com.renvoria.live.module.profile.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

/**
 * View model of the full-screen profile video list; the videos come with the page's arguments.
 */
public class ProfileVideoListViewModel extends CommonViewModel<DataRepository> {

    public ProfileVideoListViewModel(@NonNull Application application) {
        super(application);
    }

    public ProfileVideoListViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
