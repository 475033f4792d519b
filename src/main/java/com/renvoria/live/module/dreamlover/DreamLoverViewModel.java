/*
 * A view model with no state or logic of its own over the data repository. The tab host uses it
 * only for the user config, read through inherited members.
 */
package com.renvoria.live.module.dreamlover;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

public class DreamLoverViewModel extends CommonViewModel<DataRepository> {


    public DreamLoverViewModel(@NonNull Application application) {
        super(application);
    }


    public DreamLoverViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }
}
