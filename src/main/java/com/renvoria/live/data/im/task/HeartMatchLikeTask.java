/*
 * Sends a like of the given type for a matched user, then brings the local conversation in line
 * with the friend type the server returns. Without a conversation, VIP users get a locally
 * inserted request message. With one, the stored friend value, timestamp and type cache are
 * updated only when the type changed. A true result makes onPostExecute refresh the conversation
 * list on the main thread.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.request.HeartMatchLikeRequest;
import com.renvoria.live.data.source.http.response.HeartMatchLikeResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import unnamed.ChatSessionManager;
import unnamed.Clock;
import unnamed.FriendTypeCache;
import unnamed.ImConversation;
import unnamed.Logger2;
import unnamed.MessageSender;
import unnamed.UnreadManager;

public class HeartMatchLikeTask extends AsyncTask<DataRepository, UserInfoEntity, Boolean> {

    public final String TAG = HeartMatchLikeTask.class.getSimpleName();

    public IMUser imUser;
    public int likeType;

    public HeartMatchLikeTask(IMUser imUser, int likeType) {
        this.imUser = imUser;
        this.likeType = likeType;
    }

    @Override
    public Boolean doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];

        boolean success = false;

        try {
            BaseResponse<HeartMatchLikeResponse> response = (BaseResponse<HeartMatchLikeResponse>) dataRepository.heatMatchLike("V1",
                    new HeartMatchLikeRequest(imUser.getUid(), likeType)).execute();
            if (response.isSuccess()) {
                // After a successful call this worker thread blocks for 2000 ms before the local
                // lookup.
                SystemClock.sleep(2000);

                ImConversation imConversation = UnreadManager.getInstance().queryConversationByConId(imUser.getUid());
                int type = response.getData().getFriendType();
                // With no conversation, type 2 inserts the add-request text; otherwise type 0 or
                // likeType 1 inserts the send hint. Example: type 1 with likeType 0 matches
                // neither branch, so nothing is inserted and the result stays false.
                if (imConversation == null) {
                    if (type == 2) {
                        //保存动态消息
                        boolean vipUser = dataRepository.isVipUser();
                        // The insert needs VIP, but success is set either way, so the list is
                        // refreshed for non-VIP users as well.
                        if(vipUser) {
                            MessageSender.getInstance().insertAddFriendRequest(imUser.getUid(), imUser,
                                    VideoChatApp.get().getString(R.string.friend_request_small, imUser.getNickname()));
                        }
                        success = true;
                    } else if (type == 0 || likeType == 1) {
                        boolean vipUser = dataRepository.isVipUser();
                        if (vipUser) {
                            MessageSender.getInstance().insertSendFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.friend_add_hint, imUser.getNickname()), true);
                        }
                        success = true;
                    }
                } else {
                    // An unchanged type skips every write and leaves success false, so no refresh
                    // is sent.
                    if (type != imConversation.getFriend()) {
                        imConversation.setFriend(type);
                        imConversation.setLastUpdateTime(Clock.get().getRealTime());
                        UnreadManager.getInstance().update(imConversation);
                        UnreadManager.getInstance().checkDeleteGreet();
                        FriendTypeCache.get().setFriendType(imUser.getUid(), type);
                        //当对方进行互关的时候，生成一条消息数据，表示是否已经进行了互关
                        if(dataRepository.isVipUser() && type == 1){
                            MessageSender.getInstance().insertAgreeFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.friend_agree_request));
                        }
                        success = true;
                    }
                }
            }
        } catch (Throwable error) {
            // Errors, including null response data, are logged and leave the result false.
            Logger2.w(TAG, "heart match like error:" + error);
        }

        return success;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (aBoolean) {
            ChatSessionManager.getInstance().getMessageDispatcher().dispatchConversionRefresh();
        }
    }
}
