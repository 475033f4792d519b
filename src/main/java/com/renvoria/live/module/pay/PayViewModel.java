/*
 * Decides from the user config whether the pay dialog shows a separate pay button.
 */
package com.renvoria.live.module.pay;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

public class PayViewModel extends CommonViewModel<DataRepository> {

    public PayViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Returns true when there is no config, the value is empty, or it is "0"; any other value,
     * such as "1", returns false, and the dialog then pays as soon as a row is tapped.
     */
    public boolean showPayButton() {
        UserConfigResponse userConfigResponse = getUserConfig();
        if (userConfigResponse == null) {
            return true;
        }
        String payButtonVisibility = userConfigResponse.getPayButtonVisibility();
        if (TextUtils.isEmpty(payButtonVisibility)) {
            return true;
        } else if ("0".equals(payButtonVisibility)) {
            return true;
        }
        return false;
    }
}
