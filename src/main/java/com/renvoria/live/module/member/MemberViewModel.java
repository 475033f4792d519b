/*
 * View model for the member screen. It exposes the current user's info taken from the repository.
 * It also builds a localized discount label comparing the per-unit-time price of two subscription
 * products.
 */
package com.renvoria.live.module.member;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvoria.live.R;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

/**
 * Description: view model
 */
public class MemberViewModel extends CommonViewModel<DataRepository> {

    //用户信息
    public LiveData<UserInfoEntity> userInfoLiveData;

    public MemberViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // Bound once at construction to the repository's user-info LiveData.
        userInfoLiveData = mModel.getLiveUserInfo();
    }

    public String getDiscountPrice(Context context, ShopProductInfo shopProductInfo,
                                   ShopProductInfo oldShopProductInfo) {

        // Returns an empty string when the new product is not dearer than the old one, or when the
        // old subTime is 0. The second case also keeps the old per-time rate from dividing by
        // zero.
        if (shopProductInfo.getPrice() <= oldShopProductInfo.getPrice()
                || oldShopProductInfo.getSubTime() == 0) {
            return "";
        }

        double oldPricePerDay = oldShopProductInfo.getPrice() / oldShopProductInfo.getSubTime();
        double pricePerDay = shopProductInfo.getPrice() / shopProductInfo.getSubTime();

        // The discount is the rounded percent drop in price per unit of subTime. Example: old 30
        // over 30 gives 1, and new 60 over 120 gives 0.5. Then (1 - 0.5) / 1 * 100 = 50, and the
        // label is formatted from "50" and "%".
        long discount = Math.round((oldPricePerDay - pricePerDay) / oldPricePerDay * 100);

        // A zero or negative drop gives an empty string, so a label appears only for a real
        // saving.
        if (discount > 0) {
            return context.getString(R.string.user_discount, String.valueOf(discount), "%");
        }

        return "";
    }

    //用户信息
    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        // Swaps in an empty MutableLiveData only when the repository returned null, so the result
        // is never null.
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
        }
        return userInfoLiveData;
    }

}
