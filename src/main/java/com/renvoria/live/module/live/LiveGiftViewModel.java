/*
 * ViewModel for LiveGiftDialog with no state of its own. Both constructors just pass the
 * application, and optionally the DataRepository, up to CommonViewModel.
 */
package com.renvoria.live.module.live;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

public class LiveGiftViewModel extends CommonViewModel<DataRepository> {

    public LiveGiftViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveGiftViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
