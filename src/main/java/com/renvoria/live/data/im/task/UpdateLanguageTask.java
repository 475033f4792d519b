/*
 * Sends the given user-info request to the server in the background and, on success, posts a
 * "token_get_user_info" event from the main thread. doInBackground yields true only for a success
 * response with code 0, and onPostExecute acts on that result.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.request.UpdateUserInfoRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.EventBus;
import unnamed.Logger2;

public class UpdateLanguageTask extends AsyncTask<DataRepository, UserInfoEntity, Boolean> {
    public final String TAG = UpdateLanguageTask.class.getSimpleName();
    public UpdateUserInfoRequest languageParams;

    public UpdateLanguageTask(UpdateUserInfoRequest languageParams) {
        this.languageParams = languageParams;
    }

    @Override
    public Boolean doInBackground(DataRepository... repositories) {
        DataRepository repository = repositories[0];

        try {
            // The body is the request's toString() sent as plain text; a null languageParams
            // throws inside the try and ends as false.
            final BaseResponse<UserInfoEntity> response = (BaseResponse<UserInfoEntity>) repository.updateUserInfo(
                    "V1",
                    RequestBody.create(languageParams.toString(), MediaType.parse("text/plain")),
                    null
            ).execute();

            if (response.isSuccess() && response.getCode() == 0) {
                Logger2.w(TAG, "update language success");
                return true;
            }

        } catch (Throwable throwable) {
            Logger2.w(TAG, "update language error:" + throwable);
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // Unboxing cannot fail here, because doInBackground returns only true or false.
        if (success) {
            EventBus.getDefault().sendNoMsg("token_get_user_info");
        }
    }
}
