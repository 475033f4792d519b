/*
 * Shows one language tab of a paged grid of hosts and starts paid video calls from it. The view
 * model's loadState, hasMoreState and records LiveData drive the screen. A placeholder adapter and
 * a pulsing loading grid are shown until the first records arrive. Then FairyBoardAdapter takes
 * over, and each batch is deduplicated by uid before it is appended. Whenever scrolling settles or
 * data lands, the visible rows are subscribed for online status and logged as exposures after a
 * one-second debounce. Status pushes come back through onlineStatusChanged as partial item
 * updates.
 */
package com.renvoria.live.module.fairyboard;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.FairyBoardResponseData;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.databinding.FragmentFairyBoardChildBinding;
import com.renvoria.live.databinding.ItemFairyBoardStyleAvatarBinding;
import com.renvoria.live.databinding.ItemFairyBoardStyleVideoBinding;
import com.renvoria.live.manager.UserOnlineStatusManager;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.pay.OtherSceneCallConfirmDialog;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.ui.base.adapter.BaseQuickHolder;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import unnamed.CountryUtils;
import unnamed.ClickListenerWrapper;
import unnamed.EventBus;
import unnamed.ImageLoader;
import unnamed.ChatSessionManager;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.AvatarTransform;
import unnamed.ExposureTracker;
import unnamed.AdapterModule;
import unnamed.OnlineStatusListener;

/**
 * Listens to online-status pushes, item child clicks, pull-to-refresh and load-more. All four feed
 * the view model or update the adapter in place.
 */
public class FairyBoardChildFragment extends CommonMvvmFragment<FragmentFairyBoardChildBinding,
        FairyBoardChildViewModel> implements OnlineStatusListener, OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    /**
     * Payload passed to notifyItemChanged so onBindViewHolder refreshes only the status badge
     * instead of rebinding the whole item.
     */
    public static final int ONLINE_STATUS_EVENT = 1;

    /**
     * Read from the view model in initView. It supplies the call source number, the shop style
     * flag and the item click action.
     */
    public UserConfigResponse mUserConfig;
    /**
     * Read from the "data" argument and set as the root view's tag in onCreateView.
     */
    public int pageIndex;
    /**
     * Read from the "bundle_data" argument; used as the analytics tag and as the exposure key for
     * this tab.
     */
    public String language;
    /**
     * Non-null only while the loading grid is pulsing; stopLoadingAlphaAnim cancels it and clears
     * it.
     */
    public ObjectAnimator mLoadingAnimator;
    /**
     * Created once in initView. It is attached to commentList only when the first non-null records
     * list arrives.
     */
    public FairyBoardAdapter mAdapter;
    /**
     * Stays null until the real adapter is attached; subscribeOnlineStatus returns early while it
     * is null.
     */
    public GridLayoutManager mGridLayoutManager;
    /**
     * Handler for the main thread that posts the debounced subscription.
     */
    public Handler mHandler = new Handler();
    /**
     * Read from the "bundle_language" argument and passed to the view model alongside language.
     */
    public String languages;
    /**
     * Stored once as a field so removeCallbacks can find and cancel the same Runnable instance
     * that was posted.
     */
    public Runnable pendingSubscribeOnlineStatus = this::subscribeOnlineStatus;

    /**
     * Checks VIP gating, then asks for the call price. Based on the returned price and the gold
     * balance, it goes to a confirm dialog, a direct call or a not-enough dialog.
     */
    private void checkStartMediaCall(FairyBoardResponseData.FairyBoardResponse response) {
        // Users stopped by the VIP check are sent to the membership screen and no price is
        // requested.
        if (mViewModel.isVipIntercept()) {
            MemberActivity.start(getActivity(), true, MemberData.GENDER.ordinal(), TGAConstant
                    .PayVipFrom.DEFAULT);
            return;
        }

        // Style 0 maps to source 16 and any other style to 17. startMediaCallDirect uses the same
        // rule for its tracker info.
        int source = mUserConfig.getFairyBoardStyle() == 0 ? 16 : 17;
        RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode,
                IMUserFactory.createIMUser(response),
                ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD,
                source);

        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int payPrice) {
                // Only price is compared with gold; payPrice is passed on to the call. For
                // example, gold 50 and price 60 opens the not-enough dialog, while gold 60 and
                // price 60 continues.
                if (mViewModel.getGold() >= price) {
                    if (mViewModel.isDreamLoverCallConfirmPrice()) {
                        showVideoCallConfirmPrice(response, price, payPrice);
                    } else {
                        startMediaCallDirect(response, payPrice);
                    }
                } else {
                    showVideoCallNotEnough(response, price);
                }
            }

            // A failed price request does nothing here, so no dialog or call follows.
            @Override
            public void onPriceFailure() {

            }
        });
        dialog.show(getFragmentManager(), "RequestCallPriceDialog");
    }

    /**
     * Note the key mapping: the languages parameter goes under "bundle_language", language under
     * "bundle_data", and pageIndex under "data"; initParam reads them back the same way.
     */
    public static FairyBoardChildFragment create(String languages, String language, int pageIndex, String pageNode) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_language", languages);
        bundle.putString("bundle_data", language);
        bundle.putInt("data", pageIndex);
        FairyBoardChildFragment fragment = new FairyBoardChildFragment(pageNode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FairyBoardChildFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return 2131493052;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments, all three fields keep their defaults: null strings and pageIndex
            // 0.
            language = arguments.getString("bundle_data");
            pageIndex = arguments.getInt("data");
            languages = arguments.getString("bundle_language");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Must run before any click or call path, since those read mUserConfig without a null
        // check.
        mUserConfig = mViewModel.getUserConfig();

        // commentList starts with a placeholder adapter. The loadState observer compares against
        // mAdapter to tell whether real data has been shown yet.
        mBinding.commentList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.commentList.setAdapter(new FairyBoardEmptyAdapter());
        mBinding.refreshLayout.setOnRefreshListener(this);
        initAdapter();
        // On each idle scroll state, schedules a status subscription and may re-enable auto
        // load-more.
        mBinding.commentList.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView
                .OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull androidx.recyclerview.widget.RecyclerView
                                                     recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeOnlineStatusDelay();
                    try {
                        // The cast and lookups sit in a try so a missing or different layout
                        // manager is only logged.
                        GridLayoutManager linearLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        // Re-enables loading only when the last item is fully visible and the most
                        // recent scroll delta was downward. hasMoreState may have turned auto
                        // load-more off earlier.
                        if (lastVisibleItemPosition == linearLayoutManager.getItemCount() - 1 && scrolledDown) {
                            BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
                            if (loadMoreModule != null && !loadMoreModule.isAutoLoadMore() && mViewModel.hasMoreRequest()) {
                                loadMoreModule.setEnableLoadMore(true);
                                loadMoreModule.setAutoLoadMore(true);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                }
            }

            // Updated by every onScrolled call: true for a positive dy, false for zero or
            // negative. Only the last delta before the list went idle counts.
            public boolean scrolledDown = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
        // Registered here and removed in onDestroyView so the handler lives as long as the view.
        ChatSessionManager.getInstance().addOnlineStatusHandler(this);
        // The loading grid cannot scroll in either direction; it only shows a fixed block of
        // placeholder cells.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mBinding.videoList.setLayoutManager(layoutManager);
        mBinding.videoList.setAdapter(new FairyBoardLoadingAdapter());
    }

    /**
     * The adapter style is fixed at construction, so every item in this tab uses the same holder
     * type.
     */
    private void initAdapter() {
        mAdapter = new FairyBoardAdapter(mViewModel.getFairyBoardStyle());
        BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(this);
            // Auto load-more starts on; hasMoreState and the idle-scroll listener switch it later.
            loadMoreModule.setAutoLoadMore(true);
            loadMoreModule.setLoadMoreView(new SimpleLoadMoreView());
        }
        mAdapter.setOnItemChildClickListener(this);
        // Registers the price view as a child click; bindViewClickListener in convert then wires
        // it to onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.call_price_text_view);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Hands both language values to the view model before the observers are attached.
        mViewModel.setLanguage(language, languages);
        // States 0, 2, 3 and 4 are handled below; any other value leaves the view as it is.
        mViewModel.loadState.observe(this, state -> {
            if (state == 0) {
                // The loading pulse only starts while the placeholder is still attached. Once real
                // data is shown, a reload keeps the current grid visible.
                if (mBinding.commentList.getAdapter() != mAdapter) {
                    startLoadingAlphaAnim();
                }
                mBinding.commentList.setVisibility(View.VISIBLE);
            } else if (state == 2 || state == 4 || state == 3) {
                stopLoadingAlphaAnim();
                BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
                if (loadMoreModule != null) {
                    loadMoreModule.loadMoreComplete();
                }
                mBinding.refreshLayout.setRefreshing(false);
            }
            // States 3 and 4 differ only in subtitle text and header image. Both clear the list,
            // hide the board animator and make countText retry through refresh().
            if (state == 3) {
                mBinding.commentList.setVisibility(View.GONE);
                mBinding.headerLayout.setVisibility(View.VISIBLE);
                mBinding.subtitleText.setText(2131821308);
                mBinding.titleText.setText(2131820921);
                mBinding.countText.setOnClickListener(v -> {
                    refresh();
                });
                mBinding.avatarView.setImageResource(2131231317);
                mAdapter.setNewData(new ArrayList<>());
                EventBus.getDefault().sendNoMsg("token_fairy_board_hide_animator");
            } else if (state == 4) {
                mBinding.commentList.setVisibility(View.GONE);
                mBinding.headerLayout.setVisibility(View.VISIBLE);
                mBinding.subtitleText.setText(2131820922);
                mBinding.titleText.setText(2131820921);
                mBinding.countText.setOnClickListener(v -> {
                    refresh();
                });
                mBinding.avatarView.setImageResource(2131231318);
                mAdapter.setNewData(new ArrayList<>());
                EventBus.getDefault().sendNoMsg("token_fairy_board_hide_animator");
            } else if (state == 2) {
                mBinding.headerLayout.setVisibility(View.GONE);
                mBinding.commentList.setVisibility(View.VISIBLE);
                if (isResumed()) {
                    EventBus.getDefault().sendNoMsg("token_fairy_board_start_animator");
                }
            }
        });
        // Negative values are ignored. A value of 1 turns loading on, and 0 turns it off and shows
        // the end footer. For example, 0 sets auto and enabled to false and then calls
        // loadMoreEnd.
        mViewModel.hasMoreState.observe(this, state -> {
            if (state >= 0) {
                BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
                if (loadMoreModule != null) {
                    loadMoreModule.setAutoLoadMore(state == 1);
                    loadMoreModule.setEnableLoadMore(state == 1);
                }
                if (state == 0) {
                    if (loadMoreModule != null) {
                        loadMoreModule.loadMoreEnd();
                    }
                }
            }
        });
        mViewModel.records.observe(this, list -> {
            // The first non-null list swaps in the real adapter with a new grid manager, which is
            // kept in mGridLayoutManager for status subscription.
            if (list != null && mBinding.commentList.getAdapter() != mAdapter) {
                mGridLayoutManager = new GridLayoutManager(getContext(), 2);
                mBinding.commentList.setLayoutManager(mGridLayoutManager);
                mBinding.commentList.setAdapter(mAdapter);
                stopLoadingAlphaAnim();
            }
            // 将数据改成去重的，避免重复
            if (list != null) {
                List<FairyBoardResponseData.FairyBoardResponse> data = mAdapter.getData();
                List<FairyBoardResponseData.FairyBoardResponse> newData = new ArrayList<>();
                // Example: the adapter holds uids 5 and 7 and the list brings 7 and 9, so only 9
                // is appended. A list of only 5 and 7 appends nothing.
                Set<Long> uids = new HashSet<>();
                for (FairyBoardResponseData.FairyBoardResponse datum : data) {
                    uids.add(datum.getUid());
                }
                // 重新添加list数据
                for (FairyBoardResponseData.FairyBoardResponse rps : list) {
                    if (!uids.contains(rps.getUid())) {
                        newData.add(rps);
                    }
                }
                if (newData.size() > 0) {
                    mAdapter.addData(newData);
                    subscribeOnlineStatusDelay();
                }else{
                    // A batch that adds no new uid is treated as the end of the data, so the view
                    // model is told there is no more.
                    mViewModel.setHasMore(false);
                }
            } else {
                // A null list clears the adapter but keeps it attached.
                mAdapter.setNewData(new ArrayList<>());
            }

        });
    }

    /**
     * Collects the visible hosts, subscribes them for status, and logs an item-show event plus a
     * server exposure for those not yet exposed in this tab.
     */
    private void subscribeOnlineStatus() {
        // Cancels any pending debounced run, so a direct call (as from onResume) replaces the
        // delayed one.
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        try {
            if (mGridLayoutManager == null || mAdapter == null) {
                return;
            }
            // Layout positions include header rows, so the header count is subtracted to get data
            // indexes. For example, with one header and rows 1 to 4 visible, items 0 to 3 are
            // read.
            int lastPos = mGridLayoutManager.findLastVisibleItemPosition() - mAdapter.getHeaderLayoutCount();
            int firstPos = mGridLayoutManager.findFirstVisibleItemPosition() - mAdapter.getHeaderLayoutCount();
            Set<Long> uids = new HashSet<>();
            ArrayList<Long> exposures = new ArrayList<>();
            for (int i = firstPos; i <= lastPos; i++) {
                FairyBoardResponseData.FairyBoardResponse response = mAdapter.getItem(i);
                // getItem may return null for indexes out of the data range. Such rows and users
                // with type 1 are neither subscribed nor logged.
                if (response != null && response.getUserType() != 1) {
                    uids.add(response.getUid());
                    // The exposure check is keyed by uid and this tab's language.
                    if (!ExposureTracker.get().hasSendExposure(response.getUid(), language)) {
                        exposures.add(response.getUid());
                        try {
                            JSONObject object = new JSONObject();
                            object.put("to_uid", String.valueOf(response.getUid()));
                            object.put("streamer_level", response.getAnchorGroup());
                            object.put("streamer_country", response.getCountry());
                            object.put("call_price", response.getPrice());
                            object.put("video_url", response.getVideoUrl());
                            // Media type "AVATAR" logs as item type 1, and anything else,
                            // including null, as 2.
                            object.put("item_type", "AVATAR".equals(response
                                    .getMediaType()) ? "1" : "2");
                            object.put("fairy_board_tag", language);
                            // Status 0 logs offline, 1 logs online, and every other value,
                            // negatives included, logs busy.
                            if (response.getOnlineStatus() == 0) {
                                object.put("status", "offline");
                            } else if (response.getOnlineStatus() == 1){
                                object.put("status", "online");
                            }else{
                                object.put("status", "busy");
                            }
                            AnalyticsTracker2.getInstance().sendEvent("fairy_board_item_show", object);
                        } catch (Exception e) {
                            LogUtils.e(e);
                        }
                    }
                }
            }
            if (!uids.isEmpty()) {
                // The fragment itself is passed as the scene, which unSubscribeByScene later uses
                // to drop these subscriptions.
                UserOnlineStatusManager.get().subscribe(uids, this, true);
            }
            if (!exposures.isEmpty()) {
                mViewModel.sendAnchorExposure(exposures);
            }

        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Debounce: each call cancels the pending run and posts a new one, so calls made within a
     * second of each other produce a single run one second after the last.
     */
    public void subscribeOnlineStatusDelay() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        mHandler.postDelayed(pendingSubscribeOnlineStatus, 1000l);
    }

    /**
     * Shown when gold covers the price and the confirm setting is on. Only a confirm from the
     * dialog starts the call, with the original payPrice.
     */
    private void showVideoCallConfirmPrice(FairyBoardResponseData.FairyBoardResponse response,
                                           final int price, final int payPrice) {
        BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(pageNode, TGAConstant
                        .PayDiamondFrom.FAIRY_BOARD_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD,
                IMUserFactory.createIMUser(response), mUserConfig
                        .getFairyBoardShopStyle() == 0, price);
        // The confirm listener ignores its message argument.
        dialog.setDialogConfirmListener(message -> {
            startMediaCallDirect(response, payPrice);
        });
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * Uses the same dialog factory as the confirm case but sets no listener, so nothing here
     * starts a call from it.
     */
    private void showVideoCallNotEnough(FairyBoardResponseData.FairyBoardResponse response,
                                        final int price) {
        BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(pageNode,
                TGAConstant.PayDiamondFrom.FAIRY_BOARD_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD,
                IMUserFactory.createIMUser(response), mUserConfig.getFairyBoardShopStyle() == 0,
                price);
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * Opens CallFragment in a container activity. The tracker info carries the style-derived
     * source, the item's listed price and the pay price from the price request.
     */
    private void startMediaCallDirect(FairyBoardResponseData.FairyBoardResponse response, int payPrice) {
        Bundle bundle = CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(IMUserFactory
                .createIMUser(response), ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD), new
                VideoCallTrackerInfo(mUserConfig.getFairyBoardStyle() == 0 ? 16 : 17, response
                .getPrice(), payPrice));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> data) {
        // Pushes that arrive before any data is loaded are dropped; the next subscription reports
        // the current status again.
        if (mAdapter != null && !mAdapter.getData().isEmpty()) {
            for (SubOnlineStatusInfo datum : data) {
                notifyItemOnlineStatus(datum);
            }
        }
    }

    /**
     * Called from onPause. It cancels the debounced subscription so it cannot resubscribe after
     * the fragment is paused.
     */
    public void unSubscribeOnlineStatus() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        UserOnlineStatusManager.get().unSubscribeByScene(this);
    }

    /**
     * Scans the whole list for each push. Every matching uid gets the new status and a
     * payload-only rebind.
     */
    private void notifyItemOnlineStatus(SubOnlineStatusInfo data) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            FairyBoardResponseData.FairyBoardResponse datum = mAdapter.getItem(i);
            if (datum != null && data.getUid() == datum.getUid()) {
                datum.setOnlineStatus(data.getType());
                mAdapter.notifyItemChanged(i, ONLINE_STATUS_EVENT);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View baseView = super.onCreateView(inflater, container, savedInstanceState);
        // The root view is tagged with pageIndex.
        baseView.setTag(pageIndex);
        return baseView;
    }

    /**
     * Fades the loading grid between alpha 0 and 1 over 800 ms and back, forever, so one full
     * pulse takes 1.6 seconds. The error header is hidden while it runs.
     */
    private void startLoadingAlphaAnim() {
        mBinding.videoList.setVisibility(View.VISIBLE);
        mLoadingAnimator = ObjectAnimator.ofFloat(mBinding.videoList, View.ALPHA, 0f, 1f);
        mLoadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mLoadingAnimator.setInterpolator(new LinearInterpolator());
        mLoadingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mLoadingAnimator.setDuration(800);
        mLoadingAnimator.start();
        mBinding.videoList.setClickable(true);
        mBinding.headerLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the loading grid and cancels the animator; calling it when none is running only hides
     * the grid.
     */
    private void stopLoadingAlphaAnim() {
        mBinding.videoList.setVisibility(View.GONE);
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
            mLoadingAnimator = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Status subscriptions and image loads are paused together and restored in onResume.
        unSubscribeOnlineStatus();
        ImageLoader.with(this).pauseRequests();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes right away instead of through the one-second debounce.
        subscribeOnlineStatus();
        ImageLoader.with(this).resumeRequests();

        // A hidden list means an error header is showing, so the board animator is hidden. A
        // visible list starts the animator only if it has data.
        if (mBinding.commentList.getVisibility() == View.GONE) {
            EventBus.getDefault().sendNoMsg("token_fairy_board_hide_animator");
        } else {
            if (mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
                EventBus.getDefault().sendNoMsg("token_fairy_board_start_animator");
            }
        }
        try {
            JSONObject object = new JSONObject();
            object.put("fairy_board_tag", language);
            // A missing state counts as 0. States 2 and 1 log load_status "2", state 3 logs "1",
            // and 0, 4 and others log "0".
            Integer state = mViewModel.loadState.getValue();
            if (state == null) {
                state = 0;
            }
            if (state == 2 || state == 1) {
                object.put("load_status", "2");
            } else if (state == 3) {
                object.put("load_status", "1");
            } else {
                object.put("load_status", "0");
            }
            AnalyticsTracker2.getInstance().sendEvent("fairy_board_page_show", object);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatSessionManager.getInstance().removeOnlineStatusHandler(this);
    }

    @Override
    public Class<FairyBoardChildViewModel> onBindViewModel() {
        return FairyBoardChildViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // 使用自定义的ViewModelFactory来创建ViewModel
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * Handles item clicks from both the registered price view and the holders' own click
     * listeners. It picks an action, runs it and logs one click event.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FairyBoardResponseData.FairyBoardResponse response = mAdapter.getItem(position);
        if (response == null) {
            return;
        }
        int id = view.getId();

        // The action starts with the style digit, "1" for style 0 and "2" otherwise, and gets a
        // suffix per path. For example, a price tap in style 0 logs "1-2".
        StringBuilder action = new StringBuilder(mViewModel.getFairyBoardStyle() == 0 ? "1" : "2");
        // Any other view id leaves the action as the bare style digit and starts nothing.
        if (id == R.id.call_price_text_view) {
            action.append("-2");
            checkStartMediaCall(response);
        } else if (id == R.id.click_container) {
            // An item action of 1 turns a container tap into a call attempt, logged as "-3"; any
            // other value opens a profile or list screen, logged as "-1".
            if (mUserConfig.getFairyBoardItemAction() == 1) {
                action.append("-3");
                checkStartMediaCall(response);
            } else {
                if (mUserConfig.getFairyBoardStyle() == 0) {
                    startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                            ProfileFragment.createBundle(IMUserFactory.createIMUser(response),
                                    15, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_FAIRY_BOARD));
                } else {
                    // The list screen gets a copy of the current items plus the tapped position
                    // and the view model's page state, so it can continue from the same point.
                    startContainerActivity(FairyBoardListFragment.class.getCanonicalName(),
                            FairyBoardListFragment.getOpenBundle(new ArrayList<>(mAdapter.getData()), new FairyBoardPage(position, mViewModel.getCurrentPage(), mViewModel.getFairyBoardStyle(), language, languages)));
                }
                action.append("-1");
            }
        }
        // The click event carries the same fields as the item-show event plus the action string.
        try {
            JSONObject object = new JSONObject();
            object.put("to_uid", String.valueOf(response.getUid()));
            object.put("streamer_level", response.getAnchorGroup());
            object.put("streamer_country", response.getCountry());
            object.put("call_price", response.getPrice());
            object.put("video_url", response.getVideoUrl());
            object.put("item_type", "AVATAR".equals(response
                    .getMediaType()) ? "1" : "2");
            object.put("fairy_board_tag", language);
            object.put("action", action.toString());
            if (response.getOnlineStatus() == 0) {
                object.put("status", "offline");
            } else if (response.getOnlineStatus() == 1){
                object.put("status", "online");
            }else{
                object.put("status", "busy");
            }
            AnalyticsTracker2.getInstance().sendEvent("fairy_board_item_click", object);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Pull-to-refresh only fetches again and keeps the current adapter and items. The records
     * observer then appends just the uids not already present.
     */
    @Override
    public void onRefresh() {
        mViewModel.fetch();
    }

    /**
     * Puts the placeholder back before fetching, so the next loadState 0 sees a different adapter
     * and restarts the loading pulse.
     */
    private void refresh() {
        mBinding.commentList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.commentList.setAdapter(new FairyBoardEmptyAdapter());
        mViewModel.fetch();
    }

    /**
     * Triggered by the load-more module; the view model's result comes back through records and
     * hasMoreState.
     */
    @Override
    public void onLoadMore() {
        mViewModel.loadMore();
    }

    /**
     * Binds host items with one of two holder types chosen by style. Status pushes are routed to a
     * payload-only rebind of the badge.
     */
    public class FairyBoardAdapter extends BaseQuickAdapter<FairyBoardResponseData.FairyBoardResponse, BaseViewHolder> implements AdapterModule {

        public int style;

        public FairyBoardAdapter(int fairyBoardStyle) {
            // Layout id 0 is never inflated because onCreateDefViewHolder builds the holders
            // itself from view bindings.
            super(0);
            style = fairyBoardStyle;
        }

        /**
         * Style 0 holder: shows the avatar image with name, country, price and status.
         */
        public class AvatarHolder extends BaseQuickHolder<FairyBoardResponseData.FairyBoardResponse,
                ItemFairyBoardStyleAvatarBinding> {

            public AvatarTransform transformation = new AvatarTransform();

            public FairyBoardAdapter adapter;

            public AvatarHolder(ItemFairyBoardStyleAvatarBinding itemBinding,
                                FairyBoardAdapter adapter) {
                super(itemBinding);
                this.adapter = adapter;
            }

            /**
             * Runs an animated WebP only while the fragment is resumed and stops it otherwise. A
             * drawable of any other type is left alone.
             */
            public void updateAnimator() {
                Drawable drawable = binding.avatarImage.getDrawable();
                if (drawable instanceof WebpDrawable) {
                    WebpDrawable webpDrawable = (WebpDrawable) drawable;
                    if (isResumed()) {
                        if (!webpDrawable.isRunning()) {
                            webpDrawable.start();
                        }
                    } else {
                        webpDrawable.stop();
                    }
                }
            }

            /**
             * Negative status hides the badge; 0, 1 and any higher value each pick their own text
             * and icon.
             */
            public void updateOnlineStatus() {
                if (data != null) {
                    if (data.getOnlineStatus() < 0) {
                        binding.statusContainer.setVisibility(View.GONE);
                    } else {
                        binding.statusContainer.setVisibility(View.VISIBLE);
                        if (data.getOnlineStatus() == 0) {
                            binding.statusText.setText(2131820844);
                            binding.statusIcon.setImageResource(2131231450);
                        } else if (data.getOnlineStatus() == 1) {
                            binding.statusText.setText(2131820845);
                            binding.statusIcon.setImageResource(2131231451);
                        } else {
                            binding.statusText.setText(2131820843);
                            binding.statusIcon.setImageResource(2131231448);
                        }
                    }
                }
            }

            @Override
            public void convert(FairyBoardResponseData.FairyBoardResponse item) {
                super.convert(item);
                // An empty name falls back to the uid with US locale digits. For example, uid 123
                // shows "USER ID:123".
                if (TextUtils.isEmpty(item.getUsername())) {
                    binding.nameText.setText(String.format(Locale.US, "USER ID:%d", item.getUid()));
                } else {
                    binding.nameText.setText(item.getUsername());
                }
                String country = item.getCountry();
                binding.countryText.setText(CountryUtils.getCountryNameSafety(context, country));
                binding.countryFlag.setImageBitmap(CountryUtils.getCountryBitmapSafety(context, country));
                updateOnlineStatus();

                // The same transform is applied to still images and, through the WebP wrapper, to
                // each animated frame.
                ImageLoader.with(FairyBoardChildFragment.this)
                        .load(CountryUtils.getMediumAvatar(item.getAvatar()))
                        .transform(transformation)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                        .into(binding.avatarImage);
                // Click listeners are set on every bind. The position reported is the adapter
                // position minus headers, matching getItem in onItemChildClick.
                binding.clickContainer.setOnClickListener(new ClickListenerWrapper(v -> {
                    OnItemChildClickListener onItemChildClickListener = adapter.getOnItemChildClickListener();
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(adapter, v, getAdapterPosition() - adapter.getHeaderLayoutCount());
                    }
                }));
                binding.priceText.setText(String.valueOf(item.getPrice()));
                updateAnimator();
                binding.avatarImage.setOnClickListener(new ClickListenerWrapper(v -> {
                    OnItemChildClickListener onItemChildClickListener = adapter.getOnItemChildClickListener();
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(adapter, v, getAdapterPosition() - adapter.getHeaderLayoutCount());
                    }
                }));
            }
        }

        /**
         * Style 1 holder: same fields as the avatar holder, but the image is a video cover.
         */
        public class VideoHolder extends BaseQuickHolder<FairyBoardResponseData.FairyBoardResponse,
                ItemFairyBoardStyleVideoBinding> {

            public FairyBoardAdapter adapter;
            public AvatarTransform transformation = new AvatarTransform();

            public VideoHolder(ItemFairyBoardStyleVideoBinding b, FairyBoardAdapter adapter) {
                super(b);
                this.adapter = adapter;
            }

            public void updateAnimator() {
                Drawable drawable = binding.coverImage.getDrawable();
                if (drawable instanceof WebpDrawable) {
                    WebpDrawable webpDrawable = (WebpDrawable) drawable;
                    if (isResumed()) {
                        if (!webpDrawable.isRunning()) {
                            webpDrawable.start();
                        }
                    } else {
                        webpDrawable.stop();
                    }
                }
            }

            /**
             * Binds like AvatarHolder but loads the cover URL, falling back to the medium avatar
             * when the cover is empty.
             */
            @Override
            public void convert(FairyBoardResponseData.FairyBoardResponse item) {
                super.convert(item);
                if (TextUtils.isEmpty(item.getUsername())) {
                    binding.nameText.setText(String.format(Locale.US, "USER ID:%d", item.getUid()));
                } else {
                    binding.nameText.setText(item.getUsername());
                }
                String country = item.getCountry();
                binding.countryText.setText(CountryUtils.getCountryNameSafety(context, country));
                binding.countryFlag.setImageBitmap(CountryUtils.getCountryBitmapSafety(context, country));
                updateOnlineStatus();

                // The click container is forced visible on every bind.
                binding.clickContainer.setVisibility(View.VISIBLE);
                ImageLoader.with(FairyBoardChildFragment.this)
                        .load(TextUtils.isEmpty(item.getVideoCoverUrl()) ? CountryUtils.getMediumAvatar(item.getAvatar()) : item.getVideoCoverUrl())
                        .transform(transformation)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transformation))
                        .into(binding.coverImage);
                binding.clickContainer.setOnClickListener(new ClickListenerWrapper(v -> {
                    OnItemChildClickListener onItemChildClickListener = adapter.getOnItemChildClickListener();
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(adapter, v, getAdapterPosition() - adapter.getHeaderLayoutCount());
                    }
                }));
                updateAnimator();
                binding.priceText.setText(String.valueOf(item.getPrice()));
                binding.coverImage.setOnClickListener(new ClickListenerWrapper(v -> {
                    OnItemChildClickListener onItemChildClickListener = adapter.getOnItemChildClickListener();
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(adapter, v, getAdapterPosition() - adapter.getHeaderLayoutCount());
                    }
                }));
            }

            /**
             * Same status mapping as AvatarHolder.updateOnlineStatus, applied to this layout's
             * views.
             */
            public void updateOnlineStatus() {
                if (data != null) {
                    if (data.getOnlineStatus() < 0) {
                        binding.statusContainer.setVisibility(View.GONE);
                    } else {
                        binding.statusContainer.setVisibility(View.VISIBLE);
                        if (data.getOnlineStatus() == 0) {
                            binding.statusText.setText(2131820844);
                            binding.statusIcon.setImageResource(2131231450);
                        } else if (data.getOnlineStatus() == 1) {
                            binding.statusText.setText(2131820845);
                            binding.statusIcon.setImageResource(2131231451);
                        } else {
                            binding.statusText.setText(2131820843);
                            binding.statusIcon.setImageResource(2131231448);
                        }
                    }
                }
            }
        }

        @NotNull
        @Override
        public BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
            // viewType is ignored; only the style fixed at construction decides the holder.
            if (style == 0) {
                return new AvatarHolder(ItemFairyBoardStyleAvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
            } else {
                return new VideoHolder(ItemFairyBoardStyleVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
            }
        }

        @Override
        public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            // Only the ONLINE_STATUS_EVENT payload (the boxed int 1) triggers a badge update;
            // other payloads are skipped here.
            for (Object payload : payloads) {
                if (payload != null && payload.equals(ONLINE_STATUS_EVENT)) {
                    if (holder instanceof AvatarHolder) {
                        ((AvatarHolder) holder).updateOnlineStatus();
                    } else if (holder instanceof VideoHolder) {
                        ((VideoHolder) holder).updateOnlineStatus();
                    }
                }
            }
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable
                FairyBoardResponseData.FairyBoardResponse fairyBoardResponse) {
            // Holders that are not BaseQuickHolder are neither bound nor wired for clicks.
            if (baseViewHolder instanceof BaseQuickHolder) {
                if (baseViewHolder instanceof AvatarHolder) {
                    ((AvatarHolder) baseViewHolder).convert(fairyBoardResponse);
                } else if (baseViewHolder instanceof VideoHolder) {
                    ((VideoHolder) baseViewHolder).convert(fairyBoardResponse);
                }
                // Attaches the child click listeners registered through addChildClickViewIds, such
                // as the price view, after the holder has bound its own listeners.
                bindViewClickListener(baseViewHolder, baseViewHolder.getItemViewType());
            }
        }
    }
}
