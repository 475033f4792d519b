/*
 * Tells the dialog where to place the discount card, based on the user config.
 */
package com.renvoria.live.module.pay;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

public class GoldNotEnoughViewModel extends CommonViewModel<DataRepository> {

    public GoldNotEnoughViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * "1" gives 1 and "2" gives 2. Any other value, a null value or a null config falls back to 1,
     * so the result is only ever 1 or 2.
     */
    public int getPosition() {
        UserConfigResponse userConfig = getUserConfig();
        if (userConfig != null) {
            String discountItemPosition = userConfig.getDiscountItemPosition();
            if ("1".equals(discountItemPosition)) {
                return 1;
            }
            if ("2".equals(discountItemPosition)) {
                return 2;
            }
        }
        return 1;
    }
}
