/*
 * Shows the signed-in user's call history as a paged two-column grid. Each row can open a profile,
 * start a paid call, report the user or delete the entry. The view model's paged list feeds the
 * adapter. Each new list, and each time the grid stops scrolling, schedules a debounced
 * online-status subscription for the visible rows. When the user config's GIF flag is 1, it also
 * schedules a one-second delayed pick of one visible row whose call button animates. Status pushes
 * come in through onlineStatusChanged and rebind the matching rows. One Handler holds both pending
 * runnables, and onPause cancels the pending subscription and drops the status handler and
 * subscriptions.
 */
package com.renvoria.live.module.match.history;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.VideoCallHistory;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.FragmentRandomMatchHistoryBinding;
import com.renvoria.live.databinding.ItemRandomMatchHistoryBinding;
import com.renvoria.live.manager.UserOnlineStatusManager;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.pay.OtherSceneCallConfirmDialog;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.module.report.UserReportDialog;
import com.renvoria.live.ui.base.adapter.BaseQuickHolder;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import unnamed.ImageLoader;
import unnamed.OnlineStatusListener;
import unnamed.ChatSessionManager;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.TimeFormatter;
import unnamed.OnItemChildClickListener;
import unnamed.OnItemClickListener;
import unnamed.CountryUtils;
import unnamed.ClickListenerWrapper;

/**
 * Acts as its own item, child-view and online-status listener, so every callback resolves rows
 * through the same adapter field.
 */
public class RandomMatchHistoryFragment extends CommonMvvmFragment<FragmentRandomMatchHistoryBinding, RandomMatchHistoryViewModel> implements OnItemClickListener<RandomMatchHistoryFragment.Adapter>, OnItemChildClickListener<RandomMatchHistoryFragment.Adapter>, OnlineStatusListener {
    /**
     * Created in initView. Callbacks that can run before that check it for null.
     */
    public Adapter adapter;

    /**
     * Created on the thread that builds the fragment. It runs both the delayed status subscription
     * and the animation pick.
     */
    public Handler mHandler = new Handler();

    /**
     * Position of the row that currently carries the animation flag. -1 means no row has been
     * picked yet.
     */
    public int oldRandomPosition = -1;

    public static RandomMatchHistoryFragment create(String pageNode) {
        return new RandomMatchHistoryFragment(pageNode);
    }

    public RandomMatchHistoryFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Reads the flag on each call, so switching it off stops new picks. Rows flagged earlier keep
     * their flag.
     */
    private void abTest() {
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        if (userConfig != null && userConfig.getAbTestGif() == 1) {
            abTestAnimDelay();
        }
    }

    /**
     * Shown only when the balance covers the price. Confirming goes on to the same direct call
     * path, keeping the price and historyType from the price request.
     */
    private void showVideoCallConfirmPrice(VideoCallHistory data, int price, int historyType) {
        BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(
                pageNode,
                TGAConstant.PayDiamondFrom.HISTORY_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                IMUserFactory.createIMUser(data),
                price);
        // The listener captures data, price and historyType, so the call uses the values the price
        // dialog returned, not the row's current state.
        dialog.setDialogConfirmListener(dialog1 -> startMediaCallDirect(data, price, historyType));
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * Uses the same dialog class as the confirm path but sets no confirm listener, so confirming
     * here starts no call.
     */
    private void showVideoCallNotEnough(VideoCallHistory data, int price) {
        OtherSceneCallConfirmDialog.create(
                pageNode,
                TGAConstant.PayDiamondFrom.HISTORY_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                IMUserFactory.createIMUser(data),
                price)
                .show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * The tracker's first value is 6 for type-0 entries and 13 for any other type, the same split
     * used when requesting the price.
     */
    private void startMediaCallDirect(VideoCallHistory data, int price, int historyType) {
        Bundle bundle = CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(data, ServerProtocol.LiveVideoType.MEDIA_CALL_HISTORY),
                new VideoCallTrackerInfo(data.getType() == 0 ? 6 : 13, price, historyType));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Kept as one field so removeCallbacks can find and cancel the exact runnable that was posted.
     */
    public Runnable pendingSubscribeOnlineStatus = this::subscribeOnlineStatus;

    /**
     * Collects the uids of the rows on screen and subscribes this fragment to their status through
     * UserOnlineStatusManager.
     */
    private void subscribeOnlineStatus() {
        // Clears any queued copy first, so a direct run is not followed by a duplicate run from
        // the delay.
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        try {
            GridLayoutManager layoutManager = (GridLayoutManager) mBinding.recyclerList.getLayoutManager();
            if (layoutManager == null || adapter == null) {
                return;
            }
            // Both positions can be -1 when nothing is laid out. The loop then runs once with i =
            // -1, and any exception is caught below.
            int end = layoutManager.findLastVisibleItemPosition();
            int start = layoutManager.findFirstVisibleItemPosition();
            Set<Long> uids = new HashSet<>();
            // Example: with rows 4 to 7 visible, the four uids are gathered. Placeholders return
            // null and are skipped, and the Set removes duplicate uids.
            for (int i = start; i <= end; i++) {
                VideoCallHistory data = adapter.getItem(i);
                if (data != null) {
                    long uid = data.getUid();
                    // Non-positive uids and uids that ChatSessionManager reports as robots are
                    // never subscribed.
                    if (uid > 0 && !ChatSessionManager.getInstance().isRobot(uid)) {
                        uids.add(uid);
                    }
                }
            }
            // Skips the manager call when every visible row was filtered out.
            if (!uids.isEmpty()) {
                UserOnlineStatusManager.get().subscribe(uids, this);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Debounce: each call restarts the one-second wait, so a burst of list updates and scroll
     * stops leads to a single subscription.
     */
    private void subscribeOnlineStatusDelay() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        mHandler.postDelayed(pendingSubscribeOnlineStatus, 1000);
    }

    /**
     * Cancels a queued subscription and drops every subscription registered under this fragment as
     * the scene.
     */
    private void unSubscribeOnlineStatus() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        UserOnlineStatusManager.get().unSubscribeByScene(this);
    }

    /**
     * Held in a field for the same reason as the subscribe runnable, so removeCallbacks can cancel
     * it.
     */
    public Runnable pendingABTestAnim = this::abTestAnim;

    // Moves the A/B test animation to a randomly chosen visible item
    public void abTestAnim() {
        mHandler.removeCallbacks(pendingABTestAnim);
        try {
            GridLayoutManager layoutManager = (GridLayoutManager) mBinding.recyclerList.getLayoutManager();
            if (layoutManager == null || adapter == null) {
                return;
            }
            int end = layoutManager.findLastVisibleItemPosition();
            int start = layoutManager.findFirstVisibleItemPosition();
            Random random = new Random();
            // Keeps the pick inside the visible range. Example: start 2, end 5 gives nextInt(5) in
            // 0..4, then % 4 gives 0..3, and adding 2 gives 2..5.
            int randomPosition = random.nextInt(end) % (end - start + 1) + start;
            // Clears the earlier row's flag so that only one item holds it at a time.
            if (oldRandomPosition > -1) {
                VideoCallHistory oldData = adapter.getItem(oldRandomPosition);
                oldData.setAdTestAnim(false);
            }
            VideoCallHistory newData = adapter.getItem(randomPosition);
            newData.setAdTestAnim(true);
            // Rebinding both positions makes convert pause the old button and play the new one.
            adapter.notifyItemChanged(oldRandomPosition);
            adapter.notifyItemChanged(randomPosition);
            oldRandomPosition = randomPosition;
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Restarts a one-second wait, so repeated triggers lead to one pick.
     */
    public void abTestAnimDelay() {
        mHandler.removeCallbacks(pendingABTestAnim);
        mHandler.postDelayed(pendingABTestAnim, 1000);
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new Adapter(diffCallback);
        adapter.setHasStableIds(true);
        // Two columns. Both scroll-position lookups cast the layout manager back to
        // GridLayoutManager.
        mBinding.recyclerList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        mBinding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Work waits until scrolling stops, so subscriptions and picks are not repeated
                // for each frame while the grid moves.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeOnlineStatusDelay();
                    abTest();
                }
            }
        });
    }

    /**
     * Rows count as the same entry when their matchId values match.
     */
    public DiffUtil.ItemCallback<VideoCallHistory> diffCallback = new DiffUtil.ItemCallback<VideoCallHistory>() {
        @Override
        public boolean areItemsTheSame(
                @NonNull VideoCallHistory oldItem,
                @NonNull VideoCallHistory newItem) {
            return oldItem.getMatchId() == newItem.getMatchId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(
                @NonNull VideoCallHistory oldItem,
                @NonNull VideoCallHistory newItem) {
            // Compares object identity. Any new instance with the same matchId is treated as
            // changed and gets rebound.
            return oldItem == newItem;
        }
    };

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer is tied to the fragment's lifecycle, so updates stop once it is destroyed.
        mViewModel.historyList
                .observe(this, pagedList -> {
                    adapter.submitList(pagedList);
                    int historySize = pagedList.getLoadedCount();
                    // layoutContent is visible only when the new list has no loaded rows, and
                    // hidden otherwise.
                    mBinding.layoutContent.setVisibility(historySize > 0 ? View.GONE : View.VISIBLE);
                    // The visible rows may have changed, so the status subscription and the
                    // animation pick are both rescheduled.
                    subscribeOnlineStatusDelay();
                    abTest();
                });
    }

    @Override
    public int initContentView() {
        return 2131493077;
    }

    @Override
    public Class<RandomMatchHistoryViewModel> onBindViewModel() {
        return RandomMatchHistoryViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    /**
     * Once paused, status pushes stop reaching this fragment. They come back only after onResume
     * re-registers it and a new list or scroll stop subscribes again.
     */
    @Override
    public void onPause() {
        super.onPause();
        ChatSessionManager.getInstance().removeOnlineStatusHandler(this);
        unSubscribeOnlineStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers only the push handler. Subscriptions are rebuilt by the next list update or
        // scroll stop.
        ChatSessionManager.getInstance().addOnlineStatusHandler(this);
    }

    @Override
    public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> statusList) {
        if (adapter == null) {
            return;
        }
        try {
            // Scans every adapter position for each status entry. Example: one update for uid 42
            // rebinds every row whose uid is 42, and convert reads the new status.
            for (SubOnlineStatusInfo subOnlineStatusInfo : statusList) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    VideoCallHistory data = adapter.getItem(i);
                    if (data != null && subOnlineStatusInfo.getUid() == data.getUid()) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
            // A new animation pick is also scheduled after each status batch, when the flag is
            // set.
            abTest();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Opens the profile page for the tapped row and logs the tap as action "4". Null placeholders
     * are ignored.
     */
    @Override
    public void onItemClick(Adapter adapter, View view, int position) {
        VideoCallHistory data = this.adapter.getItem(position);
        if (data != null) {
            startContainerActivity(
                    OnlineProfileFragment.class.getCanonicalName(),
                    ProfileFragment.createBundle(IMUserFactory.createIMUser(data),
                            data.getType() == 0 ? 7 : 13,
                            pageNode,
                            ServerProtocol.LiveVideoType.MEDIA_CALL_HISTORY)
            );
            // Analytics failures are only logged, so they never undo the navigation that has
            // already started.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", String.valueOf(data.getUid()));
                jsonObject.put("to_userType", String.valueOf(data.getUserType()));
                jsonObject.put("item_type", (data.getType() == 0 ? "random_match" : "private_call"));
                jsonObject.put("action", "4");

                AnalyticsTracker2.getInstance().sendEvent("history_item_click", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * Each child view leads to one action, with its own analytics code: call "3", report "1",
     * delete "2".
     */
    @Override
    public void onItemChildClick(Adapter adapter, View view, int position) {
        // The position was captured when the row was bound, so it is checked against the current
        // count before the lookup.
        if (adapter.getItemCount() <= position) {
            return;
        }
        VideoCallHistory data = this.adapter.getItem(position);
        if (data == null) {
            return;
        }
        JSONObject jsonObject;
        switch (view.getId()) {
            case R.id.btnCall:
                // When the view model intercepts the call, the membership page opens instead and
                // nothing is logged.
                if (mViewModel.isVipIntercept()) {
                    MemberActivity.start(getActivity(), true, MemberData.GENDER.ordinal(), TGAConstant.PayVipFrom.HISTORY_CALL);
                    break;
                }
                RequestCallPriceDialog dialog = RequestCallPriceDialog.create(
                        pageNode,
                        IMUserFactory.createIMUser(data),
                        ServerProtocol.LiveVideoType.MEDIA_CALL_HISTORY,
                        data.getType() == 0 ? 6 : 13);
                dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
                    @Override
                    public void onPriceSuccess(int price, int historyType) {
                        // Example: a gold balance of 50 with a price of 60 opens the not-enough
                        // dialog. With 60 or more, the view model's setting decides between a
                        // confirm dialog and a direct call.
                        if (mViewModel.getGold() >= price) {
                            if (mViewModel.isDreamLoverCallConfirmPrice()) {
                                showVideoCallConfirmPrice(data, price, historyType);
                            } else {
                                startMediaCallDirect(data, price, historyType);
                            }
                        } else {
                            showVideoCallNotEnough(data, price);
                        }
                    }

                    // A failed price request does nothing further. The click is still logged
                    // below.
                    @Override
                    public void onPriceFailure() {
                    }
                });
                dialog.show(getFragmentManager(), "RequestCallPriceDialog");

                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("to_uid", String.valueOf(data.getUid()));
                    jsonObject.put("to_userType", String.valueOf(data.getUserType()));
                    jsonObject.put("item_type", (data.getType() == 0 ? "random_match" : "private_call"));
                    jsonObject.put("action", "3");

                    AnalyticsTracker2.getInstance().sendEvent("history_item_click", jsonObject);
                } catch (Exception e) {
                    LogUtils.e(e);
                }

                break;
            case R.id.layoutReport:
                UserReportDialog.create(
                        IMUserFactory.createIMUser(data),
                        4,
                        pageNode).show(getFragmentManager());

                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("to_uid", String.valueOf(data.getUid()));
                    jsonObject.put("to_userType", String.valueOf(data.getUserType()));
                    jsonObject.put("item_type", (data.getType() == 0 ? "random_match" : "private_call"));
                    jsonObject.put("action", "1");

                    AnalyticsTracker2.getInstance().sendEvent("history_item_click", jsonObject);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            case R.id.layoutDelete:
                // The DAO delete runs on the database's write executor rather than the main
                // thread.
                AppRoomDatabase.databaseWriteExecutor.execute(() -> AppRoomDatabase.getDatabase().videoCallHistoryDao().deleteHistory(data));

                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("to_uid", String.valueOf(data.getUid()));
                    jsonObject.put("to_userType", String.valueOf(data.getUserType()));
                    jsonObject.put("item_type", (data.getType() == 0 ? "random_match" : "private_call"));
                    jsonObject.put("action", "2");

                    AnalyticsTracker2.getInstance().sendEvent("history_item_click", jsonObject);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
        }
    }

    /**
     * Paged adapter for the history entries. Click listeners are attached again at each bind, so
     * rows that are recycled take the listeners of their new position.
     */
    public static class Adapter extends PagedListAdapter<VideoCallHistory, HistoryItemHolder> {

        public void setOnItemChildClickListener(OnItemChildClickListener<Adapter> l) {
            itemChildClickListener = l;
        }

        public void setOnItemClickListener(OnItemClickListener<Adapter> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public Adapter(@NonNull DiffUtil.ItemCallback<VideoCallHistory> diffCallback) {
            super(diffCallback);
        }

        /**
         * Overridden only to make the nullable return explicit. Positions of placeholders not yet
         * loaded give null.
         */
        @Nullable
        @Override
        public VideoCallHistory getItem(int position) {
            return super.getItem(position);
        }

        public OnItemClickListener<Adapter> itemClickListener;

        public OnItemChildClickListener<Adapter> itemChildClickListener;

        @NotNull
        @Override
        public HistoryItemHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            return new HistoryItemHolder(ItemRandomMatchHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * convert receives null for placeholders, and the holder then leaves the views as they
         * are.
         */
        @Override
        public void onBindViewHolder(@NonNull HistoryItemHolder holder, int position) {
            holder.convert(getItem(position));

            // Each listener receives the position captured at bind time, not a position looked up
            // at the moment of the click.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(this, holder.itemView, position));
            }
            if (itemChildClickListener != null) {
                holder.getBinding().layoutDelete.setOnClickListener(v -> itemChildClickListener.onItemChildClick(Adapter.this, v, position));
                holder.getBinding().layoutReport.setOnClickListener(v -> itemChildClickListener.onItemChildClick(Adapter.this, v, position));
                // Only the call button is wrapped in ClickListenerWrapper. Delete and report use
                // plain listeners.
                holder.getBinding().btnCall.setOnClickListener(new ClickListenerWrapper(v -> itemChildClickListener.onItemChildClick(Adapter.this, v, position)));
            }

        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Binds one history entry into its row views. It resets every state it changes, because
     * holders are reused for other entries.
     */
    public static class HistoryItemHolder extends BaseQuickHolder<VideoCallHistory, ItemRandomMatchHistoryBinding> {

        /**
         * The age view's start margin as inflated. It is saved once so it can be restored after a
         * row without a country sets the margin to 0.
         */
        private final int ageLeftMargin;

        public HistoryItemHolder(ItemRandomMatchHistoryBinding binding) {
            super(binding);
            // Captured before any convert call can change the layout params.
            ageLeftMargin = ((ConstraintLayout.LayoutParams) binding.tvAge.getLayoutParams()).getMarginStart();
        }

        @Override
        public void convert(VideoCallHistory data) {
            super.convert(data);

            if (data != null) {
                // Type 0 always gets one icon. Any other type gets one of two icons, chosen by
                // isCallIn.
                if (data.getType() == 0) {
                    binding.ivCallType.setImageResource(2131231485);
                } else {
                    if (data.isCallIn()) {
                        binding.ivCallType.setImageResource(2131231482);
                    } else {
                        binding.ivCallType.setImageResource(2131231483);
                    }
                }

                ImageLoader.with(binding.ivAvatar)
                        .load(CountryUtils.getMediumAvatar(data.getAvatar()))
                        .placeholder(2131231041)
                        .error(2131231041)
                        .into(binding.ivAvatar);
                binding.tvName.setText(data.getName());
                binding.tvTime.setText(TimeFormatter.getTimeString(new Date(data.getMatchTime()), "MM-dd HH:mm"));
                binding.tvAge.setText(data.getAge());
                binding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(data.getGender() == 1 ? 2131231452 : 2131231505, 0, 0, 0);
                String countryCode = data.getCountry();
                int countryNameStringId = CountryUtils.getCountryNameSafety(context, countryCode);
                // When the lookup returns this one string resource, the country label is hidden
                // and the age moves flush to the start.
                if (countryNameStringId == 2131820859) {
                    binding.tvCountry.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams ageParams = ((ConstraintLayout.LayoutParams) binding.tvAge.getLayoutParams());
                    ageParams.leftMargin = 0;
                } else {
                    // Restores the saved margin, since a recycled holder may still carry the zero
                    // margin from an earlier row.
                    binding.tvCountry.setVisibility(View.VISIBLE);
                    ((ConstraintLayout.LayoutParams) binding.tvAge.getLayoutParams()).leftMargin = ageLeftMargin;
                    binding.tvCountry.setText(countryNameStringId);
                }

                // The flag image is shown only when a bitmap comes back, and hidden otherwise.
                Bitmap countryBitmap = CountryUtils.getCountryBitmapSafety(context, countryCode);
                if (countryBitmap != null) {
                    binding.ivCountryFlag.setVisibility(View.VISIBLE);
                    binding.ivCountryFlag.setImageBitmap(countryBitmap);
                } else {
                    binding.ivCountryFlag.setVisibility(View.GONE);
                }

                // userType 1 always shows as active. Other users are active only when the
                // manager's cached status for the uid is 1.
                if (data.getUserType() == 1) {
                    binding.ivOnlineStatus.setActivated(true);
                } else {
                    binding.ivOnlineStatus.setActivated(UserOnlineStatusManager.get().getUserStatus(data.getUid()) == 1);
                }

                // Reads the flag from the local data source on each bind. When the flag is off,
                // the button's animation state is left untouched.
                UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();
                if (userConfig != null && userConfig.getAbTestGif() == 1) {
                    // The flagged row plays. Every other row pauses and cancels, so a reused
                    // holder does not keep a stale animation running.
                    if (data.isAdTestAnim()) {
                        binding.btnCall.playAnimation();
                    } else {
                        binding.btnCall.pauseAnimation();
                        binding.btnCall.cancelAnimation();
                    }
                }
            }
        }

        @NonNull
        @Override
        public ItemRandomMatchHistoryBinding getBinding() {
            return binding;
        }
    }
}
