/*
 * Hosts three tab fragments in one container and switches between them with hide and show rather
 * than replace, so each tab keeps its state once it has been created. A tab is created the first
 * time it is selected and found again by tag after recreation. currentPage records the visible tab
 * and lets selectPage skip repeat switches. handleIntent runs from both onCreate and onNewIntent
 * and clears the one-shot extras once it has acted on them.
 */
package com.renvoria.live.module.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.R;
import com.renvoria.live.data.eventbus.RandomMatchEvent;
import com.renvoria.live.data.source.http.response.AppVersionResponse;
import com.renvoria.live.databinding.ActivityMainBinding;
import com.renvoria.live.module.common.PageNodeFragmentFactory;
import com.renvoria.live.module.common.dialog.UpdateAppDialog;
import com.renvoria.live.module.dreamlover.DreamLoverFragment;
import com.renvoria.live.module.live.LiveFragment;
import com.renvoria.live.module.message.MessageFragment;

import unnamed.Call;
import unnamed.DeepLinkHandler;
import unnamed.DeviceInfo;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.RepositoryProvider;

/**
 * The main screen: three tabs, live (matching), discover and message. The intent picks the tab
 * ("first_page": live_page / discover_page / message_page, "second_page": the discover sub-page),
 * may ask the live tab to start a random match ("bundle_action" token_start_random_match, with the
 * source in "bundle_event") and may carry a deep link from a push ("content").
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The page names are also the fragment tags, which is how onCreate finds the tabs restored
     * after a recreation.
     */
    public static final String PAGE_LIVE = "live_page";
    public static final String PAGE_DISCOVER = "discover_page";
    public static final String PAGE_MESSAGE = "message_page";
    /**
     * Passed to the fragment factory and to every tab and dialog this activity creates.
     */
    public static final String PAGE_NODE = "MainActivity";

    public ActivityMainBinding mBinding;
    /**
     * Runs on the main looper; onDestroy clears every pending post.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public LiveFragment liveFragment;
    public DreamLoverFragment discoverFragment;
    public MessageFragment messageFragment;
    /**
     * Null until the first selectPage runs; after that it always holds one of the three page
     * names.
     */
    public String currentPage;
    public ObjectAnimator refreshAnimator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The tabs and their pages have only a (String pageNode) constructor, so the ones restored
        // after a recreation are made with it.
        getSupportFragmentManager().setFragmentFactory(new PageNodeFragmentFactory(PAGE_NODE));
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // These are null on a fresh start. After a recreation they return the restored tabs, so
        // selectPage hides those tabs instead of adding duplicates.
        liveFragment = (LiveFragment) getSupportFragmentManager().findFragmentByTag(PAGE_LIVE);
        discoverFragment = (DreamLoverFragment) getSupportFragmentManager().findFragmentByTag(PAGE_DISCOVER);
        messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag(PAGE_MESSAGE);
        mBinding.tabLive.setOnClickListener(v -> selectPage(PAGE_LIVE));
        mBinding.tabDiscover.setOnClickListener(v -> selectPage(PAGE_DISCOVER));
        mBinding.tabMessage.setOnClickListener(v -> selectPage(PAGE_MESSAGE));
        // The spin runs until stopRefreshAnim. showRefreshIv makes this button visible only while
        // discover is the current tab, and the discover tab exists by then.
        mBinding.ivRefresh.setOnClickListener(v -> {
            startRefreshAnim();
            discoverFragment.refreshPage();
        });
        // Other screens hide or show the tab bar by sending a token. These registrations are tied
        // to this activity and removed in onDestroy.
        EventBus.getDefault().register(this, "token_main_tab_hide", () -> mBinding.llTab.setVisibility(View.GONE));
        EventBus.getDefault().register(this, "token_main_tab_show", () -> mBinding.llTab.setVisibility(View.VISIBLE));
        handleIntent(getIntent());
        checkUpdate();
    }

    /**
     * Asks the server for a release newer than this one; if there is one the update dialog shows
     * it (a forced update can't be dismissed).
     */
    public void checkUpdate() {
        RepositoryProvider.provideDataRepository()
                .getAppVersionInfo("V1", DeviceInfo.getVersionName(this), DeviceInfo.getInstance().getAppPlatform())
                .enqueue(new HttpCallback<BaseResponse<AppVersionResponse>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<AppVersionResponse>> call, BaseResponse<AppVersionResponse> response) {
                        // Nothing is shown on failure, on an empty body, or once the activity is
                        // finishing or destroyed; the last check keeps the dialog off a
                        // FragmentManager that is going away.
                        if (!response.isSuccess() || response.getData() == null || isFinishing() || isDestroyed()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The whole response goes to the dialog as one Serializable under "key".
                        bundle.putSerializable("key", response.getData());
                        UpdateAppDialog dialog = new UpdateAppDialog(PAGE_NODE);
                        dialog.setArguments(bundle);
                        dialog.setTransparent(true);
                        dialog.showDialog(MainActivity.this, getSupportFragmentManager());
                    }
                });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so a later getIntent returns this one rather than the launch
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
        String firstPage = intent.getStringExtra("first_page");
        // Without first_page, the current tab stays, or live is chosen on first launch. For
        // example, first_page=message_page switches to messages, while an intent carrying only
        // "content" leaves the tab as it is.
        selectPage(TextUtils.isEmpty(firstPage) ? (currentPage == null ? PAGE_LIVE : currentPage) : firstPage);
        // This is checked after selectPage, so currentPage already reflects the requested tab. A
        // missing "second_page" value reads as 0.
        if (PAGE_DISCOVER.equals(currentPage) && intent.hasExtra("second_page")) {
            // Posted: a tab added while the activity is created gets its pages (views) after onCreate.
            int secondPage = intent.getIntExtra("second_page", 0);
            mHandler.post(() -> discoverFragment.setCurrentPage(secondPage));
        }
        String action = intent.getStringExtra("bundle_action");
        // Only this token is acted on; any other bundle_action is ignored. event is null when
        // "bundle_event" is missing.
        if ("token_start_random_match".equals(action)) {
            String event = intent.getStringExtra("bundle_event");
            // The match page's view model listens once the live tab is built.
            mHandler.postDelayed(() -> EventBus.getDefault().send(new RandomMatchEvent(event), RandomMatchEvent.class), 500);
        }
        String content = intent.getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            DeepLinkHandler.get().handleMessage(this, content);
        }
        // Removing the one-shot extras stops a later handleIntent on this same Intent from
        // repeating the match or the deep link. first_page and second_page stay and reselect the
        // same tab.
        intent.removeExtra("bundle_action");
        intent.removeExtra("content");
    }

    public void selectPage(String page) {
        // Any other name, null included, falls back to live, so "foo" selects live_page.
        if (!PAGE_DISCOVER.equals(page) && !PAGE_MESSAGE.equals(page)) {
            page = PAGE_LIVE;
        }
        // Selecting the tab that is already current does nothing, so the transaction does not run
        // and the refresh spin is not stopped.
        if (page.equals(currentPage)) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every existing tab is hidden before the target is shown, so only one tab is ever
        // visible.
        for (Fragment fragment : new Fragment[]{liveFragment, discoverFragment, messageFragment}) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        Fragment target;
        if (PAGE_DISCOVER.equals(page)) {
            // Created on first selection and added under its tag, so a recreation can find it
            // again.
            if (discoverFragment == null) {
                discoverFragment = DreamLoverFragment.create(PAGE_NODE);
                transaction.add(R.id.fl_container, discoverFragment, PAGE_DISCOVER);
            }
            target = discoverFragment;
        } else if (PAGE_MESSAGE.equals(page)) {
            if (messageFragment == null) {
                messageFragment = MessageFragment.create(PAGE_NODE);
                transaction.add(R.id.fl_container, messageFragment, PAGE_MESSAGE);
            }
            target = messageFragment;
        } else {
            if (liveFragment == null) {
                liveFragment = LiveFragment.create(PAGE_NODE);
                transaction.add(R.id.fl_container, liveFragment, PAGE_LIVE);
            }
            target = liveFragment;
        }
        // commitNow runs the transaction synchronously, so the target is attached before
        // currentPage changes and before the posts in handleIntent. Allowing state loss lets it
        // run after the state has been saved, for example from onNewIntent.
        transaction.show(target).commitNowAllowingStateLoss();
        currentPage = page;
        mBinding.tabLive.setSelected(PAGE_LIVE.equals(page));
        mBinding.tabDiscover.setSelected(PAGE_DISCOVER.equals(page));
        mBinding.tabMessage.setSelected(PAGE_MESSAGE.equals(page));
        // Leaving discover also stops and hides its refresh button.
        if (!PAGE_DISCOVER.equals(page)) {
            stopRefreshAnim();
        }
    }

    /**
     * Shows the refresh button of the discover tab (the list was scrolled far down).
     */
    public void showRefreshIv() {
        if (PAGE_DISCOVER.equals(currentPage)) {
            mBinding.ivRefresh.setVisibility(View.VISIBLE);
        }
    }

    public void startRefreshAnim() {
        // Built once and reused: one full turn every 800 ms at a steady speed, repeating until it
        // is cancelled. Calling start again restarts the turn from 0°.
        if (refreshAnimator == null) {
            refreshAnimator = ObjectAnimator.ofFloat(mBinding.ivRefresh, View.ROTATION, 0f, 360f);
            refreshAnimator.setDuration(800);
            refreshAnimator.setRepeatCount(ValueAnimator.INFINITE);
            refreshAnimator.setInterpolator(new LinearInterpolator());
        }
        refreshAnimator.start();
    }

    /**
     * The discover list finished loading: the refresh button stops and hides.
     */
    public void stopRefreshAnim() {
        if (refreshAnimator != null) {
            // cancel leaves the view at its current angle, which is why the rotation is reset to 0
            // below.
            refreshAnimator.cancel();
        }
        mBinding.ivRefresh.setRotation(0f);
        mBinding.ivRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending second_page and random-match posts so they cannot run against a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
