/*
 * Holds app-wide session state and starts the network fetches that keep the repository's cached
 * user, gold, VIP, config, banner, template and strategy data current. Most fetch methods share
 * one shape: call a repository request, enqueue an HttpCallback, and on a successful response with
 * non-null data write the result back into the repository. The constructor registers event-bus
 * handlers, so one "token_get_user_info" message starts the user info, gold and VIP fetches, and
 * "token_get_app_config" starts the config fetch. Limited and expired events on the bus set flags
 * and post one-shot events that the UI can observe to show dialogs.
 */
package com.renvoria.live.data;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.eventbus.UserExpiredEvent;
import com.renvoria.live.data.source.http.response.AppConfigResponse;
import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.data.source.http.response.MatchStrategyResponse;
import com.renvoria.live.data.source.http.response.ServerBaseResponse;
import com.renvoria.live.data.source.http.response.TemplateResponse;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.http.response.UserGoldResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.data.source.http.response.UserTotalPayResponse;
import com.renvoria.live.data.source.http.response.VipStatusResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.LocaleHelper;
import unnamed.Clock;
import unnamed.TaskExecutor;
import unnamed.VideoDownloadManager;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.ProxyCacheServer;
import unnamed.CountryUtils;
import unnamed.HttpCacheManager;

/**
 * Every request reads and writes through mModel, the DataRepository handed to the base class;
 * fetched results are kept there rather than here, apart from the flags, gold status, total pay
 * and proxy server.
 */
public class AppViewModel extends BaseViewModel<DataRepository> {
    /**
     * Guards getUserGold against overlapping requests: RUNNING blocks new calls, success sets
     * SUCCESS, a reply without data resets to IDLE, and an error sets FAILURE before a retry.
     */
    public LoadStatus goldRefreshStatus = LoadStatus.IDLE;
    /**
     * Set to true only by the matching event-bus handlers; only the setters below set them back to
     * false.
     */
    public boolean isLimitedUser, isExpiredUser;
    /**
     * Posted with postValue from the event-bus handlers, so a handler may fire them from a
     * background thread.
     */
    public SingleLiveEvent<ServerBaseResponse> showLimitedDialogEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<UserExpiredEvent> showExpiredDialogEvent = new SingleLiveEvent<>();
    /**
     * Set in getAppConfig's success callback, right after the same config is stored in the
     * repository.
     */
    public SingleLiveEvent<AppConfigResponse> appConfigEvent = new SingleLiveEvent<>();
    /**
     * Stays null until getHttpProxyCacheServer first runs, so callers should go through that
     * method rather than read this field.
     */
    public ProxyCacheServer httpProxyCacheServer;
    /**
     * Minus one means no total has been fetched yet; the analytics callback adds user_pay only
     * once this is zero or more.
     */
    public double mUserTotalPay = -1;

    public AppViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        // Registering here means the view model reacts to bus messages from the moment it is
        // constructed.
        initEventBus();
    }

    /**
     * Called only from initAnalyticsStats; a failed or empty reply leaves the total at minus one,
     * so the analytics properties keep leaving user_pay out.
     */
    private void fetchUserTotalPay() {
        mModel.getUserTotalPay("V1")
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<UserTotalPayResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<UserTotalPayResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<UserTotalPayResponse>> call, BaseResponse<UserTotalPayResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mUserTotalPay = response.getData().getAmount();
                            LogUtils.d("AppViewModel", "fetchUserTotalPay:" + mUserTotalPay);
                        }
                    }
                });
    }

    private void initEventBus() {
        // Three handlers share this token, so a single message starts all three fetches, each with
        // its own request and callback.
        EventBus.getDefault().register(this, "token_get_user_info", () -> getUserInfo());
        EventBus.getDefault().register(this, "token_get_user_info", () -> getUserGold());
        // 获取VIP状态信息
        EventBus.getDefault().register(this, "token_get_user_info", () -> checkVipStatus());
        // A ServerBaseResponse posted on the bus marks the user as limited and forwards that same
        // response to the dialog event.
        EventBus.getDefault().register(this, ServerBaseResponse.class, ServerBaseResponse.class, res -> {
            isLimitedUser = true;
            postShowLimitedDialog(res);
        });
        // An expiry event marks the user as expired and passes the event on unchanged to the
        // dialog event.
        EventBus.getDefault().register(this, UserExpiredEvent.class, UserExpiredEvent.class, res -> {
            isExpiredUser = true;
            postShowExpiredDialog(res);
        });
        // 获取应用配置信息
        EventBus.getDefault().register(this, "token_get_app_config", () -> getAppConfig());
    }

    /**
     * Runs a one-time step when the stored version code is below 105: resets the Firebase update
     * time to zero, removes the HTTP cache directory and stores 105, so later calls skip it.
     * Example: a stored 104 runs the steps once; a stored 105 does nothing.
     */
    public void checkVersionChanged() {
        if (mModel.getVersionCode() < 105) {
            mModel.setFirebaseUpdateTime(0L);
            // 清除之前的缓存数据
            File cacheDir = HttpCacheManager.getInstance().getHttpCacheDirectory();
            // The cache manager may report no directory, in which case deletion is skipped but the
            // version is still updated.
            if (cacheDir != null) {
                cacheDir.delete();
            }
            // Stored last, so if an earlier step throws the version stays old and the block runs
            // again on the next call.
            mModel.setVersionCode(105);
        }
    }

    /**
     * Unlike the user-info fetch, this request is not bound with bindUntilDestroy; errors are
     * ignored and the stored VIP result stays as it was.
     */
    public void checkVipStatus() {
        mModel.getVipStatus("V1")
                .enqueue(new HttpCallback<BaseResponse<VipStatusResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<VipStatusResponse>> call) {

                    }

                    @Override
                    public void onError(Call<BaseResponse<VipStatusResponse>> call, HttpError error) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<VipStatusResponse>> call, BaseResponse<VipStatusResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mModel.setVipResult(response.getData());
                        }
                    }
                });
    }

    /**
     * Chooses the country and campaign sent with the config request. The device country,
     * upper-cased when present, is used unless the stored user has a country of their own, which
     * is sent as is; the user's campaign wins, falling back to the repository's campaign when
     * empty. Example: device "us" with user country "BR" sends "BR"; device "us" with no stored
     * user sends "US".
     */
    public void getAppConfig() {
        String countryCode = CountryUtils.getCountryEx();
        if (!TextUtils.isEmpty(countryCode)) {
            countryCode = countryCode.toUpperCase();
        }
        UserInfoEntity userInfo = mModel.getUserInfo();
        String campaignKey;
        if (userInfo != null) {
            String uc = userInfo.getCountry();
            String campaign = userInfo.getCampaign();
            if (!TextUtils.isEmpty(uc)) countryCode = uc;
            if (TextUtils.isEmpty(campaign)) {
                campaign = mModel.getCampaign();
            }
            campaignKey = campaign;
        } else {
            campaignKey = mModel.getCampaign();
        }
        mModel.getAppConfig("V1", countryCode, campaignKey)
                .enqueue(new HttpCallback<BaseResponse<AppConfigResponse>>() {
                    @Override
                    public void onError(Call<BaseResponse<AppConfigResponse>> call, HttpError error) {
                        super.onError(call, error);
                    }

                    @Override
                    public void onStart(Call<BaseResponse<AppConfigResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<AppConfigResponse>> call, BaseResponse<AppConfigResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // Stored before the event is set, so an observer that reads the
                            // repository on the event sees the new config.
                            mModel.setAppConfig(response.getData());
                            appConfigEvent.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Maps a remote media URL to the proxy's URL, creating the proxy server on the first call.
     */
    public String getCacheProxyUrl(String url) {
        return getHttpProxyCacheServer().getProxyUrl(url);
    }

    /**
     * Builds the server once and reuses it; its cache is a video-cache folder under the app's
     * external cache directory.
     */
    public ProxyCacheServer getHttpProxyCacheServer() {
        if (httpProxyCacheServer == null) {
            httpProxyCacheServer = new ProxyCacheServer.Builder(getApplication())
                    .cacheDirectory(new File(getApplication().getExternalCacheDir(), "video-cache"))
                    .build();
        }
        return httpProxyCacheServer;
    }

    /**
     * Asks for templates in the app's current language with arguments 10 and 1; an empty or
     * missing list leaves the stored templates unchanged.
     */
    public void getMessageTemplate() {
        mModel.getMessageTemplate("V1", LocaleHelper.getAppLanguage(), 10, 1)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<TemplateResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<TemplateResponse>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<TemplateResponse>> call, BaseResponse<TemplateResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            ArrayList<String> messageTemplate = response.getData().getResult();
                            if (messageTemplate != null && messageTemplate.size() > 0) {
                                mModel.setMessageTemplate(messageTemplate);
                            }
                        }
                    }
                });
    }

    public DataRepository getModel() {
        return mModel;
    }

    public void getUserConfig() {
        // Without a logged-in user no request is made and the stored config is left as it is.
        if (mModel.isUserLogin()) {
            mModel.getUserConfig("V1")
                    .enqueue(new HttpCallback<BaseResponse<UserConfigResponse>>() {
                        @Override
                        public void onError(Call<BaseResponse<UserConfigResponse>> call, HttpError error) {
                            super.onError(call, error);
                        }

                        @Override
                        public void onStart(Call<BaseResponse<UserConfigResponse>> call) {

                        }

                        @Override
                        public void onSuccess(Call<BaseResponse<UserConfigResponse>> call, BaseResponse<UserConfigResponse> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                UserConfigResponse userConfig = response.getData();
                                mModel.setUserConfig(userConfig);
                                // A value of "1" or an empty value needs no download; any other
                                // value is handed to the video download manager after the config
                                // has been stored.
                                if ("1".equals(userConfig.getOfferStyleTest())
                                        || TextUtils.isEmpty(userConfig.getOfferStyleTest())) {
                                } else {
                                    VideoDownloadManager.get().downloadVideo(userConfig.getOfferStyleTest());
                                }
                            }
                        }
                    });
        }
    }

    /** The banners of every page, stored for the pages that show them; open pages hear "token_banner_update". */
    public void getBanner() {
        // Reads the uid from the stored user, so this expects a user to be stored before it is
        // called.
        mModel.getBanner("V1", mModel.getUserInfo().getUid())
                .enqueue(new HttpCallback<BaseResponse<BannerResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<BannerResponse>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<BannerResponse>> call, BaseResponse<BannerResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mModel.setBannerData(response.getData());
                            EventBus.getDefault().sendNoMsg("token_banner_update");
                        }
                    }
                });
    }

    /** The match strategy (like and question settings of the match call) kept for the match pages. */
    public void getMatchStrategy() {
        mModel.getMatchStrategy("V1")
                .enqueue(new HttpCallback<BaseResponse<MatchStrategyResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<MatchStrategyResponse>> call) {
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<MatchStrategyResponse>> call, BaseResponse<MatchStrategyResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mModel.setMatchStrategyCache(response.getData());
                        }
                    }
                });
    }

    /**
     * Only one request runs at a time: a call while RUNNING returns at once. On an error the
     * status becomes FAILURE and the method calls itself again two seconds later on the UI thread,
     * and keeps doing so after each error until a reply arrives. Example: three failed attempts in
     * a row lead to retries at about 2, 4 and 6 seconds.
     */
    public void getUserGold() {
        if (goldRefreshStatus == LoadStatus.RUNNING) return;
        goldRefreshStatus = LoadStatus.RUNNING;
        mModel.getUserGold("V1")
                .enqueue(new HttpCallback<BaseResponse<UserGoldResponse>>() {
                    @Override
                    public void onStart(Call<BaseResponse<UserGoldResponse>> call) {

                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<UserGoldResponse>> call, BaseResponse<UserGoldResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mModel.saveUserAsset(response.getData().getGold());
                            goldRefreshStatus = LoadStatus.SUCCESS;
                        } else {
                            // Any status other than RUNNING lets the next call through; IDLE here
                            // only records that no gold was saved.
                            goldRefreshStatus = LoadStatus.IDLE;
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<UserGoldResponse>> call, HttpError error) {
                        goldRefreshStatus = LoadStatus.FAILURE;
                        TaskExecutor.runOnUIThread(() -> {
                            getUserGold();
                        }, 2000L);
                    }
                });
    }

    /**
     * Refreshes the stored user from the server using the stored uid; nothing is requested when no
     * user is stored.
     */
    public void getUserInfo() {
        UserInfoEntity userInfoEntity = mModel.getUserInfo();
        if (userInfoEntity != null) {
            mModel.getUserInfo("V1", userInfoEntity.getUid())
                    .bindUntilDestroy(this)
                    .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
                        @Override
                        public void onStart(Call<BaseResponse<UserInfoEntity>> call) {

                        }

                        @Override
                        public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {

                        }

                        @Override
                        public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                            UserInfoEntity userInfo = response.getData();
                            // The stored access token is copied onto the fresh entity before
                            // saving, so the saved user keeps the token already held rather than
                            // whatever the reply contains; if the stored user has no token, the
                            // reply is not saved at all.
                            if (userInfo != null && !TextUtils.isEmpty(userInfoEntity.getAccessToken())) {
                                userInfo.setAccessToken(userInfoEntity.getAccessToken());
                                mModel.saveUserInfo(userInfo);
                            }
                        }
                    });
        }
    }

    public boolean isExpiredUser() {
        return isExpiredUser;
    }

    public boolean isLimitedUser() {
        return isLimitedUser;
    }

    public void postShowExpiredDialog(UserExpiredEvent value) {
        // The event fields are public and not final, so each post first checks that the field
        // still holds an event.
        if (showExpiredDialogEvent != null) {
            showExpiredDialogEvent.postValue(value);
        }
    }

    public void postShowLimitedDialog(ServerBaseResponse res) {
        if (showLimitedDialogEvent != null) {
            showLimitedDialogEvent.postValue(res);
        }
    }

    public void setExpiredUser(boolean expiredUser) {
        isExpiredUser = expiredUser;
    }

    public void setLimitedUser(boolean limitedUser) {
        isLimitedUser = limitedUser;
    }

    public void setLanguageCode(String code) {
        mModel.setLanguageCode(code);
    }

    public void initAnalyticsStats() {
        // The tracker calls this callback to get dynamic super properties; it returns null when no
        // user is stored or when any step throws.
        AnalyticsTracker2.getInstance().setDynamicSuperPropertiesTracker(() -> {
            UserInfoEntity userInfo = mModel.getUserInfo();
            if (userInfo != null) {
                JSONObject properties = new JSONObject();
                try {
                    // Whole days since registration: createTime is parsed as a millisecond time,
                    // subtracted from the clock's real time and divided by 86,400,000. Example: a
                    // gap of 172,800,000 ms gives 2. A negative gap is reported as 0, and a
                    // non-numeric createTime throws into the catch below.
                    int accountRegisterDay = (int) ((Clock.get().getRealTime() - Long.parseLong(userInfo.getCreateTime())) / (1000L * 60 * 60 * 24));
                    properties.put("count_day_from_register", accountRegisterDay < 0 ? 0 : accountRegisterDay);
                    properties.put("is_vip", String.valueOf(userInfo.getIsVip()));
                    UserConfigResponse userConfig = mModel.getUserConfig();
                    if (userConfig != null && userConfig.getExperiment() != null) {
                        // The experiment string is split on commas and sent as a list, so "a,b"
                        // becomes two entries "a" and "b".
                        properties.put("exp_list", Arrays.asList(userConfig.getExperiment().split(",")));
                    }
                    String sourceCode = userInfo.getSourceCode();
                    if (!TextUtils.isEmpty(sourceCode)) {
                        properties.put("media_source", sourceCode);
                    }
                    String campaign = userInfo.getCampaign();
                    if (!TextUtils.isEmpty(campaign)) {
                        properties.put("campaign", campaign);
                    }
                    properties.put("diamond", mModel.getUserAsset());
                    // Skipped while the total is still minus one, that is before fetchUserTotalPay
                    // has stored a value.
                    if (mUserTotalPay >= 0) {
                        properties.put("user_pay", mUserTotalPay);
                    }
                    LogUtils.d(AnalyticsTracker2.TAG, "dynamicSuperProperties:" + properties.toString());
                    return properties;
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("AppViewModel", "TGA dynamic super properties error:" + e);
                }
            }
            return null;
        });
        // Started after the callback is registered; until its reply arrives the properties go out
        // without user_pay.
        fetchUserTotalPay();
    }

}
