/*
 * Forces the user out of the session when a server response carries code 10006 or 10007. The
 * public lock flag starts true, so check does nothing until alreadyLogin clears it. Once a logout
 * is queued, the flag is set back to true, so later matching responses are ignored until
 * alreadyLogin runs again. The teardown runs as a BackgroundTask through TaskExecutor.
 * doInBackground clears the session, stored user data and database tables. onSuccess then shows a
 * toast, posts a logout event, finishes activities and opens LoginActivity.
 */
package com.renvoria.live.data.source.http;

import android.app.Application;
import android.content.Intent;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.login.LoginActivity;
import com.renvoria.live.module.pay.google.room.database.AppDatabase;
import com.zego.helper.ZGBaseHelper;

import unnamed.AppManager;
import unnamed.AnalyticsTracker2;
import unnamed.BackgroundTask;
import unnamed.ChatSessionManager;
import unnamed.EventBus;
import unnamed.LogUtils;
import unnamed.TaskExecutor;
import unnamed.ToastUtils;

public class AppBodyCheckStrategy {
    public static final String TAG = AppBodyCheckStrategy.class.getSimpleName();
    /**
     * Starts true. While it is true, check returns before queuing any teardown, so the logout
     * cannot be queued twice.
     */
    public boolean lock = true;

    public void alreadyLogin() {
        lock = false;
    }

    /**
     * Accepts any type. Values that are not a BaseResponse, and codes other than the two handled,
     * do nothing. Exceptions thrown while queuing are logged and swallowed.
     */
    public <T> void check(T response) {
        if (response instanceof BaseResponse) {
            final int code = ((BaseResponse) response).getCode();
            if (code == 10006 || code == 10007) {
                try {
                    if (lock) {
                        //未登录或正在退出中
                        return;
                    }
                    TaskExecutor.execute(new BackgroundTask<Boolean>() {
                        @Override
                        public Boolean doInBackground() {
                            ChatSessionManager.getInstance().close();
                            ZGBaseHelper.sharedInstance().unInitZegoSDK();
                            LocalDataSourceImpl.getInstance().removeUserData("mmkv_key_user_info");
                            LocalDataSourceImpl.getInstance().setLoggedIn(false);
                            LocalDataSourceImpl.getInstance().removeUserData("pref_key_random_match_time");
                            AppDatabase.getAppDatabase(VideoChatApp.get()).getBillingDao().deleteAllPurchase();
                            AppDatabase.getAppDatabase(VideoChatApp.get()).getBillingDao().deleteAllSku();
                            AppDatabase.getAppDatabase(VideoChatApp.get()).getServerDao().deleteAll();
                            LocalDataSourceImpl.getInstance().saveDiscountHttpResponse(null);
                            LocalDataSourceImpl.getInstance().saveVipHttpResponse(null);
                            LocalDataSourceImpl.getInstance().saveGoldHttpResponse(null);
                            AnalyticsTracker2.getInstance().logout();
                            // Runs last, after stored user data and cached responses have been
                            // cleared.
                            VideoChatApp.get().initRetrofit();
                            return true;
                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            Application app = VideoChatApp.get();
                            // The code captured from the response picks which of two string
                            // resources is shown.
                            if (code == 10006) {
                                ToastUtils.showShort(app, 2131821144);
                            } else {
                                ToastUtils.showShort(app, 2131821143);
                            }
                            EventBus.getDefault().sendNoMsg("token_login_out");
                            AppManager.getAppManager().finishAllActivity();
                            Intent i = new Intent(app, LoginActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            app.startActivity(i);
                        }
                    });
                    // Set as soon as the task is handed to TaskExecutor, so matching responses
                    // from then on are dropped.
                    lock = true;
                } catch (Exception e) {
                    LogUtils.e(TAG, e);
                }
            }
        }
    }
}
