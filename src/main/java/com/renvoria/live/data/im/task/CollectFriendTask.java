/*
 * Sends the collect value for one uid as a JSON body to the collect endpoint and returns the value
 * the server sends back. -1 marks failure. onPostExecute sends a CollectFriendEvent only for other
 * values, so listeners never hear of a failed attempt.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.eventbus.CollectFriendEvent;
import com.renvoria.live.data.source.http.request.CollectFriendRequest;
import com.renvoria.live.data.source.http.response.CollectFriendResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.EventBus;
import unnamed.Logger2;

public class CollectFriendTask extends AsyncTask<DataRepository, Void, Integer> {

    public final String TAG = CollectFriendTask.class.getSimpleName();

    public long uid;
    public int collect;

    public CollectFriendTask(long uid, int collect) {
        this.uid = uid;
        this.collect = collect;
    }

    @Override
    public Integer doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        // The value stays -1 on a non-zero code or an error; a server value of -1 would also be
        // dropped as a failure.
        int targetCollect = -1;
        try {
            CollectFriendRequest request = new CollectFriendRequest.Builder(uid).setCollect(collect).build();
            // The request's toString output is sent as the application/json body.
            RequestBody requestBody = RequestBody.create(request.toString(), MediaType.parse("application/json"));
            BaseResponse<CollectFriendResponse> response = (BaseResponse<CollectFriendResponse>) dataRepository.putCollectFriend("V1",
                    requestBody).execute();
            if (response.getCode() == 0) {
                // The server's collect value is used rather than the requested one, so the event
                // shows what the server holds.
                targetCollect = response.getData().getCollect();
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
            EventBus.getDefault().send(new CollectFriendEvent(uid, aInteger), CollectFriendEvent.class);
        }
    }
}
