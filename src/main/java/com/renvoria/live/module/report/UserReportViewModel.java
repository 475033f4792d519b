/*
 * A ViewModel for the report dialog that adds no state or calls of its own.
 */
package com.renvoria.live.module.report;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

/**
 * 举报
 */
public class UserReportViewModel extends CommonViewModel<DataRepository> {

    public UserReportViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Used when a DataRepository is supplied, for example by a factory.
     */
    public UserReportViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }


}
