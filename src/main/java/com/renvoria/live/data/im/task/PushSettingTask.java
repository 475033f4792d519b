/*
 * Sends the push-setting request in the background and saves the returned settings locally.
 * Nothing is reported back: the task has no completion handler, and failures are only logged.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.request.PushSettingRequest;
import com.renvoria.live.data.source.http.response.PushSettingResponse;

import unnamed.Logger2;

public class PushSettingTask extends AsyncTask<DataRepository, Void, Void> {

    public final String TAG = PushSettingTask.class.getSimpleName();

    public PushSettingRequest pushSettingRequest;

    public PushSettingTask(PushSettingRequest request) {
        this.pushSettingRequest = request;
    }

    @Override
    public Void doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            BaseResponse<PushSettingResponse> response = (BaseResponse<PushSettingResponse>) dataRepository.sendPushSetting("V1",
                    pushSettingRequest).execute();
            // Both isSuccess and code 0 are required before saving, so a failed answer never
            // overwrites the stored settings.
            if (response.isSuccess() && response.getCode() == 0) {
                dataRepository.savePushSetting(response.getData());
            }
        } catch (Throwable error) {
            Logger2.w(TAG, "save push setting error:" + error);
        }
        // The task always returns null, since the saved settings are its only effect.
        return null;
    }
}
