/*
 * Backs the settings screen with a lifecycle-bound view model over DataRepository. onCreate
 * fetches the push settings once, caches them in the repository and publishes them through
 * liveData.pushSetting. Logout goes through two stages. First the server call must succeed. Then
 * the social sign-outs run on the calling thread, and the local teardown runs on a background
 * task; only after that finishes is true posted to liveData.logoutResult. initSdkLogin has to run
 * before logout for the Google and Facebook sign-outs to happen at all.
 */
package com.renvoria.live.module.settings;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.facebook.FacebookSdk;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.PushSettingResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.mvvm.CommonViewModel;
import com.renvoria.live.module.pay.google.room.database.AppDatabase;
import com.zego.helper.ZGBaseHelper;

import unnamed.AnalyticsTracker2;
import unnamed.BackgroundTask;
import unnamed.Call;
import unnamed.ChatSessionManager;
import unnamed.HttpCallback;
import unnamed.SocialLoginHelper;
import unnamed.TaskExecutor;

/**
 * Settings: the push switches (loaded from the server), the blur switch, and logout (DELETE
 * users, then the local session and user, the purchase tables and price caches, IM, video SDK and
 * social sign-ins are dropped).
 */
public class SettingsViewModel extends CommonViewModel<DataRepository> {

    /**
     * Outputs the screen observes. logoutResult is a one-shot event, so a rotated or re-attached
     * observer does not replay an old logout result.
     */
    public final SettingsLiveData liveData = new SettingsLiveData();
    /**
     * Stays null until initSdkLogin is called. While it is null, logout skips the social sign-outs
     * and does the rest of the teardown anyway.
     */
    public SocialLoginHelper socialLoginHelper;

    public SettingsViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Requested once per view model creation. The call is bound to this view model, so the
        // callback is tied to its lifetime.
        mModel.getPushSetting("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<PushSettingResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<PushSettingResponse>> call) {
            }

            @Override
            public void onSuccess(Call<BaseResponse<PushSettingResponse>> call, BaseResponse<PushSettingResponse> response) {
                // A failed response or one with no data leaves both the cached and the published
                // push setting untouched, so observers keep whatever value they already had.
                if (response.isSuccess() && response.getData() != null) {
                    mModel.savePushSetting(response.getData());
                    liveData.pushSetting.setValue(response.getData());
                }
            }
        });
    }

    /**
     * Prepares the social sign-in clients so that logout can sign out of them too.
     */
    public void initSdkLogin(Activity activity, SocialLoginHelper.SocialLoginListener listener) {
        socialLoginHelper = new SocialLoginHelper(activity, listener);
        socialLoginHelper.googleInit();
    }

    public boolean isBlurEffect() {
        return mModel.isBlurEffect();
    }

    public void setBlurEffect(boolean blurEffect) {
        mModel.setBlurEffect(blurEffect);
    }

    public void logout() {
        // Logout always starts with the server call. Local state is cleared only after the server
        // reports success, so a failed request leaves the user fully signed in locally.
        mModel.userLogOut("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onStart(Call<BaseResponse<UserInfoEntity>> call) {
            }

            @Override
            public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                // A transport failure is reported as false, and no local state is touched.
                liveData.logoutResult.setValue(false);
            }

            @Override
            public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                // The request was delivered but the server refused it. This is reported the same
                // way as a network error.
                if (!response.isSuccess()) {
                    liveData.logoutResult.setValue(false);
                    return;
                }
                if (socialLoginHelper != null) {
                    socialLoginHelper.googleLogOut();
                    // Facebook holds a session only once its SDK has been started (by a Facebook sign-in).
                    if (FacebookSdk.isInitialized()) {
                        socialLoginHelper.facebookLogOut();
                    }
                }
                // The teardown runs on a background task, since it includes Room deletes that
                // cannot run on the main thread. logoutResult is set only in onSuccess, after
                // every step has returned.
                TaskExecutor.execute(new BackgroundTask<Boolean>() {
                    @Override
                    public Boolean doInBackground() {
                        ChatSessionManager.getInstance().close();
                        ZGBaseHelper.sharedInstance().unInitZegoSDK();
                        // Removes the stored users, the cached user-info entry and the logged-in
                        // flag. After this the app no longer sees a session when it restarts.
                        mModel.clearAllUser();
                        mModel.removeUserData("mmkv_key_user_info");
                        mModel.setLoggedIn(false);
                        // Clears the locally stored purchases, SKUs and server rows, so the next
                        // account to sign in starts with empty tables.
                        AppDatabase.getAppDatabase(VideoChatApp.get()).getBillingDao().deleteAllPurchase();
                        AppDatabase.getAppDatabase(VideoChatApp.get()).getBillingDao().deleteAllSku();
                        AppDatabase.getAppDatabase(VideoChatApp.get()).getServerDao().deleteAll();
                        // Setting each cached price response to null drops the discount, VIP and
                        // gold offers fetched for the previous user.
                        mModel.saveDiscountHttpResponse(null);
                        mModel.saveVipHttpResponse(null);
                        mModel.saveGoldHttpResponse(null);
                        AnalyticsTracker2.getInstance().logout();
                        return true;
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        // Reached only after doInBackground returned true, so observers can move
                        // to the signed-out state knowing the local data is gone.
                        liveData.logoutResult.setValue(true);
                    }
                });
            }
        });
    }

    public static class SettingsLiveData {
        public final SingleLiveEvent<Boolean> logoutResult = new SingleLiveEvent<>();
        public final MutableLiveData<PushSettingResponse> pushSetting = new MutableLiveData<>();
    }
}
