/*
 * Drives the connecting stage of a random video match once a partner is known. A status update
 * starts a preload: either the partner's video through the shared PreloadManager or the partner's
 * room through this object's PreloadPublisher. Success stores the load time and slides the two
 * halves of the match screen together, and the end of that animation reports the connection.
 * Failure and timeout report a reason code and show a toast. stopMatch tears the preloads down and
 * lets queued home dialogs show again.
 */
package unnamed;

import com.renvoria.live.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.module.main.dialog.GenderGuideDialog;
import com.renvoria.live.module.reward.FreeDiamondDialog;

import org.json.JSONObject;

public class RandomMatchController extends RandomMatchView implements PreloadCallback, PreloadPublisher.PreloadController {
    public static final String TAG = "mm1";
    public final PreloadPublisher preloadPublisher = new PreloadPublisher();
    public final PreloadManager preloadManager = PreloadManager.getInstance();
    /**
     * Preload duration from the last successful preload; 0 until one succeeds.
     */
    public long loadTime;


    public RandomMatchController(@NonNull ViewGroup parent) {
        super(parent);
    }


    /**
     * Every status passed here starts a preload for the current matchedUser, after the base
     * handling.
     */
    @Override
    public void onLoadStatus(LoadStatus status) {
        super.onLoadStatus(status);
        preloadVideo();
    }


    /**
     * Reports random_match_succ with the time since matchStartTime, resets the room publisher and
     * counts the connection toward an ad refresh. Everything runs in one try block, so an
     * exception while building the event also skips the ad and button steps.
     */
    @Override
    public void scheduleConnectedCallback() {
        super.scheduleConnectedCallback();
        try {
            JSONObject payload = new RandomMatchEventPayload(String.valueOf(LocalDataSourceImpl.getInstance().getSelectPosition()), LocalDataSourceImpl.getInstance().getUserAsset(), LocalDataSourceImpl.getInstance().getRandomMatchIndex());
            payload.put("to_userType", String.valueOf(matchedUser.getUserType()));
            payload.put("duration", Clock.get().getRealTime() - matchStartTime);
            payload.put("to_uid", String.valueOf(matchedUser.getMatchedUid()));
            if (matchedUser.getUserType() == 2) {
                payload.put("is_real_person", !TextUtils.isEmpty(matchedUser.getVideo()));
            }
            AnalyticsTracker2.getInstance().sendEvent("random_match_succ", payload);
            preloadPublisher.reset();
            // nativeAdState counts connections since stopMatch last zeroed it; once it reaches the
            // configured threshold (say 3, on the third connection) reloadAd runs.
            nativeAdState++;
            if (LocalDataSourceImpl.getInstance().getMatchTimesRefreshAds() <= nativeAdState) {
                reloadAd();
            }
            // Blocks taps on the action button for 500 ms after connecting.
            binding.actionButton.setClickLimit(true);
            binding.actionButton.postDelayed(() -> binding.actionButton.setClickLimit(false), 500L);

        } catch (Exception e) {
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }
    }

    /**
     * Slides the left view right and the right view left by 30% of their widths with an overshoot
     * over 300 ms; for a 200-pixel-wide view that is 60 pixels. Only the right animation carries
     * the end listener, so the connected callback runs once per call.
     */
    public void animateIn() {
        binding.matchingView.setVisibility(View.INVISIBLE);
        binding.leftView.setVisibility(View.VISIBLE);
        binding.rightView.setVisibility(View.VISIBLE);
        binding.leftView.animate()
                .translationX(binding.leftView.getWidth() * 0.3f)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(300L)
                .start();
        binding.rightView.animate()
                .translationX(-binding.rightView.getWidth() * 0.3f)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(300L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        scheduleConnectedCallback();
                    }
                })
                .start();

    }

    public void startRoomPreload() {
        // The controller is registered before publishing starts with the partner's room id and
        // sponsor uid.
        preloadPublisher.setController(this);
        preloadPublisher.startPreloadPublish(matchedUser.getRoomId(), String.valueOf(matchedUser.getSponsorUid()));
    }

    public long getResourceLoadTime() {
        return loadTime;
    }

    /**
     * Reason codes used by callers are 1 for a timeout, 2 for a publish failure and 3 for a stop
     * while the room preload still reads RUNNING. Besides sending random_connect_failed, this
     * stops the video preload when it is not idle.
     */
    private void sendRandomConnectFailureEvent(String errorCode) {
        try {
            LocalDataSourceImpl dataSource = LocalDataSourceImpl.getInstance();
            JSONObject payload =
                    new RandomMatchEventPayload(String.valueOf(dataSource.getSelectPosition()), dataSource.getUserAsset(),
                            LocalDataSourceImpl.getInstance().getRandomMatchIndex());
            if (matchedUser != null) {
                payload.put("to_userType", String.valueOf(matchedUser.getUserType()));
                payload.put("to_uid", String.valueOf(matchedUser.getMatchedUid()));
            }
            payload.put("reason_char", errorCode);
            if (matchedUser.getUserType() == 2) {
                payload.put("is_real_person", !TextUtils.isEmpty(matchedUser.getVideo()));
            }
            AnalyticsTracker2.getInstance().sendEvent("random_connect_failed", payload);
            if (preloadManager.getPreloadStatus() != LoadStatus.IDLE) {
                preloadManager.stopPreloadPublish();
            }

        } catch (Exception e) {
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }
    }

    @Override
    public void onPreloadPublishFailure() {
        // Unlike the timeout path, a failure also resets the match views.
        resetMatchViews();
        EventBus.getDefault().sendNoMsg("token_random_match_load_fail");
        LogUtils.i(TAG, "onPreloadPublishFailure");
        sendRandomConnectFailureEvent("2");
        ToastUtils.showLong(VideoChatApp.get(), VideoChatApp.get().getResources().getString(R.string.text_random_match_load_failed));
    }


    @Override
    public void onPreloadPublishSuccess(long loadTime) {
        // Kept for getResourceLoadTime before the screen animates in.
        this.loadTime = loadTime;
        animateIn();
        // Clears any failure toast still showing.
        ToastUtils.cancel();
        LogUtils.i(TAG, "onPreloadPublishSuccess");
    }

    @Override
    public void onPreloadPublishTimeOut() {
        EventBus.getDefault().sendNoMsg("token_random_match_load_fail");
        sendRandomConnectFailureEvent("1");
        ToastUtils.showLong(VideoChatApp.get(), VideoChatApp.get().getResources().getString(R.string.text_random_match_load_failed));
    }

    private void preloadVideo() {
        // A partner with a video URL preloads that video and registers this object for its
        // callbacks; otherwise the room is preloaded.
        if (!TextUtils.isEmpty(matchedUser.getVideo())) {
            preloadManager.startPreloadPublish(matchedUser.getVideo());
            preloadManager.setPreloadListener(this);

        } else {
            startRoomPreload();
        }
    }

    @Override
    public boolean preloadCompat() {
        // True only when the partner's match version is exactly V1.
        return TextUtils.equals("V1", matchedUser.getMatchVersion());
    }

    @Override
    public void setMatchedUser(RandomMatchEntity matchedUser) {
        // After storing the partner through the base class, reports random_receive with the time
        // since matchStartTime and, for user type 2, whether a video is present.
        super.setMatchedUser(matchedUser);
        try {
            JSONObject payload = new RandomMatchEventPayload(String.valueOf(LocalDataSourceImpl.getInstance().getSelectPosition()), LocalDataSourceImpl.getInstance().getUserAsset(), LocalDataSourceImpl.getInstance().getRandomMatchIndex());
            payload.put("to_userType", String.valueOf(matchedUser.getUserType()));
            payload.put("duration", Clock.get().getRealTime() - matchStartTime);
            if (matchedUser.getUserType() == 2) {
                payload.put("is_real_person", !TextUtils.isEmpty(matchedUser.getVideo()));
            }
            payload.put("to_uid", String.valueOf(matchedUser.getMatchedUid()));
            AnalyticsTracker2.getInstance().sendEvent("random_receive", payload);
        } catch (Exception e) {
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }
    }

    @Override
    public void startMatch() {
        super.startMatch();
        // Paired with decreaseDialog in stopMatch.
        FloatMediaCallManager.getInstance().increaseDialog();
    }

    /**
     * 取消正在连接中的任务
     */
    @Override
    public void stopMatch() {
        // The stop broadcast, preload teardown and ad counter reset happen only while the view is
        // shown; the gender guide counters, base stop, dialog counter and home dialogs always
        // follow.
        if (isShow()) {
            EventBus.getDefault().sendNoMsg("token_stop_random_match");
            stopPublish();
            nativeAdState = 0;
        }
        GenderGuideConfig.get().setNeedGanderGuide(0);
        GenderGuideConfig.get().setGenderBothMaleCount(0);
        super.stopMatch();
        FloatMediaCallManager.getInstance().decreaseDialog();
        showHomeDialog();
    }

    public void stopPublish() {
        // Stops the room publisher when active and reports reason 3 if it still reads RUNNING
        // after the stop call; the video preload is stopped in every case.
        if (preloadPublisher.getPreloadStatus() != LoadStatus.IDLE) {
            preloadPublisher.stopPreloadPublish();
            if (preloadPublisher.getPreloadStatus() == LoadStatus.RUNNING) {
                sendRandomConnectFailureEvent("3");
            }
        }
        preloadManager.stopPreloadPublish();
    }

    private void showHomeDialog() {
        // Re-enables three queued windows and resumes the queue; the parent view's context must be
        // an AppCompatActivity for the cast to succeed.
        WindowQueue.getInstance().enableWindow(FreeDiamondDialog.class.getName());
        WindowQueue.getInstance().enableWindow("LimitedDiscountDialog");
        WindowQueue.getInstance().enableWindow(GenderGuideDialog.class.getName());
        FragmentActivity context = (AppCompatActivity) parentView.getContext();
        WindowQueue.getInstance().continueShow(context, context.getSupportFragmentManager());
    }
}
