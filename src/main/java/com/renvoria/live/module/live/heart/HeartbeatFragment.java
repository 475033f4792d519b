/*
 * Shows the heartbeat matching tab: a start button, plus a matching view and a daily-limit
 * countdown that are both created on first use inside the binding's layoutContainer. A tap on the
 * button goes out as an event-bus token and comes back through the ViewModel's startMatchEvent
 * into startMatch. startMatch opens the matching view and starts the ViewModel's auto-match loop.
 * From then on, the ViewModel's LiveData drive the matching view and the button's visibility. A
 * connected match opens HeartMatchFragment in a container activity and passes it the matched
 * entity.
 */
package com.renvoria.live.module.live.heart;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.FragmentLiveMatchBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.match.heart.HeartMatchFragment;
import com.renvoria.live.module.member.MemberActivity;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.EventBus;
import unnamed.HeartMatchCountDown;
import unnamed.LogUtils;
import unnamed.MatchingViewHolder;
import unnamed.RandomMatchView;
import unnamed.StatusBarHelper;

/**
 * 心动
 */
public class HeartbeatFragment extends CommonMvvmFragment<FragmentLiveMatchBinding, HeartMatchViewModel>
        implements RandomMatchView.OnConnectedListener, HeartMatchCountDown.CountDownListener {
    public HeartMatchCountDown mHeartCountDownViewHolder;
    public MatchingViewHolder mMatchingViewHolder;
    public HeartbeatFragment(String title) {
        super(title);
    }

    public static HeartbeatFragment create(String title) {
        return new HeartbeatFragment(title);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_live_match;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
    }

    public boolean isCountDownShowing() {
        // The countdown counts as showing only while its holder exists and reports that it is
        // running.
        return mHeartCountDownViewHolder != null && mHeartCountDownViewHolder.isRunning();
    }

    private void startCountDown() {
        if (mHeartCountDownViewHolder == null) {
            // The holder is created on first use and reused afterwards, so its listener is set
            // only once.
            mHeartCountDownViewHolder = new HeartMatchCountDown(mBinding.layoutContainer);
            mHeartCountDownViewHolder.setConnectedListener(this);
        }
        mHeartCountDownViewHolder.startCountDown();
        // GONE takes the button out of the layout while the countdown is up, unlike the INVISIBLE
        // used while matching.
        mBinding.layoutStartMatch.setVisibility(View.GONE);
    }

    private void startMatch() {
        if (mMatchingViewHolder == null) {
            mMatchingViewHolder = new MatchingViewHolder(mBinding.layoutContainer);
            // A back press inside the matching view stops that view's match.
            mMatchingViewHolder.setOnBackPressListener(() -> {
                mMatchingViewHolder.stopMatch();
            });
            mMatchingViewHolder.setConnectedListener(this);

        }

        // The holder already exists when startAutoMatch runs, so matchStatus and matchedUser
        // updates from the loop have a view to reach.
        mMatchingViewHolder.startMatch();
        mViewModel.startAutoMatch();

        // The event is sent even when the loop was already running and startAutoMatch ignored the
        // call.
        try {
            JSONObject eventValue = new JSONObject();
            eventValue.put("diamond", mViewModel.getGold());
            eventValue.put("match_index", LocalDataSourceImpl.getInstance().getHeartMatchIndex());
            AnalyticsTracker2.getInstance().sendEvent("heartbeat_click", eventValue);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void stopCountDown() {
        if (mHeartCountDownViewHolder != null) {
            mHeartCountDownViewHolder.stopCountDown();
        }
        mBinding.layoutStartMatch.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean handleOnBackPressed() {
        // The matching view gets the first chance to consume the back press; otherwise default
        // handling applies.
        if (mMatchingViewHolder != null && mMatchingViewHolder.handleOnBackPressed()) {
            return true;
        }
        return super.handleOnBackPressed();
    }

    public ShopPayViewModel mShopPayViewModel;


    @Override
    public Class<HeartMatchViewModel> onBindViewModel() {
        return HeartMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);

        mViewModel.matchStatus.observe(this, status -> {
            // Status updates are forwarded only while the matching view exists.
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.setMatchStatus(status);
            }
        });

        mViewModel.matchedUser.observe(this, seekMatchEntity -> {
            // A null user, which is the ViewModel's code-1000 outcome, is ignored here.
            if (seekMatchEntity == null) return;
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.setMatchedUser(seekMatchEntity);
            }
        });

        mViewModel.autoMatching.observe(this, isMatching -> {
            if (isMatching) {
                // INVISIBLE keeps the button's space in the layout while matching. When matching
                // stops, the button comes back unless the countdown is showing.
                mBinding.layoutStartMatch.setVisibility(View.INVISIBLE);
            } else {
                if (!isCountDownShowing()) {
                    mBinding.layoutStartMatch.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewModel.startMatchEvent.observe(this, aBoolean -> {
            if (aBoolean) startMatch();
        });

        mViewModel.heartLimitState.observe(this, state -> {
            // Only state 1 (limited) opens the countdown; 0 and the initial -1 leave the button as
            // it is.
            if (state == 1) startCountDown();
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.layoutStartMatch.setOnClickListener(v -> {
            // The tap goes through the event bus instead of calling startMatch, so it takes the
            // same start path as any other sender of this token.
            EventBus.getDefault().sendNoMsg("token_start_heart_match");
        });

        // A request from elsewhere to stop matching is handled as a back press on the matching
        // view, if one exists.
        EventBus.getDefault().register(this, "token_check_stop_match", () -> {
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.handleOnBackPressed();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // statusBarDarkFont(false) asks for light status-bar text while this tab is visible.
        StatusBarHelper.with(this).statusBarDarkFont(false).init();
        mBinding.animationView.resumeAnimation();
        mBinding.shimmerLayout.showShimmer(true);

        AnalyticsTracker2.getInstance().sendEvent("home_heatbeat_show");

    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.animationView.pauseAnimation();
        mBinding.shimmerLayout.hideShimmer();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMatchingViewHolder != null) {
            // Leaving the foreground stops the matching view's session before the view's own
            // onStop runs.
            mMatchingViewHolder.stopMatch();
            mMatchingViewHolder.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onConnected(RandomMatchEntity item, long randomId) {
        Bundle bundle = new Bundle();
        // The entity is passed as a Serializable under the key bundle_data.
        bundle.putSerializable("bundle_data", item);
        startContainerActivity(HeartMatchFragment.class.getCanonicalName(), bundle);
    }


    /**
     * When the countdown finishes, the button is shown again, the countdown holder is torn down
     * and the ViewModel clears its daily limit flag.
     */
    @Override
    public void onFinish() {
        mBinding.layoutStartMatch.setVisibility(View.VISIBLE);
        mHeartCountDownViewHolder.onDestroy();
        mViewModel.finishCountDown();
    }

    @Override
    public void startVipPage() {
        startActivity(MemberActivity.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The holder was built on the old view's container, so it is released and set to null;
        // startMatch builds a fresh one for the next view.
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onDestroy();
            mMatchingViewHolder = null;
        }
    }
}
