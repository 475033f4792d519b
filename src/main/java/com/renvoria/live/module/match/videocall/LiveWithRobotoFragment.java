/*
 * Base fragment for pages that play video through the shared player taken from PreloadManager. It
 * registers itself for that player's callbacks. Prepared resumes playback. Play start begins a
 * once-per-second ticker on mHandler and keeps the screen on. Pause stops the ticker and clears
 * that flag. The player's activityResume, activityPause and release calls are made only while
 * livingType is ROBOTO. Subclasses that change livingType skip those calls.
 */
package com.renvoria.live.module.match.videocall;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.common.architecture.base.BaseFragment;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.module.common.mvvm.CommonViewModel;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;

import unnamed.Clock;
import unnamed.LogUtils;
import unnamed.PreloadManager;
import unnamed.VideoPlayer;
import unnamed.VideoPlayer2;

public abstract class LiveWithRobotoFragment<V extends ViewDataBinding, VM extends CommonViewModel<DataRepository>>
        extends CommonMvvmFragment<V, VM> implements VideoPlayer.OnPreparedListener, VideoPlayer.OnPauseListener, VideoPlayer.OnPlayStartListener {
    /**
     * Ticker period in milliseconds, one second.
     */
    public static final long TIME_UPDATE = 1000L;

    public Handler mHandler = new Handler();
    public VideoPlayer2 videoPlayer;
    public LivingType livingType = LivingType.ROBOTO;
    /**
     * Taken from Clock's real time when the fragment object is constructed.
     */
    public long pageStartTime = Clock.get().getRealTime();
    /**
     * Numeric close reason for subclasses and reporting; this class sets it to 3 when playback
     * completes and the page closes.
     */
    public int pageCloseReason;

    public LiveWithRobotoFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before any player callback or tick, because each of them uses videoPlayer.
        videoPlayer = PreloadManager.getInstance().getVideoPlayer();
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnPauseListener(this);
        videoPlayer.setOnPlayStartListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPrepared(VideoPlayer mediaPlayer) {
        videoPlayer.resume();
    }

    @Override
    public void onPlayStart() {
        startTimeTicker();

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPlayPause() {
        stopTimeTicker();

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void releaseMediaPlayer() {
        if (livingType == LivingType.ROBOTO) {
            videoPlayer.release();
        }
    }

    private void resumeVideo() {
        if (livingType == LivingType.ROBOTO) {
            videoPlayer.activityResume();
        }
    }

    private void pauseVideo() {
        if (livingType == LivingType.ROBOTO) {
            videoPlayer.activityPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeVideo();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending message and runnable on mHandler, including ticker posts and
        // anything subclasses scheduled there, before the player is released.
        mHandler.removeCallbacksAndMessages(null);
        stopTimeTicker();
        releaseMediaPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mActivity.isFinishing()) {
            pauseVideo();
        }
    }

    public void startTimeTicker() {
        // Removing first keeps a single ticker chain even if play start fires more than once.
        // Posting without a delay makes the first tick run at once.
        mHandler.removeCallbacks(mTimeTicker);
        mHandler.post(mTimeTicker);
    }

    public void stopTimeTicker() {
        mHandler.removeCallbacks(mTimeTicker);
    }

    public void onTimeTicker() {
        onVideoProgress(videoPlayer.getCurrentPosition());
    }

    public void onVideoProgress(final long position) {
        LogUtils.i(BaseFragment.TAG, "onVideoProgress:" + position);
    }

    /**
     * Calls onTimeTicker, logs any exception instead of passing it on, and reposts itself every
     * TIME_UPDATE. The chain therefore continues until stopTimeTicker or onDestroyView removes it.
     */
    public Runnable mTimeTicker = new Runnable() {
        @Override
        public void run() {
            try {
                onTimeTicker();
            } catch (Exception e) {
                LogUtils.e(BaseFragment.TAG, e);
            }
            mHandler.postDelayed(mTimeTicker, TIME_UPDATE);
        }
    };

    public void startPlayVideo(ViewGroup container, String videoUrl) {
        videoPlayer.startPlayVideo(container, videoUrl);
        // Set after playback starts; on completion the activity finishes with reason 3 if
        // isCloseWhenPlayEnd returns true.
        videoPlayer.setOnCompletionListener(mediaPlayer -> {
            if (isCloseWhenPlayEnd()) {
                pageCloseReason = 3;
                mActivity.finish();
            }
        });
    }

    public boolean isCloseWhenPlayEnd() {
        return true;
    }

}
