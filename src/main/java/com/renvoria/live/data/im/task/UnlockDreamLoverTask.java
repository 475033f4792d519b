/*
 * Requests an unlock for one uid in the background and handles three outcomes on the main thread:
 * success, code 30001, and any other failure. Success raises the local unlock count and sends an
 * unlocked event with true. Code 30001 raises the count to at least 3, shows a toast and sends a
 * limit event. Any other failure sends the unlocked event with false.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.eventbus.UnLockedDreamLoverEvent;
import com.renvoria.live.data.eventbus.UnlockDreamLoverLimitEvent;
import com.renvoria.live.data.source.http.request.UnlockDreamLoverRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import unnamed.EventBus;
import unnamed.GenderGuideConfig;
import unnamed.Logger2;
import unnamed.ToastUtils;

public class UnlockDreamLoverTask extends AsyncTask<DataRepository, UserInfoEntity, BaseResponse<Void>> {

    public final String TAG = UnlockDreamLoverTask.class.getSimpleName();

    public long uid;

    public UnlockDreamLoverTask(long uid) {
        this.uid = uid;
    }

    @Override
    public BaseResponse<Void> doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            return (BaseResponse<Void>) dataRepository.unlockDreamLover("V1", new UnlockDreamLoverRequest(uid)).execute();
        } catch (Throwable error) {
            Logger2.w(TAG, "fetch friends gold error:" + error);
        }
        // A thrown error returns null, which onPostExecute ignores without sending any event.
        return null;
    }

    @Override
    public void onPostExecute(BaseResponse<Void> aBooleanResponse) {
        super.onPostExecute(aBooleanResponse);
        if (aBooleanResponse == null) {
            return;
        }
        // Success needs both isSuccess and code 0.
        if (aBooleanResponse.isSuccess() && aBooleanResponse.getCode() == 0) {// 解锁成功
            GenderGuideConfig.get().addDreamLoverUnlockCount();
            EventBus.getDefault().send(new UnLockedDreamLoverEvent(uid, true), UnLockedDreamLoverEvent.class);
        } else if (aBooleanResponse.getCode() == 30001) {// 达到解锁上限
            // The count is raised to 3 but never lowered: a count of 1 becomes 3, while a count of
            // 5 stays 5.
            if (GenderGuideConfig.get().getDreamLoverUnlockCount() < 3) {
                GenderGuideConfig.get().setDreamLoverUnlockCount(3);
            }
            ToastUtils.showShort(VideoChatApp.get(), R.string.unlock_dream_lover_too_many);
            EventBus.getDefault().send(new UnlockDreamLoverLimitEvent(uid), UnlockDreamLoverLimitEvent.class);
        } else {// 解锁失败
            // Any other code ends here, including a response with isSuccess true and a code other
            // than 0.
            EventBus.getDefault().send(new UnLockedDreamLoverEvent(uid, false), UnLockedDreamLoverEvent.class);
        }
    }
}
