/*
 * Fetches commodity prices in one blocking request on a background thread, writes the prices of
 * types 1, 3, 4, 0 and 5 into the repository, and then may download gift animations for type 2
 * entries. A download needs either user type 2, or a VIP user whose asset reaches the threshold in
 * the user config. Each gift also needs a non-empty animation and a value no higher than the
 * current asset.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.CommodityResponse;
import com.renvoria.live.data.source.http.response.UserConfigResponse;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.GiftResourceManager;
import unnamed.LogUtils;

public class UpdateCommodityPriceTask extends AsyncTask<DataRepository, Void, Void> {
    public static final String TAG = UpdateCommodityPriceTask.class.getSimpleName();

    @Override
    public Void doInBackground(DataRepository... repositories) {
        // At least one repository must be passed; this read sits before the try, so an empty
        // argument list throws instead of being logged.
        DataRepository repository = repositories[0];
        try {
            //请求的商品类型
            final BaseResponse<CommodityResponse> response = (BaseResponse<CommodityResponse>) repository.getCommodityPrice("V1",
                    String.format(Locale.US, "%d,%d,%d,%d,%d,%d",
                            1,
                            3,
                            4,
                            2,
                            0,
                            5
                    )).execute();
            LogUtils.w(TAG, "fetch commodity price start");
            // Any code other than 0 skips both the price writes and the downloads.
            if (response.getCode() == 0) {
                final ArrayList<CommodityResponse.Data> data = response.getData().getResult();
                // Each setter overwrites, so if a type repeats, the last entry's value is kept;
                // type 2 and unknown types are skipped in this pass.
                for (CommodityResponse.Data value : data) {
                    int type = value.getType();
                    if (type == 1) {
                        repository.setVideoCallPrice(value.getValue());
                    } else if (type == 3) {
                        repository.setDreamLoverPrice(value.getValue());
                    } else if (type == 4) {
                        repository.setHeartUserUnlockPrice(value.getValue());
                    } else if (type == 0) {
                        repository.setGenderPrice(value.getValue());
                    } else if (type == 5) {
                        repository.setChargeChatPrice(value.getValue());
                    }
                }
                // Blocks the worker thread for three seconds before the download decision, which
                // also delays the success log.
                SystemClock.sleep(3000);
                boolean downloadPrice = false;
                // User type 2 turns downloads on without looking at the config threshold.
                if (repository.getUserInfo().getUserType() == 2) {
                    downloadPrice = true;
                } else if (repository.isVipUser()) {
                    UserConfigResponse userConfig = repository.getUserConfig();
                    // An empty config value leaves downloads off; config "500" with asset 600
                    // turns them on, but with asset 400 it does not.
                    if (!TextUtils.isEmpty(userConfig.getStartAppToLoadGiftResource())) {
                        try {
                            int price = Integer.parseInt(userConfig.getStartAppToLoadGiftResource());
                            if (repository.getUserAsset() >= price) {
                                downloadPrice = true;
                            }
                        } catch (Exception e) {
                            LogUtils.w(TAG, e);
                        }
                    }
                }
                // The asset is read once for the whole loop; with asset 300, a gift valued 300 is
                // downloaded and one valued 301 is not.
                int asset = repository.getUserAsset();
                for (CommodityResponse.Data value : data) {
                    if (value.getType() == 2 && downloadPrice) {
                        //钻石余额不低于价格时才下载礼物动画
                        if (!TextUtils.isEmpty(value.getAnimation()) && asset >= value.getValue()) {
                            GiftResourceManager.get().downloadGift(value.getAnimation());
                        }
                    }
                }

                LogUtils.w(TAG, "fetch commodity price success,data:" + data);
            } else {
                LogUtils.w(TAG, "fetch commodity price empty");
            }
        } catch (Throwable throwable) {
            LogUtils.w(TAG, "fetch commodity price error:" + throwable);
        }

        return null;
    }
}
