/*
 * Deletes the friendship with one uid in the background; on code 0 it clears the conversation, the
 * cached user and the cached friend type for that uid. onPostExecute then sends a
 * DeleteFriendEvent with the outcome, for both success and failure.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.eventbus.DeleteFriendEvent;

import unnamed.EventBus;
import unnamed.FriendTypeCache;
import unnamed.IMUserCache;
import unnamed.Logger2;
import unnamed.UnreadManager;

public class DeleteFriendTask extends AsyncTask<DataRepository, Void, Boolean> {

    public final String TAG = DeleteFriendTask.class.getSimpleName();

    public long uid;

    public DeleteFriendTask(long uid) {
        this.uid = uid;
    }

    @Override
    public Boolean doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        boolean success = false;
        try {
            BaseResponse response = (BaseResponse) dataRepository.deleteFriend("V1", uid).execute();
            // Only code 0 counts, and local entries are removed only after the server accepts, so
            // a failed call keeps them.
            if (response.getCode() == 0) {
                UnreadManager.getInstance().delete(uid);
                IMUserCache.getInstance().delete(uid);
                FriendTypeCache.get().remove(uid);
                success = true;
            }
        } catch (Throwable error) {
            // Errors are logged and returned as false.
            Logger2.w(TAG, "fetch friends gold error:" + error);
        }
        return success;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        EventBus.getDefault().send(new DeleteFriendEvent(uid, aBoolean), DeleteFriendEvent.class);
    }
}
