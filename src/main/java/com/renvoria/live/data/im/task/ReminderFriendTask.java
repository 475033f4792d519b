/*
 * Sets the online-notification value for one uid through the same collect endpoint and request
 * builder that CollectFriendTask uses, and returns the value the server sends back. -1 marks
 * failure. onPostExecute sends a ReminderFriendEvent only for other values.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.eventbus.ReminderFriendEvent;
import com.renvoria.live.data.source.http.request.CollectFriendRequest;
import com.renvoria.live.data.source.http.response.CollectFriendResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.EventBus;
import unnamed.Logger2;

public class ReminderFriendTask extends AsyncTask<DataRepository, Void, Integer> {

    public final String TAG = ReminderFriendTask.class.getSimpleName();

    public long uid;
    public int reminder;

    public ReminderFriendTask(long uid, int reminder) {
        this.uid = uid;
        this.reminder = reminder;
    }

    @Override
    public Integer doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        // The variable holds the online-notification value despite its name; it stays -1 on a
        // non-zero code or an error.
        int targetCollect = -1;
        try {
            // Only the online-notification field is set on the builder, which is how this body
            // differs from a collect update.
            CollectFriendRequest request = new CollectFriendRequest.Builder(uid).setOnlineNotification(reminder).build();
            RequestBody requestBody = RequestBody.create(request.toString(), MediaType.parse("application/json"));
            BaseResponse<CollectFriendResponse> response = (BaseResponse<CollectFriendResponse>) dataRepository.putCollectFriend("V1",
                    requestBody).execute();
            if (response.getCode() == 0) {
                // The event carries the server's value, not the requested reminder.
                targetCollect = response.getData().getOnlineNotification();
            }
        } catch (Throwable error) {
            Logger2.w(TAG, "error:" + error);
        }
        return targetCollect;
    }

    @Override
    public void onPostExecute(Integer aInteger) {
        super.onPostExecute(aInteger);
        if (aInteger != -1) {
            EventBus.getDefault().send(new ReminderFriendEvent(uid, aInteger), ReminderFriendEvent.class);
        }
    }
}
