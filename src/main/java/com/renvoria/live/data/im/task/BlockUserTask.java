/*
 * Sends a block request for one user in the background and, when the server answers with code 0,
 * removes that user's conversation and cached user entry. onPostExecute then sends a delete event
 * with the outcome. Only on success does it record the block in the session manager and show a
 * toast with the nickname.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.eventbus.DeleteFriendEvent;
import com.renvoria.live.data.source.http.request.BlackFriendRequest;

import unnamed.ChatSessionManager;
import unnamed.EventBus;
import unnamed.IMUserCache;
import unnamed.Logger2;
import unnamed.UnreadManager;
import unnamed.ToastUtils;

public class BlockUserTask extends AsyncTask<DataRepository, Void, Boolean> {

    public final String TAG = BlockUserTask.class.getSimpleName();

    public IMUser imUser;

    public BlockUserTask(IMUser imUser) {
        this.imUser = imUser;
    }

    @Override
    public Boolean doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        boolean success = false;
        try {
            BaseResponse response = (BaseResponse) dataRepository.postBlackUser("V1",
                    new BlackFriendRequest(imUser.getUid())).execute();
            // Success is judged by code 0 alone, not by isSuccess; any other code leaves the local
            // data untouched.
            if (response.getCode() == 0) {
                UnreadManager.getInstance().delete(imUser.getUid());
                IMUserCache.getInstance().delete(imUser.getUid());
                success = true;
            }
        } catch (Throwable error) {
            // Errors are logged and reported as false.
            Logger2.w(TAG, "fetch friends gold error:" + error);
        }
        return success;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // The event is sent for both outcomes, so listeners see failed blocks too.
        EventBus.getDefault().send(new DeleteFriendEvent(imUser.getUid(), aBoolean), DeleteFriendEvent.class);
        if (aBoolean) {
            ChatSessionManager.getInstance().addBlock(imUser.getUid());
            ToastUtils.showShort(VideoChatApp.get().getString(R.string.block_hint, imUser.getNickname()));
        }
    }
}
