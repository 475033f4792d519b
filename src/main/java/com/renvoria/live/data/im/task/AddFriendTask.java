/*
 * Posts a friend request on a background thread, then mirrors the result in local chat state.
 * doInBackground sends the request, may insert a local chat message for VIP users, updates the
 * stored conversation and the friend-type cache, refreshes the conversation list, and fetches the
 * user's profile before it reports success. The pair of success flag and friend type then reaches
 * onPostExecute on the main thread, which sends it on the event bus and shows a toast. imUser,
 * source and action are read during the task, so they must be set before execute.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;
import android.util.Pair;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.eventbus.AddFriendResultEvent;
import com.renvoria.live.data.source.http.request.PostFriendRequest;
import com.renvoria.live.data.source.http.response.PostFriendResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import unnamed.ChatConstants;
import unnamed.ChatSessionManager;
import unnamed.Clock;
import unnamed.EventBus;
import unnamed.FriendTypeCache;
import unnamed.ImConversation;
import unnamed.Logger2;
import unnamed.MessageSender;
import unnamed.UnreadManager;
import unnamed.ToastUtils;

public class AddFriendTask extends AsyncTask<DataRepository, UserInfoEntity, Pair<Boolean, Integer>> {

    public final String TAG = AddFriendTask.class.getSimpleName();

    public IMUser imUser;
    public int source;
    public int action;

    public AddFriendTask(IMUser imUser, int source, int action) {
        this.imUser = imUser;
        this.source = source;
        this.action = action;
    }

    @Override
    public Pair<Boolean, Integer> doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];

        boolean success = false;
        // This default of false with -2 as type is returned on every failure path, including the
        // early return and thrown errors.
        Pair<Boolean, Integer> result = new Pair<>(success, -2);
        try {
            BaseResponse<PostFriendResponse> response = (BaseResponse<PostFriendResponse>) dataRepository.postFriend("V1",
                    new PostFriendRequest(imUser.getUid(), source, action)).execute();
            // The lookup runs even when the request fails, because the friend-state update further
            // down depends only on the response data, not on isSuccess.
            ImConversation imConversation = UnreadManager.getInstance().queryConversationByConId(imUser.getUid());
            if (response.isSuccess()) {
                if (action == 0) {
                    // For action 0, an existing conversation with friend 0 or 1 ends the task here
                    // with the default result, which also skips the conversation update, the cache
                    // write and the profile fetch.
                    if (imConversation != null && (imConversation.getFriend() == 0 || imConversation.getFriend() == 1)) {
                        return result;
                    }
                    boolean vipUser = dataRepository.isVipUser();
                    if (vipUser) {
                        // A local message is inserted only for VIP users: type 1 inserts the agree
                        // text, type 0 the add hint, and any other type inserts nothing.
                        if (response.getData().getType() == 1) {
                            MessageSender.getInstance().insertAgreeFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.friend_agree_request));
                        } else if (response.getData().getType() == 0) {
                            MessageSender.getInstance().insertSendFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.friend_add_hint, imUser.getNickname()), ChatConstants.chatHelper.isInsertConversation(imUser.getUid()));
                        }
                    }
                } else if (action == 1) {
                    boolean vipUser = dataRepository.isVipUser();
                    if (vipUser) {
                        // The agree text is used only when this user is the uid from
                        // getRandomLiveUid; any other user gets the follow text with the nickname.
                        long uid = ChatConstants.chatHelper.getRandomLiveUid();
                        if (uid == imUser.getUid()) {
                            //保存动态消息
                            MessageSender.getInstance().insertAgreeFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.friend_agree_request));
                        } else {
                            //保存动态消息
                            MessageSender.getInstance().insertAgreeFriendRequest(imUser.getUid(), imUser, VideoChatApp.get().getString(R.string.add_friend_to_follow, imUser.getNickname()));
                        }
                    }
                }
            }
            // Example: conversation friend 2, response type 1 and friendUid 42 set the friend
            // value to 1 and the cache to 1, and give the result (true, 1) if the profile loads.
            if (response.getData() != null && response.getData().getFriendUid() > 0) {
                if (imConversation != null) {
                    imConversation.setFriend(response.getData().getType());
                    imConversation.setLastUpdateTime(Clock.get().getRealTime());
                    UnreadManager.getInstance().update(imConversation);
                    UnreadManager.getInstance().checkDeleteGreet();
                }
                //更新好友的状态后，刷新会话列表
                ChatSessionManager.getInstance().getMessageDispatcher().dispatchConversionRefresh();

                // This is a second blocking call on the worker thread; a null profile keeps the
                // result false even though the conversation and cache are already updated.
                BaseResponse<UserInfoEntity> userInfoEntityResponse = (BaseResponse<UserInfoEntity>) dataRepository.getUserInfo("V1", imUser.getUid()).execute();
                UserInfoEntity userInfoEntity = userInfoEntityResponse.getData();

                FriendTypeCache.get().setFriendType(imUser.getUid(), response.getData().getType());

                if (userInfoEntity != null) {
                    result = new Pair<>(true, response.getData().getType());
                }
            }

        } catch (Throwable error) {
            // Because result is replaced only as the final step, an error anywhere, including null
            // response data, returns the default.
            Logger2.w(TAG, "fetch friends gold error:" + error);
        }
        return result;
    }

    @Override
    public void onPostExecute(Pair<Boolean, Integer> result) {
        super.onPostExecute(result);
        // The event is sent for both success and failure, with the uid, flag and type.
        EventBus.getDefault().send(new AddFriendResultEvent(imUser.getUid(), result.first, result.second), AddFriendResultEvent.class);
        if (result.first) {
            if (action == 1) {
                ToastUtils.showShort(VideoChatApp.get(), VideoChatApp.get().getString(R.string.follow_dynamic_hint, imUser.getNickname()));
            } else {
                ToastUtils.showShort(VideoChatApp.get(), R.string.follow_hint);
            }
        }
    }
}
