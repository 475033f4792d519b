/*
 * Answers two questions for the match end screen from DataRepository. One is whether the user's
 * asset covers a single call at their price tier; the other is whether calls need a price
 * confirmation first.
 */
package com.renvoria.live.module.live.match;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

public class MatchEndViewModel extends CommonViewModel<DataRepository> {

    public MatchEndViewModel(@NonNull Application application) {
        super(application);
    }

    public MatchEndViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public boolean isBalanceEnough() {
        long asset = mModel.getUserAsset();
        // VIP users are checked against the VIP price, and everyone else against the normal price.
        // For example, asset 80 with price 80 is enough, while 79 is not.
        long callPrice = mModel.isVipUser() ? mModel.getVipGenderPrice() : mModel.getNormalGenderPrice();
        return asset >= callPrice;
    }

    /**
     * 视频通话金币提示
     * @return true-弹出提示
     */
    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }
}
