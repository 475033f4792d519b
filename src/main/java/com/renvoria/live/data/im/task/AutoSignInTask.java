/*
 * Runs an automatic sign-in request in the background and, when a successful response carries
 * data, saves the returned user info locally. Non-empty source code and campaign values are
 * collected into a map, passed to the repository and the analytics tracker, and then merged into
 * any previously stored attribute JSON so that older keys survive. The Boolean result is the local
 * success flag, and onPostExecute does nothing beyond the base call.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsTracker2;
import unnamed.JsonConverter;
import unnamed.Logger2;

public class AutoSignInTask extends AsyncTask<DataRepository, UserInfoEntity, Boolean> {

    public final String TAG = AutoSignInTask.class.getSimpleName();

    @Override
    public Boolean doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        boolean success = false;
        try {
            BaseResponse<UserInfoEntity> response = (BaseResponse<UserInfoEntity>) dataRepository.userAutoSignIn("V1").execute();
            if (response.isSuccess()) {
                if (response.getData() != null) {
                    UserInfoEntity userInfoEntity = response.getData();
                    //保存用户信息到本地
                    dataRepository.saveUserInfo(userInfoEntity);
                    //保存用户信息到AppsFlyer记录
                    Map<String, Object> eventValues = new HashMap<>();
                    // Empty or null values are left out, so a profile with neither field skips
                    // every attribute step below.
                    if (!TextUtils.isEmpty(userInfoEntity.getSourceCode())) {
                        eventValues.put("media_source", userInfoEntity.getSourceCode());
                    }
                    if (!TextUtils.isEmpty(userInfoEntity.getCampaign())) {
                        eventValues.put("campaign", userInfoEntity.getCampaign());
                    }
                    if (eventValues.size() > 0) {
                        // The stored attributes are read before the new values replace them.
                        String afAttribute = dataRepository.getAfAttribute();
                        //记录用户信息到Appsflyer
                        dataRepository.setAfAttribute(eventValues);
                        AnalyticsTracker2.getInstance().checkSendAfProperty(eventValues);
                        //用新值覆盖已保存的AF属性
                        if (!TextUtils.isEmpty(afAttribute)) {
                            //把属性转换为Map
                            Map<String, Object> afMap = new JsonConverter().fromJson(afAttribute, Map.class);
                            // Only keys with a new value are overwritten; the other stored keys
                            // stay.
                            if (eventValues.containsKey("media_source")) {
                                afMap.put("media_source", userInfoEntity.getSourceCode());
                            }
                            if (eventValues.containsKey("campaign")) {
                                afMap.put("campaign", userInfoEntity.getCampaign());
                            }
                            //存储变更后的属性值
                            dataRepository.setAfAttribute(afMap);
                        }
                    }
                }
            }
        } catch (Throwable error) {
            // Network, cast and JSON errors are logged and swallowed, and the flag is returned as
            // it stands.
            Logger2.w(TAG, "auto sign in task error:" + error);
        }
        return success;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
    }
}
