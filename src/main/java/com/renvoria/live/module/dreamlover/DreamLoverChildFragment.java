/*
 * Shows one tab of a paged, two-column grid of user cards, with a banner as the adapter header,
 * and fills it from the view model's LiveData. The type and page index come from the arguments.
 * The real adapter replaces an EmptyAdapter placeholder when the first list arrives, and that is
 * also when the loading pulse stops. When scrolling goes idle, a debounced online-status
 * subscription runs for the visible cards and a random card is picked for the A/B animation, both
 * through mHandler. Taps on a card lead to the profile page, an unlock, or the paid-call flow that
 * starts with a price dialog. The lifecycle callbacks resume and pause subscriptions, image
 * loading and the banner.
 */
package com.renvoria.live.module.dreamlover;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DecodeFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.BannerResponse;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.CommonBannerNoMarginBinding;
import com.renvoria.live.databinding.FragmentDreamLoverChildBinding;
import com.renvoria.live.databinding.ItemDreamLoverBinding;
import com.renvoria.live.manager.UserOnlineStatusManager;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.main.CommonBannerAdapter;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.pay.OtherSceneCallConfirmDialog;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.ui.base.adapter.BaseQuickHolder;
import com.renvoria.live.ui.base.adapter.EmptyAdapter;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import unnamed.DeepLinkHandler;
import unnamed.ImageLoader;
import unnamed.EventBus;
import unnamed.OnlineStatusListener;
import unnamed.TaskExecutor;
import unnamed.ChatSessionManager;
import unnamed.GenderGuideConfig;
import unnamed.DisplayUtils;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.AdapterModule;
import unnamed.ScreenUtils;
import unnamed.AvatarTransform;
import unnamed.BannerDataManager;
import unnamed.CountryUtils;
import unnamed.ClickListenerWrapper;

/**
 * The fragment is its own load-more, child-click, swipe-refresh and online-status listener, so the
 * adapter, the refresh layout and ChatSessionManager all call back into it.
 */
public class DreamLoverChildFragment extends CommonMvvmFragment<FragmentDreamLoverChildBinding, DreamLoverChildViewModel>
        implements OnLoadMoreListener, OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener, OnlineStatusListener {
    /**
     * Payload for partial rebinds; onBindViewHolder matches it against a boxed Integer and then
     * refreshes only the online-status views of a card.
     */
    public static final int ONLINE_STATUS_EVENT = 1;
    /**
     * Payload that makes onBindViewHolder call updateAbTestAnim, which reloads only the avatar and
     * animation state of a card.
     */
    public static final int AB_TEST_EVENT = 2;

    /**
     * Stays null until the first non-null list arrives in the dreamLovers observer, so
     * subscribeOnlineStatus and abTestAnim return early before that point. The manager set in
     * initView is not stored here.
     */
    public GridLayoutManager mGridLayoutManager;

    /**
     * Inflated in initAdapter and added as the adapter header, so every notify call adds
     * getHeaderLayoutCount() to a data index to get the adapter position.
     */
    public CommonBannerNoMarginBinding mCommonBannerNoMarginBinding;
    public DreamLoverAdapter mAdapter;
    /**
     * Data index of the card most recently flagged by abTestAnim; -1 means no card has been picked
     * yet.
     */
    public int oldRandomPosition = -1;

    /**
     * Fades the loading view from 0 to 1 over 800 ms and back, so one full pulse takes 1.6 s, and
     * repeats until stopLoadingAlphaAnim cancels it.
     */
    private void startLoadingAlphaAnim() {
        mBinding.loadingView.setVisibility(View.VISIBLE);
        mLoadingAnimator = ObjectAnimator.ofFloat(mBinding.loadingView, View.ALPHA, 0, 1F);
        mLoadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mLoadingAnimator.setInterpolator(new LinearInterpolator());
        mLoadingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mLoadingAnimator.setDuration(800);
        mLoadingAnimator.start();
    }

    /**
     * The null check allows this to run when no pulse was started, for example when data arrives
     * with no earlier state 0. Clearing the field lets a later start build a new animator.
     */
    private void stopLoadingAlphaAnim() {
        mBinding.loadingView.setVisibility(View.GONE);
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
            mLoadingAnimator = null;
        }
    }

    /**
     * Tab type read from the arguments: 1 maps to the "new" source, 0 to "hot" and any other value
     * to "godness". It also selects the profile and call origin codes.
     */
    public int type;
    /**
     * Page index read from the arguments; onCreateView stores it as the root view tag.
     */
    public int pageIndex;

    public ObjectAnimator mLoadingAnimator;

    /**
     * pageNode is passed to the base class and later used for the profile bundle and the call
     * dialogs.
     */
    public DreamLoverChildFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Stores type under "bundle_data" and pageIndex under "data". initParam reads them back with
     * the same keys, so those keys must match.
     */
    public static DreamLoverChildFragment create(int type, int pageIndex, String pageNode) {
        DreamLoverChildFragment dreamLoverChildFragment = new DreamLoverChildFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_data", type);
        bundle.putInt("data", pageIndex);
        dreamLoverChildFragment.setArguments(bundle);
        return dreamLoverChildFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is tagged with pageIndex, boxed as an Integer.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        inflate.setTag(pageIndex);
        return inflate;
    }

    @Override
    public void initParam() {
        super.initParam();
        // With no arguments, type and pageIndex keep their default of 0, so the tab acts as "hot".
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("bundle_data");
            pageIndex = arguments.getInt("data");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A placeholder adapter is installed first. The loadState and dreamLovers observers
        // compare getAdapter() with mAdapter to tell that no data has loaded yet.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerView.setAdapter(new EmptyAdapter());

        mBinding.refreshLayout.setOnRefreshListener(this);
        // Builds mAdapter and its banner header now but does not attach it; the first data
        // emission attaches it.
        initAdapter();

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling settles, the visible cards are resubscribed after a 1 s debounce
                // and the A/B pick is rescheduled. Repeated settles within that second push both
                // back.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    subscribeOnlineStatusDelay();
                    abTest();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // computeVerticalScrollOffset is the distance scrolled in pixels. On a 2000 px
                // screen the refresh icon appears once the offset passes 4000 px. This relies on
                // the host being a MainActivity.
                final int scrollDistance = mBinding.recyclerView.computeVerticalScrollOffset();
                if (scrollDistance > ScreenUtils.getScreenHeight() * 2) {
                    ((MainActivity) mActivity).showRefreshIv();
                }
            }
        });
        // Registers for onlineStatusChanged callbacks; onDestroyView removes the registration.
        ChatSessionManager.getInstance().addOnlineStatusHandler(this);

        // Both blur events flip mBlurEnable and rebind every adapter position, header included,
        // using the online-status payload.
        EventBus.getDefault().register(this, "token_dream_blur_disable", () -> {
            mBlurEnable = false;
            if (mAdapter != null) {
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), ONLINE_STATUS_EVENT);
            }
        });
        EventBus.getDefault().register(this, "token_dream_blur_enable", () -> {
            mBlurEnable = true;
            if (mAdapter != null) {
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), ONLINE_STATUS_EVENT);
            }
        });

        // Shows the banner at once if banner data is already cached; otherwise it waits for the
        // "token_banner_update" event.
        checkLocalBannerData();
    }

    /**
     * The cache check uses LocalDataSourceImpl, while initBannerData reads its list from
     * BannerDataManager.
     */
    private void checkLocalBannerData() {
        LocalDataSourceImpl localDataSource = LocalDataSourceImpl.getInstance();
        if (localDataSource.getBannerData() != null) {
            initBannerData();
        } else {
            EventBus.getDefault().register(this, "token_banner_update", () -> {
                initBannerData();
            });
        }
    }

    /**
     * Auto load-more calls onLoadMore when the list nears its end; pageState may turn this off
     * later.
     */
    private void initAdapter() {
        mAdapter = new DreamLoverAdapter();
        BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(this);
            loadMoreModule.setAutoLoadMore(true);
        }
        mAdapter.setOnItemChildClickListener(this);
        mCommonBannerNoMarginBinding = CommonBannerNoMarginBinding.inflate(getLayoutInflater());
        // Because the banner is the adapter header, the header count here is 1 and data index i
        // sits at adapter position i + 1.
        mAdapter.addHeaderView(mCommonBannerNoMarginBinding.getRoot());

    }

    @Override
    public Class<DreamLoverChildViewModel> onBindViewModel() {
        return DreamLoverChildViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_dream_lover_child;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The type is set before any observer is registered, so the view model knows which list to
        // fetch.
        mViewModel.setType(type);
        // State 0 starts the pulse only while the placeholder adapter is still attached, so later
        // reloads show no pulse.
        mViewModel.loadState.observe(this, state -> {
            switch (state) {
                case 0:
                    RecyclerView recyclerView = mBinding.recyclerView;
                    if (recyclerView.getAdapter() != mAdapter) {
                        startLoadingAlphaAnim();
                    }
                    break;
                // States 3 and 4 stop the host's refresh animation and reschedule the A/B pick.
                // They have no break, so they also run the state 2 steps below.
                case 3:
                case 4:
                    ((MainActivity) mActivity).stopRefreshAnim();
                    abTest();
                case 2:
                    // Finishes the load-more footer and hides the swipe spinner for states 2, 3
                    // and 4; any other state is ignored.
                    BaseLoadMoreModule module = mAdapter.getLoadMoreModule();
                    if (module != null) {
                        module.loadMoreComplete();
                    }
                    mBinding.refreshLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }
        });

        // A value of 1 turns auto load-more on. A value of 0 turns it off and shows the end
        // footer. Other positive values turn it off without the footer, and negative values change
        // nothing.
        mViewModel.pageState.observe(this, pageState -> {
            if (pageState >= 0) {
                BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
                if (loadMoreModule != null) {
                    loadMoreModule.setAutoLoadMore(pageState == 1);
                    loadMoreModule.setEnableLoadMore(pageState == 1);
                }
                if (pageState == 0 && loadMoreModule != null) {
                    loadMoreModule.loadMoreEnd();
                }
            }
        });
        // The first non-null list swaps in the real adapter and a new grid manager. That manager
        // is the only one stored in mGridLayoutManager.
        mViewModel.dreamLovers.observe(this, dreamLovers -> {
            if (dreamLovers != null && mBinding.recyclerView.getAdapter() != mAdapter) {
                mGridLayoutManager = new GridLayoutManager(getContext(), 2);
                mBinding.recyclerView.setLayoutManager(mGridLayoutManager);
                mBinding.recyclerView.setAdapter(mAdapter);
                stopLoadingAlphaAnim();
            }
            if (null != dreamLovers) {
                // addData appends, so each emission adds one page after the cards already shown.
                mAdapter.addData(dreamLovers);
                subscribeOnlineStatusDelay();
            } else {
                // A null emission empties the adapter's backing list in place.
                mAdapter.getData().clear();
            }
            refreshVipGuide();
        });

        // A uid greater than 0 reveals that card; any emission, including 0, rechecks the VIP
        // guide.
        mViewModel.unlockedUid.observe(this, data -> {
            if (data > 0) {
                mAdapter.unlockSuccess(data);
            }
            refreshVipGuide();
        });
        // When the view model reports the unlock limit, the membership page opens, as it does for
        // a locked tap by a non-VIP user.
        mViewModel.unlockLimitReached.observe(this, data -> {
            if (data) {
                clickVip();
            }
        });

        // A VIP result of 1 reveals every loaded card and rebinds the whole list. Any other result
        // leaves the cards as they are.
        mViewModel.getVipLiveResult().observe(this, response -> {
            if (response != null && response.getIsVip() == 1) {
                if (mAdapter != null) {
                    for (DreamLoverResponseData.DreamLoverResponse dreamLover : mAdapter.getData()) {
                        dreamLover.setShow(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Hides the guide only on tabs other than type 0 and only for VIP users. Nothing here shows it
     * again.
     */
    private void refreshVipGuide() {
        if (type != 0 && mViewModel.isVipUser()) {
            mBinding.vipGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the membership page with the GENDER entry and the DREAM_LOVER_LOCK source.
     */
    private void clickVip() {
        MemberActivity.start(getActivity(), true, MemberData.GENDER.ordinal(), TGAConstant.PayVipFrom.DREAM_LOVER_LOCK);
    }

    @Override
    public void onLoadMore() {
        mViewModel.loadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshVipGuide();
        // Subscribes straight away rather than after the 1 s delay, so returning to the tab
        // refreshes online status at once.
        subscribeOnlineStatus();
        abTest();
        ImageLoader.with(this).resumeRequests();
        try {
            String source;
            // Uses the same type-to-source mapping as sendItemClickEvent. A JSON or tracker
            // exception is only logged, so onResume still finishes.
            if (type == 1) {
                source = "new";
            } else if (type == 0) {
                source = "hot";
            } else {
                source = "godness";
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            AnalyticsTracker2.getInstance().sendEvent("home_discover_show", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }

        // The banner autoplay starts only when its content is visible, which mirrors the stop in
        // onPause.
        if (mCommonBannerNoMarginBinding.contentLayout.getVisibility() == View.VISIBLE) {
            mCommonBannerNoMarginBinding.banner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // unSubscribeOnlineStatus also cancels any pending debounced subscribe, so nothing
        // subscribes while the fragment is paused.
        unSubscribeOnlineStatus();
        ImageLoader.with(this).pauseRequests();
        // Cancels a pending A/B pick so no card starts animating while the tab is paused.
        mHandler.removeCallbacks(pendingABTestAnim);
        if (mCommonBannerNoMarginBinding.contentLayout.getVisibility() == View.VISIBLE) {
            mCommonBannerNoMarginBinding.banner.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The VIP observer and the online-status handler are removed when the view goes away. The
        // observers registered with this fragment as owner are not removed here.
        mViewModel.getVipLiveResult().removeObservers(this);
        ChatSessionManager.getInstance().removeOnlineStatusHandler(this);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position is a data index, not an adapter position; the gifView listener subtracts the
        // header count so it passes the same kind of index.
        DreamLoverResponseData.DreamLoverResponse response = mAdapter.getItem(position);
        if (null == response) {
            return;
        }
        // The action codes are "2" for avatar, "1" for unlock and "3" for video call. Any other
        // child view, such as gifView, keeps "0" and is only logged.
        String action = "0";
        int id = view.getId();
        if (id == R.id.avatar) {
            action = "2";
            int from;
            // The profile origin codes are 3, 1 and 2 for types 1, 0 and other. They differ from
            // the 5, 3 and 4 that getFrom gives for calls.
            if (type == 1) {
                from = 3;
            } else if (type == 0) {
                from = 1;
            } else {
                from = 2;
            }
            startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                    ProfileFragment.createBundle(IMUserFactory.createIMUser(response), from, pageNode,
                            ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL));
        } else if (id == R.id.unlockBtn) {
            action = "1";
            // Only VIP users can unlock; the result comes back through the unlockedUid or
            // unlockLimitReached observers.
            if (mViewModel.isVipUser()) {
                mViewModel.unlockDreamUser(response.getUid());
            } else {
                clickVip();
            }
        } else if (id == R.id.videoCallBtn) {
            action = "3";
            checkStartMediaCall(position, response);
        }
        sendItemClickEvent(response, action, position);

    }

    /**
     * Online status 0 is logged as "offline", 1 as "online" and any other value as "busy". A
     * failure while building the event is logged and the click goes ahead.
     */
    private void sendItemClickEvent(DreamLoverResponseData.DreamLoverResponse response, String action, int position) {
        try {
            JSONObject object = new JSONObject();
            object.put("to_uid", String.valueOf(response.getUid()));
            object.put("vip", mViewModel.isVipUser());
            object.put("diamond", mViewModel.getGold());
            object.put("action", action);
            object.put("daily_unlock", GenderGuideConfig.get().getDreamLoverUnlockCount());
            object.put("source", type == 1 ? "new" : type == 0 ? "hot" : "godness");

            if (response.getOnlineStatus() == 0) {
                object.put("status", "offline");
            } else if (response.getOnlineStatus() == 1) {
                object.put("status", "online");
            } else {
                object.put("status", "busy");
            }
            AnalyticsTracker2.getInstance().sendEvent("discover_item_click", object);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    @Override
    public void onRefresh() {
        mViewModel.fetch();
    }

    /**
     * Public refresh entry point. It fetches, jumps to the top and shows the spinner, which
     * loadState 2, 3 or 4 hides again. The null check skips all of this before the view model is
     * bound.
     */
    public void onRefreshPage() {
        if (mViewModel != null) {
            mViewModel.fetch();
            mBinding.recyclerView.getLayoutManager().scrollToPosition(0);
            mBinding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> entityList) {
        // Updates are dropped while no cards are loaded; each entry in the list is matched on its
        // own.
        if (mAdapter != null && !mAdapter.getData().isEmpty()) {
            for (SubOnlineStatusInfo infoEntity : entityList) {
                notifyItemOnlineStatus(infoEntity);
            }
        }
    }

    /**
     * Searches linearly by uid and stops at the first match, so a duplicated uid updates only its
     * first card. The rebind uses the payload, so only the status views change.
     */
    private void notifyItemOnlineStatus(SubOnlineStatusInfo infoEntity) {
        try {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                DreamLoverResponseData.DreamLoverResponse loverResponse = mAdapter.getItem(i);
                if (null != loverResponse && infoEntity.getUid() == loverResponse.getUid()) {
                    loverResponse.setOnlineStatus(infoEntity.getType());
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount(), ONLINE_STATUS_EVENT);
                    break;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Schedules the pick only when the user config exists and its A/B flag is 1.
     */
    private void abTest() {
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        if (userConfig != null && userConfig.getAbTestGif() == 1) {
            abTestAnimDelay();
        }
    }

    /**
     * The layout id 0 in the constructor is not used for inflation; onCreateDefViewHolder builds
     * holders from the view binding.
     */
    public class DreamLoverAdapter extends BaseQuickAdapter<DreamLoverResponseData.DreamLoverResponse,
            BaseViewHolder> implements AdapterModule {

        public DreamLoverAdapter() {
            super(0);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, @Nullable DreamLoverResponseData.DreamLoverResponse item) {
            // The header holder is not a DreamLoverViewHolder and skips this branch. Each card
            // registers the three clickable ids and gets its click listeners bound on every bind.
            if (helper instanceof DreamLoverViewHolder) {
                ((DreamLoverViewHolder) helper).convert(item);
                addChildClickViewIds(R.id.avatar);
                addChildClickViewIds(R.id.unlockBtn);
                addChildClickViewIds(R.id.videoCallBtn);
                bindViewClickListener(helper, helper.getItemViewType());
            }
        }

        @NotNull
        @Override
        public BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
            return new DreamLoverViewHolder(ItemDreamLoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
        }

        /**
         * getDefItemCount counts data items only, so i is a data index and gets the header count
         * added before the notify. The notify has no payload, so the card is fully rebound through
         * convert.
         */
        public void unlockSuccess(long uid) {
            try {
                final int dreamLoverCount = getDefItemCount();
                for (int i = 0; i < dreamLoverCount; i++) {
                    DreamLoverResponseData.DreamLoverResponse response = getItem(i);
                    if (response == null) {
                        continue;
                    }
                    if (response.getUid() == uid) {
                        response.setShow(true);
                        notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
                        break;
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }

        @Override
        public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
            // Each payload entry is compared with a boxed Integer 1 or 2, so it must be that exact
            // type to match. A payload of 1 refreshes the status views and 2 refreshes the avatar
            // and animation.
            super.onBindViewHolder(holder, position, payloads);
            if (holder instanceof DreamLoverViewHolder) {
                for (Object obj : payloads) {
                    if (obj != null && obj.equals(ONLINE_STATUS_EVENT)) {
                        ((DreamLoverViewHolder) holder).updateOnlineStatus();
                    }

                    if (obj != null && obj.equals(AB_TEST_EVENT)) {
                        ((DreamLoverViewHolder) holder).updateAbTestAnim();
                    }
                }
            }
        }
    }

    /**
     * Debounces the A/B pick: every call within 1 s moves the run back by another full second.
     */
    public void abTestAnimDelay() {
        mHandler.removeCallbacks(pendingABTestAnim);
        mHandler.postDelayed(pendingABTestAnim, 1000 * 1);
    }

    /**
     * Works in data indices by subtracting the header count from the visible range. It clears the
     * flag on every previously flagged card with the A/B payload, then flags one random visible
     * card. Any exception is only logged.
     */
    public void abTestAnim() {
        mHandler.removeCallbacks(pendingABTestAnim);
        try {
            if (null == mGridLayoutManager || null == mAdapter) {
                return; // 如果没有初始化RecyclerView或数据为null，则直接返回
            }
            int endIdx = mGridLayoutManager.findLastVisibleItemPosition() - mAdapter.getHeaderLayoutCount();
            int startIdx = mGridLayoutManager.findFirstVisibleItemPosition() - mAdapter.getHeaderLayoutCount();
            Random random = new Random();
            // For example, with positions 3 to 8 visible and one header, startIdx is 2 and endIdx
            // is 7. nextInt(7) gives 0 to 6, mod 6 gives 0 to 5, and adding 2 gives 2 to 7.
            int randomInt = random.nextInt(endIdx) % (endIdx - startIdx + 1) + startIdx;
            List<DreamLoverResponseData.DreamLoverResponse> originData = mAdapter.getData();
            for (int i = 0; i < originData.size(); i++) {
                DreamLoverResponseData.DreamLoverResponse dreamLoverResponse = originData.get(i);
                if (dreamLoverResponse.isAdTestAnim()) {
                    dreamLoverResponse.setAdTestAnim(false);
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount(), AB_TEST_EVENT);
                }
            }
            DreamLoverResponseData.DreamLoverResponse response = originData.get(randomInt);
            response.setAdTestAnim(true);
            mAdapter.notifyItemChanged(randomInt + mAdapter.getHeaderLayoutCount(), AB_TEST_EVENT);
            oldRandomPosition = randomInt;
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Starts false and is flipped only by the two blur events registered in initView.
     */
    public boolean mBlurEnable = false;

    /**
     * Binds one card: name, country, online status, and the avatar or animation. It checks the
     * fragment's resumed state to start or stop WebP animation.
     */
    public class DreamLoverViewHolder extends BaseQuickHolder<DreamLoverResponseData.DreamLoverResponse, ItemDreamLoverBinding> {
        public DreamLoverAdapter adapter;
        public AvatarTransform imageTransform = new AvatarTransform();

        public DreamLoverViewHolder(ItemDreamLoverBinding dataBinding, DreamLoverAdapter adapter) {
            super(dataBinding);
            this.adapter = adapter;
        }

        @Override
        public void convert(DreamLoverResponseData.DreamLoverResponse item) {
            super.convert(item);
            if (TextUtils.isEmpty(item.getName())) {
                // An empty name falls back to the uid, for example "USER ID:123", formatted with
                // Locale.US so the digits stay ASCII.
                binding.userName.setText(String.format(Locale.US, "USER ID:%d", item.getUid()));
            } else {
                binding.userName.setText(item.getName());
            }
            String country = item.getCountry();
            binding.countryName.setText(CountryUtils.getCountryNameSafety(context, country));
            binding.countryFlag.setImageBitmap(CountryUtils.getCountryBitmapSafety(context, country));
            updateOnlineStatus();

            // Forwards gifView taps to the adapter's child listener with the data index.
            // onItemChildClick handles none of the three ids for this view, so the tap is only
            // logged with action "0".
            binding.gifView.setOnClickListener(new ClickListenerWrapper(v -> {
                OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
                if (listener != null) {
                    listener.onItemChildClick(adapter, v, getAdapterPosition() - adapter.getHeaderLayoutCount());
                }
            }));
            updateAbTestAnim();
            updateAnimator();
        }

        private void updateAbTestAnim() {
            // Posted through TaskExecutor, so data is checked again inside the task.
            TaskExecutor.runOnUIThread(() -> {
                if (data == null) return;
                UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();
                // A revealed card hides the lock. With the A/B flag at 1, only the flagged card
                // plays and loads its gif, or the medium avatar if there is no gif. Every other
                // card is paused at frame 0 and shows the static avatar.
                if (data.isShow()) {
                    binding.lockLayout.setVisibility(View.GONE);
                    binding.gifView.setVisibility(View.VISIBLE);
                    String model;
                    if (userConfig.getAbTestGif() == 1) {
                        //假设ab实验已经打开
                        if (data.isAdTestAnim()) {
                            //如果是对应位置显示gif
                            binding.gifView.playAnimation();
                            model = (TextUtils.isEmpty(data.getGif()) ? CountryUtils.getMediumAvatar(data.getAvatar()) : data.getGif());
                        } else {
                            //如果是其他位置, 显示图片
                            binding.gifView.pauseAnimation();
                            binding.gifView.setProgress(0);
                            model = CountryUtils.getMediumAvatar(data.getAvatar());
                        }
                    } else {
                        model = TextUtils.isEmpty(data.getGif()) ? CountryUtils.getMediumAvatar(data.getAvatar()) : data.getGif();
                    }
                    ImageLoader.with(DreamLoverChildFragment.this)
                            .load(model)
                            .transform(imageTransform)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(imageTransform))
                            .into(binding.avatar);
                } else {
                    // A locked card shows the lock overlay and loads the image decoded at only 3
                    // by 4 dp, in RGB_565 at quality 50.
                    binding.lockLayout.setVisibility(View.VISIBLE);
                    binding.gifView.setVisibility(View.INVISIBLE);
                    ImageLoader.with(DreamLoverChildFragment.this)
                            .load(TextUtils.isEmpty(data.getGif()) ? CountryUtils.getMediumAvatar(data.getAvatar()) : data.getGif())
                            .override(DisplayUtils.dp2px(3), DisplayUtils.dp2px(4))
                            .format(DecodeFormat.PREFER_RGB_565)
                            .encodeQuality(50)
                            .transform(imageTransform)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(imageTransform))
                            .into(binding.avatar);
                }
            });
        }

        /**
         * 把drawable动画对象和fragment的生命周期绑定
         */
        public void updateAnimator() {
            // Checks whatever drawable the avatar holds at this moment: a WebP animation runs only
            // while the fragment is resumed and is stopped otherwise. Non-WebP drawables are left
            // alone.
            Drawable drawable = binding.avatar.getDrawable();
            if (drawable instanceof WebpDrawable) {
                WebpDrawable webpDrawable = (WebpDrawable) drawable;
                if (DreamLoverChildFragment.this.isResumed()) {
                    if (!webpDrawable.isRunning()) {
                        webpDrawable.start();
                    }
                } else {
                    webpDrawable.stop();
                }
            }
        }

        public void updateOnlineStatus() {
            //在线状态显示
            DreamLoverResponseData.DreamLoverResponse response = this.data;
            if (null != response) {
                // Status 0 hides the badge. Status 1 shows the online text with the toggle
                // activated. Any other value shows the busy text with the toggle not activated.
                if (response.getOnlineStatus() == 0) {
                    binding.onlineStatusLayout.setVisibility(View.GONE);
                } else {
                    binding.onlineStatusLayout.setVisibility(View.VISIBLE);
                    if (data.getOnlineStatus() == 1) {
                        binding.onlineStatusText.setText(R.string.online_tip);
                    } else {
                        binding.onlineStatusText.setText(R.string.busy_tip);
                    }
                    binding.onlineToggle.setActivated(data.getOnlineStatus() == 1);
                }
            }
        }
    }

    /**
     * A single stored Runnable so that removeCallbacks in abTestAnimDelay, abTestAnim and onPause
     * can cancel the same pending post.
     */
    public Runnable pendingABTestAnim = this::abTestAnim;

    /**
     * Debounces the subscription the same way: calls within 1 s push it back, and only the last
     * call runs.
     */
    public void subscribeOnlineStatusDelay() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        mHandler.postDelayed(pendingSubscribeOnlineStatus, 1000 * 1);
    }

    //刷新在线状态
    public Handler mHandler = new Handler();
    /**
     * mHandler uses the looper of the thread that built the fragment, and it runs both this
     * Runnable and pendingABTestAnim.
     */
    public Runnable pendingSubscribeOnlineStatus = this::subscribeOnlineStatus;

    /**
     * Collects the uids of the visible cards into a Set, so duplicates are subscribed once, and
     * skips users whose userType is 1. An empty set makes no subscribe call.
     */
    public void subscribeOnlineStatus() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        try {
            if (null == mGridLayoutManager || null == mAdapter) {
                return; // 如果没有初始化RecyclerView或数据为null，则直接返回
            }
            int endIdx = mGridLayoutManager.findLastVisibleItemPosition() - mAdapter.getHeaderLayoutCount();
            int startIdx = mGridLayoutManager.findFirstVisibleItemPosition() - mAdapter.getHeaderLayoutCount();
            Set<Long> uidList = new HashSet<>();
            // startIdx can be -1 while the header is visible. The null check skips whatever
            // getItemOrNull returns for an index outside the data.
            for (int i = startIdx; i <= endIdx; i++) {
                DreamLoverResponseData.DreamLoverResponse response = mAdapter.getItemOrNull(i);
                if (null != response && response.getUserType() != 1) {
                    uidList.add(response.getUid());
                }
            }

            if (!uidList.isEmpty()) {
                UserOnlineStatusManager.get().subscribe(uidList, this, true);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Cancels the pending debounced subscribe first, then drops every subscription registered
     * under this fragment.
     */
    public void unSubscribeOnlineStatus() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        UserOnlineStatusManager.get().unSubscribeByScene(this);
    }

    private void initBanner(ArrayList<BannerResponse.Data> banner) {
        // Auto-looping is turned on only when there is more than one banner; a single banner stays
        // still.
        mCommonBannerNoMarginBinding.banner.isAutoLoop(banner.size() > 1);
        CommonBannerAdapter adapter = new CommonBannerAdapter(banner);
        // A tap logs "banner_click" with the banner id, its location and jump link, then opens the
        // jump link. A failure is only logged.
        adapter.setOnBannerListener(((data, position) -> {
            try {
                JSONObject jsonInner = new JSONObject();
                jsonInner.put("banner_id", String.valueOf(data.getId()));
                jsonInner.put("from", String.valueOf(data.getLocation()));
                jsonInner.put("h5_url", data.getJumpLink());
                AnalyticsTracker2.getInstance().sendEvent("banner_click", jsonInner);
                DeepLinkHandler.get().handleMessage(mActivity, data.getJumpLink(), data.getTitle());
            } catch (Exception e) {
                LogUtils.e(AnalyticsTracker2.TAG, e);
            }
        }));
        try {
            ArrayList<String> bannerIDList = new ArrayList<>();
            for (int i = 0; i < banner.size(); i++) {
                String id = String.valueOf(banner.get(i).getId());
                bannerIDList.add(id);
            }
            JSONObject jsonInner = new JSONObject();
            jsonInner.put("banner_id_list", bannerIDList);
            // banner.get(0) is reached only with a non-empty list, because initBannerData calls
            // this only when the size is above 0.
            jsonInner.put("from", banner.get(0).getLocation());
            AnalyticsTracker2.getInstance().sendEvent("banner_show", jsonInner);
        } catch (Exception e) {
            LogUtils.e(AnalyticsTracker2.TAG, e);
        }

        mCommonBannerNoMarginBinding.banner.setIndicator(mCommonBannerNoMarginBinding.indicator, false);
        mCommonBannerNoMarginBinding.banner.setAdapter(adapter);
    }

    private void initBannerData() {
        ArrayList<BannerResponse.Data> banner = BannerDataManager.getInstance().getBannerData(4);
        // An empty list leaves the header at its inflated visibility, and initBanner is not
        // called.
        if (banner.size() > 0) {
            initBanner(banner);
            mCommonBannerNoMarginBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void checkStartMediaCall(final int position, final DreamLoverResponseData.DreamLoverResponse response) {
        // A VIP intercept opens membership with the VIDEO_CALL entry and shows no price dialog.
        if (mViewModel.isVipIntercept()) {
            MemberActivity.start(getActivity(), true, MemberData.VIDEO_CALL.ordinal(), TGAConstant.PayVipFrom.DREAM_LOVER_LOCK);
            return;
        }
        final RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode,
                IMUserFactory.createIMUser(response), ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL, getFrom());
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceFailure() {
            }

            @Override
            public void onPriceSuccess(int priceOneMinute, int freeTime) {
                // The call goes ahead only if the gold balance covers one minute. For example, 50
                // gold against a price of 60 shows the not-enough dialog, while 60 or more either
                // asks for confirmation or starts the call directly. A price failure does nothing.
                if (mViewModel.getGold() >= priceOneMinute) {
                    if (mViewModel.isDreamLoverCallConfirmPrice()) {
                        showVideoCallConfirmPrice(response, position, priceOneMinute, freeTime);
                    } else {
                        startMediaCallDirect(response, position, priceOneMinute, freeTime);
                    }
                } else {
                    showVideoCallNotEnough(response, priceOneMinute);
                }
            }
        });

        dialog.show(getFragmentManager(), "RequestCallPriceDialog");
    }

    private void showVideoCallConfirmPrice(DreamLoverResponseData.DreamLoverResponse response, int position, int
            priceOneMinute, int freeTime) {
        // Confirming this dialog starts the call with the same price and free time that the price
        // dialog returned.
        BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(pageNode,
                TGAConstant.PayDiamondFrom.UNKNOWN, ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL,
                IMUserFactory.createIMUser(response), priceOneMinute);
        dialog.setDialogConfirmListener(confirmedDialog -> startMediaCallDirect(response, position, priceOneMinute, freeTime));
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    private void showVideoCallNotEnough(DreamLoverResponseData.DreamLoverResponse response, int priceOneMinute) {
        // Uses the same dialog class but sets no confirm listener here, so this path never starts
        // a call itself.
        BaseDialogFragment baseDialogFragment = OtherSceneCallConfirmDialog.create(pageNode,
                TGAConstant.PayDiamondFrom.UNKNOWN, ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL,
                IMUserFactory.createIMUser(response),
                priceOneMinute);
        baseDialogFragment.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * Call origin code: 5 for type 1, 3 for type 0 and 4 for any other type.
     */
    private int getFrom() {
        int from;
        if (type == 1) {
            from = 5;
        } else if (type == 0) {
            from = 3;
        } else {
            from = 4;
        }
        return from;
    }

    private void startMediaCallDirect(DreamLoverResponseData.DreamLoverResponse response, int position, int priceOneMinute, int freeTime) {
        // The call bundle carries the wrapped user and a tracker with the origin code, the
        // per-minute price and the free time.
        Bundle callFragmentBundle = CallFragment.createBundle(
                IMUserFactory.createLiveWrapperUser(IMUserFactory.createIMUser(response),
                        ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL),
                new VideoCallTrackerInfo(getFrom(), priceOneMinute, freeTime));

        startContainerActivity(CallFragment.class.getCanonicalName(), callFragmentBundle);
    }

}
