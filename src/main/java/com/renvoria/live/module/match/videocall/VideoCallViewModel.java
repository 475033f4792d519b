/*
 * View model for the video-call screen, built on the shared video-living state. It records a
 * call-history row for the current live user, but only when that user is not already marked as a
 * friend in their IM conversation. The lookup and the insert run off the calling thread. After
 * each insert it also calls the repository's addHistoryGuide with 1.
 */
package com.renvoria.live.module.match.videocall;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.VideoCallHistory;
import com.renvoria.live.data.im.IMLiveUserWrapper;

import unnamed.ImConversation;
import unnamed.TaskExecutor;
import unnamed.UnreadManager;

/**
 * Description: video call ViewModel
 */
public class VideoCallViewModel extends VideoLivingViewModel {

    public VideoCallViewModel(@NonNull Application application) {
        super(application);
    }

    public VideoCallViewModel(@NonNull Application application,
            DataRepository dataRepository) {
        super(application, dataRepository);
    }

    /**
     * The user is read from liveUser when this is called, and nothing is recorded if it is null.
     * isBlock goes unchanged into the created history row.
     */
    public void insertVideoCallHistory(boolean isBlock) {
        IMLiveUserWrapper user = liveUser.getValue();
        if (user == null) {
            return;
        }
        // The conversation query and the database insert run on TaskExecutor. The lambda keeps the
        // user captured above, so a later change to liveUser does not affect this write.
        TaskExecutor.execute(() -> {
            ImConversation cc = UnreadManager.getInstance()
                    .queryConversationByConId(user.getImUser().getUid());
            // A row is written when there is no conversation for the uid, or when its friend flag
            // is anything other than 1. Friends, with flag 1, are skipped along with the guide
            // call.
            if (null == cc || cc.getFriend() != 1) {
                AppRoomDatabase.getDatabase().videoCallHistoryDao()
                        .insert(VideoCallHistory.createVideoCallHistory(
                                user.getImUser(), isBlock));
                mModel.addHistoryGuide(1);
            }
        });
    }

}
