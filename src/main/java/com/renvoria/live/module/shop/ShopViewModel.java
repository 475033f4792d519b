/*
 * Screen state for the store: the user's asset balance as LiveData from the repository, discount
 * labels for products, and six animated placeholder items for loading. getDiscountPrice picks a
 * reference product, the one with the lowest gold per price, on its first call. It keeps that
 * reference for later calls.
 */
package com.renvoria.live.module.shop;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.ShopProductInfo;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShopViewModel extends CommonViewModel<DataRepository> {

    public LiveData<Integer> userAssetData;

    /**
     * Set on the first getDiscountPrice call; this class does not recompute it once it is
     * non-null.
     */
    public ShopProductInfo leastRateProductInfo;


    public ShopViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        userAssetData = model.getLiveUserAsset();
    }

    /**
     * 获取底价商品（金币与价格之比最小的商品）
     */
    private ShopProductInfo getLeastRateInfo(ObservableArrayList<ShopProductInfo> list) {
        // Keeps the product with the smallest gold divided by price, and an earlier product wins
        // ties. Example: 100 gold for 1 gives 100 and 1200 gold for 10 gives 120, so the first
        // stays. An empty list returns null.
        if (list.size() > 0) {
            ShopProductInfo leastInfo = list.get(0);
            double coinPrice;
            double coinPrice1;
            for (ShopProductInfo productInfo : list) {
                coinPrice = leastInfo.getGold() / leastInfo.getPrice();
                coinPrice1 = productInfo.getGold() / productInfo.getPrice();
                if (coinPrice > coinPrice1) {
                    leastInfo = productInfo;
                }
            }
            return leastInfo;
        } else {
            return null;
        }
    }

    /**
     * 获取折扣
     */
    public String getDiscount(Context context, ShopProductInfo info) {
        // Rounded percentage saved against the original price. With original 10 and price 8, (10 −
        // 8) / 10 × 100 = 20, so "20" and "%" fill the string resource.
        long discount = Math.round(((info.getOriginalPrice() - info.getPrice()) / (float) info.getOriginalPrice()) * 100.0);
        return context.getResources().getString(2131820841, String.valueOf(discount), "%");
    }

    /**
     * 获取相对底价商品多出的百分比，没有时返回null
     */
    public String getDiscountPrice(Context context, ObservableArrayList<ShopProductInfo> productList, ShopProductInfo info) {
        if (leastRateProductInfo == null) {
            leastRateProductInfo = getLeastRateInfo(productList);
        }
        // Only products priced above the reference, with both prices non-zero, can get a label.
        // Gold per price is compared with the reference, rounded, and returned only when positive.
        // Example: reference 100 gold for 1 and product 1200 gold for 10 give (120 − 100) / 100 ×
        // 100 = 20.
        if (productList.size() > 0 && leastRateProductInfo != null && info.getPrice() > leastRateProductInfo.getPrice()
                && leastRateProductInfo.getPrice() != 0 && info.getPrice() != 0) {
            double cost1 = leastRateProductInfo.getGold() / leastRateProductInfo.getPrice();
            double cost2 = info.getGold() / info.getPrice();
            if (cost1 != 0) {
                double discount = (cost2 - cost1) / cost1 * 100;
                long resultDiscount = Math.round(discount);
                if (resultDiscount > 0) {
                    return context.getResources().getString(2131820841, String.valueOf(resultDiscount), "%");
                }
            }
        }

        return null;
    }

    /**
     * loading data
     */
    public List<ShopProductInfo> getLoadingData() {
        List<ShopProductInfo> productInfoList = new ArrayList<>();
        // Six placeholders with the anim flag set, which ShopActivity shows while loading.
        for (int i = 0; i < 6; i++) {
            ShopProductInfo info = new ShopProductInfo();
            info.setAnim(true);
            productInfoList.add(info);
        }
        return productInfoList;
    }

    @NonNull
    public LiveData<Integer> getUserAsset() {
        // Falls back to an empty MutableLiveData when the repository supplied none, so the
        // @NonNull return holds.
        if (userAssetData == null) {
            userAssetData = new MutableLiveData<>();
        }
        return userAssetData;
    }

    public boolean isHot(ShopProductInfo info) {
        // Only the value 1 counts as hot.
        return info.getIsHot() == 1;
    }

}
