/*
 * ViewModel for LiveChargeDialog with no state of its own. Both constructors just pass the
 * application, and optionally the DataRepository, up to CommonViewModel.
 */
package com.renvoria.live.module.live;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

public class LiveChargeViewModel extends CommonViewModel<DataRepository> {

    public LiveChargeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveChargeViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
