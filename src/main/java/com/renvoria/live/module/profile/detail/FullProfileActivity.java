/*
 * Shows a full-screen pager of profile images and videos handed over by start, opened at a chosen
 * index, with a row of dots and drag-to-close. Each page change updates the dots, broadcasts the
 * new index on the event bus and schedules pendingRunnable after a 500 ms debounce. That runnable
 * starts the single VideoPlayer2 inside the current page's video container, or pauses it on an
 * image page. The adapter reports when a zoomed photo should keep horizontal swipes, and the drag
 * helper's intercept check reads the pager's scroll state and the photo scale before a vertical
 * drag may close the screen.
 */
package com.renvoria.live.module.profile.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.databinding.FragmentProfileFullBinding;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;

import java.util.ArrayList;

import unnamed.DragCloseHelper;
import unnamed.EventBus;
import unnamed.DisplayUtils;
import unnamed.LogUtils;
import unnamed.ScreenUtils;
import unnamed.StatusBarHelper;
import unnamed.VideoPlayer;
import unnamed.VideoPlayer2;

public class FullProfileActivity extends CommonMvvmActivity<FragmentProfileFullBinding,FullProfileViewModel>
        implements VideoPlayer.OnPlayStartListener, VideoPlayer.OnPauseListener, VideoPlayer.OnPreparedListener {
    public FullProfileMediaAdapter mProfileMediaAdapter;
    public VideoPlayer2 videoPlayer;
    /**
     * Playback position taken from the Video entity just before playback starts; -1 means start
     * from the beginning, and onPrepared seeks to any other value.
     */
    public int videoProgress = -1;
    public DragCloseHelper dragCloseHelper;
    /**
     * True while the pager is being dragged or is settling; written by onPageScrollStateChanged
     * and read by the drag helper's intercept check.
     */
    public boolean scrolling ;
    public Handler mHandler = new Handler();
    /**
     * Runs on the main thread through mHandler and finds the current page through the position tag
     * the adapter sets in instantiateItem. If that page view is not built yet, a video item does
     * nothing.
     */
    public Runnable pendingRunnable = ()->{
        int position = mBinding.staticPager.getCurrentItem();
        ProfileUIEntity profileUIEntity = mProfileMediaAdapter.getData(position);
        View itemView = mBinding.staticPager.findViewWithTag(position);

        if (profileUIEntity.getItemType() == 1) {
            if(itemView == null){
                return ;
            }
            ViewGroup videoContainer = itemView.findViewById(R.id.video_container);

            if (videoContainer != null) {
                ProfileUIEntity.Video video = (ProfileUIEntity.Video) profileUIEntity;
                // The entity's progress is copied and then reset to -1, so a saved resume point is
                // used only once.
                videoProgress = video.getProgress();
                video.setProgress(-1);

                videoPlayer.startPlayVideo(videoContainer, profileUIEntity.getUrl());
            }
        } else {
            // Any item type other than 1 is treated as a still image, so leaving a video page
            // stops its sound.
            videoPlayer.pause();
        }
    };

    /**
     * Depends on dragCloseHelper, which setData creates during initView; an event the helper
     * claims never reaches the pager or the PhotoView.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Let the drag-to-close helper consume the event first
        if (dragCloseHelper.handleEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar height is given to dividerView so content lays out below it, then the
        // status bar is hidden and the navigation bar made translucent.
        StatusBarHelper.with(this)
                .statusBarView(mBinding.dividerView)
                .init();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_profile_full;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initView() {
        super.initView();

        // The player must exist before setData, because setData schedules pendingRunnable, which
        // calls it. Looping makes a video restart on its own.
        videoPlayer = new VideoPlayer2();
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnPauseListener(this);
        videoPlayer.setOnPlayStartListener(this);
        videoPlayer.setLooping(true);

        setData();

        mBinding.backgroundImage.setOnClickListener(v->{
            onBackPressed();
        });

    }

    @Override
    public Class<FullProfileViewModel> onBindViewModel() {
        return FullProfileViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    /**
     * Does nothing with one dot or none, which matches initDots adding no dots for a count of one
     * or less. Otherwise only the dot at position is selected, and the background drawable's
     * selected state shows the highlight.
     */
    private void updateDots(int position){
        if(mBinding.contentLayout.getChildCount() <= 1){
            return;
        }
        for(int i = 0 ;i < mBinding.contentLayout.getChildCount(); i++){
            mBinding.contentLayout.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * For a count of 3 this adds three 6 dp square dots, each with a 5 dp left margin, and selects
     * dot 0 so the row matches the opening state before any page change.
     */
    private void initDots(int count){
        if(count <= 1){
            return;
        }
        for(int i = 0; i < count;i++){
            View view = new View(this);
            view.setBackgroundResource(2131231913);
            view.setSelected(i == 0);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)ScreenUtils.dip2px(6f),(int)ScreenUtils.dip2px(6f));
            layoutParams.setMargins((int)ScreenUtils.dip2px(5f),0,0,0);
            mBinding.contentLayout.addView(view,layoutParams);
        }

    }

    private void runPendingWhenIdle() {
        // Removing the callback before posting makes this a debounce: after quick swipes only the
        // last request runs, 500 ms after the final change.
        mHandler.removeCallbacks(pendingRunnable);
        mHandler.postDelayed(pendingRunnable, 500);
    }

    private void setData(){
        Intent intent = getIntent();
        if(intent != null){
            // Reads the list and the start index under the two keys that start writes.
            ArrayList<ProfileUIEntity> datas = (ArrayList<ProfileUIEntity>)intent.getSerializableExtra("bundle_data");
            int position = intent.getIntExtra("data",0);

            mProfileMediaAdapter = new FullProfileMediaAdapter(datas);
            mProfileMediaAdapter.setListener(viewPagerCanScroll -> {
                // The adapter passes true while a zoomed photo can still pan, so the pager's own
                // swiping is switched off then and back on at normal scale or at an edge.
                mBinding.staticPager.setScanScroll(!viewPagerCanScroll);
            });

            initDots(datas.size());

            mBinding.staticPager.setAdapter(mProfileMediaAdapter);

            mBinding.staticPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    updateDots(position);
                    runPendingWhenIdle();
                    // Sends the new index under a fixed token so any registered listener can
                    // follow the current item.
                    EventBus.getDefault().send(position,"token_profile_media_position");
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    scrolling = state != ViewPager.SCROLL_STATE_IDLE;
                }
            });

            mBinding.staticPager.setCurrentItem(position);
            // Posted so that backgroundImage has a measured height when the indicator margin is
            // computed.
            mBinding.staticPager.post(()->{
                setIndicatorPosition();
            });

            // Schedules the first playback check directly rather than waiting for a page-selected
            // callback.
            runPendingWhenIdle();
        }

        // The drag helper is set up even when there is no intent, so dispatchTouchEvent always has
        // one.
        dragCloseHelper = new DragCloseHelper(this);
        dragCloseHelper.setShareElementMode(true);
        dragCloseHelper.setDragCloseViews(mBinding.getRoot(),mBinding.staticPager);
        dragCloseHelper.setDragCloseListener(new DragCloseHelper.DragCloseListener() {
            @Override
            public void dragStart() {

            }

            @Override
            public void dragging(float percent) {

            }

            @Override
            public void dragCancel() {

            }

            @Override
            public void dragClose(boolean canClose) {
                if(canClose){
                    onBackPressed();
                }
            }

            // Returning true blocks drag-to-close while the pager scrolls or while the current
            // page view is a PhotoView whose scale is outside 0.99 to 1.01. A page view that is
            // not a PhotoView never blocks on scale.
            @Override
            public boolean intercept() {
                try {
                    View photoView = mBinding.staticPager.findViewWithTag(mBinding.staticPager.getCurrentItem());
                    if (photoView instanceof PhotoView) {
                        float scale = ((PhotoView) photoView).getScale();
                        if(scrolling || scale < 0.99 || scale > 1.01){
                            return true;
                        }
                    }
                }catch (Exception e){
                    LogUtils.e(e);
                }
                return false;
            }
        });
    }

    /**
     * Centres the dot row vertically on the background image band below the status bar. Example:
     * an image height of 56 px and 6 dp = 18 px give (56 - 18) / 2 = 19, plus a 72 px status bar,
     * for a top margin of 91 px.
     */
    private void setIndicatorPosition(){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)mBinding.contentLayout.getLayoutParams();

        int statusHeight = StatusBarHelper.getStatusBarHeight(this);
        int lines = (mBinding.backgroundImage.getHeight() - DisplayUtils.dp2px(6f))/2;
        layoutParams.topMargin = lines + statusHeight;
        mBinding.contentLayout.setLayoutParams(layoutParams);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands the activity's lifecycle to the player so playback pauses and resumes with the
        // screen.
        videoPlayer.activityResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.activityPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoPlayer.release();
        // Removes the pending runnable so it cannot reach the player after release.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPrepared(VideoPlayer player) {
        // Playback starts only once the source is prepared, and then seeks to any saved progress.
        videoPlayer.resume();
        if (videoProgress != -1) {
            videoPlayer.seekTo(videoProgress);
        }
    }

    @Override
    public void onPlayStart() {
        // Keeps the display awake only while a video is playing; onPlayPause clears the flag
        // again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }
    @Override
    public void onPlayPause() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The list is sent as a Serializable extra, so its entities must be serializable. With a
     * shareView, the transition uses the name "share_photo" to animate that view into the pager.
     */
    public static void start(Activity activity, ArrayList<ProfileUIEntity> data, int position,
                             View shareView){
        Intent intent = new Intent(activity,FullProfileActivity.class);
        intent.putExtra("bundle_data",data);
        intent.putExtra("data",position);
        if(shareView == null){
            activity.startActivity(intent);
        }else{
            ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,shareView,"share_photo");
            activity.startActivity(intent,activityOptionsCompat.toBundle());
        }
    }
}
