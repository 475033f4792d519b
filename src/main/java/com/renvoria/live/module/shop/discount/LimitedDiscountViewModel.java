/*
 * View model behind both limited-discount dialogs, built on CommonViewModel with a DataRepository;
 * it turns a product's original and current price into a localized discount label.
 */
package com.renvoria.live.module.shop.discount;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

public class LimitedDiscountViewModel extends CommonViewModel<DataRepository> {

    public LimitedDiscountViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Example: original 100 and price 80 gives 20 / 100f * 100.0 = 20, which is passed as text,
     * together with a separate "%" argument, to the format string resource.
     */
    public String getDiscount(Context context, ShopProductInfo shopProductInfo) {
        // Percentage saved relative to the original price
        long discountVal = Math.round((shopProductInfo.getOriginalPrice() - shopProductInfo.getPrice())
                / (float) shopProductInfo.getOriginalPrice() * 100.0);
        return context.getResources().getString(2131820841, String.valueOf(discountVal), "%");
    }
}
