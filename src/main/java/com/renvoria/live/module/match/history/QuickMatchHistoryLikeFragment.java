/*
 * Shows one of two quick-match history lists in a two-column grid and handles the actions on each
 * entry. The list type comes in through the fragment arguments and is read in initParam. It picks
 * the paged query in QuickMatchLikeViewModel.loadData, whose LiveData feeds the adapter and the
 * empty state. Tapping an entry opens its profile, and onItemChildClick routes the report,
 * message, call and delete buttons. The call button runs a price lookup that leads to a top-up
 * dialog, a confirmation dialog or a direct call, and most actions also send a history_item_click
 * analytics event.
 */
package com.renvoria.live.module.match.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.RequestCallPriceDialog;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.databinding.FragmentQuickMatchHistoryLikeBinding;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.match.connect.CallFragment;
import com.renvoria.live.module.member.MemberActivity;
import com.renvoria.live.module.member.MemberData;
import com.renvoria.live.module.pay.VideoCallConfirmDialog;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.module.report.UserReportDialog;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.OnItemChildClickListener;
import unnamed.OnItemClickListener;
import unnamed.QuickMatchHistory;

/**
 * 快速匹配历史列表
 */
public class QuickMatchHistoryLikeFragment
        extends CommonMvvmFragment<FragmentQuickMatchHistoryLikeBinding, QuickMatchLikeViewModel>
        implements OnItemClickListener<QuickMatchHistoryAdapter>,
        OnItemChildClickListener<QuickMatchHistoryAdapter> {

    /**
     * Created in initView; the click callbacks read items from this field rather than from the
     * adapter argument they receive.
     */
    public QuickMatchHistoryAdapter adapter;
    /**
     * List type from the arguments. A value of 0 selects the paired query and the "miss" analytics
     * label; any other value selects the missed query and the "match" label. It also picks the
     * profile source code in onItemClick.
     */
    public int type = 0;

    /**
     * Stores the type in the arguments under bundle_data so that initParam can restore it; the
     * framework keeps arguments when it recreates the fragment, which plain fields do not survive.
     */
    public static QuickMatchHistoryLikeFragment create(int type, String sourcePageName) {
        QuickMatchHistoryLikeFragment fragment = new QuickMatchHistoryLikeFragment(sourcePageName);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_data", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * construction.
     */
    public QuickMatchHistoryLikeFragment(String sourcePageName) {
        super(sourcePageName);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments, type keeps its default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("bundle_data", 0);
        }
    }

    @Override
    public int initContentView() {
        return 2131493076;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new QuickMatchHistoryAdapter();
        adapter.setHasStableIds(true);
        mBinding.recyclerList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // The empty-state text sends the user to MainActivity with extras asking it to open the
        // live page and start a random match, tagged as coming from match history.
        mBinding.textEmpty.setOnClickListener((v) -> {
            //跳转首页的Token 快速匹配
            try {
                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.putExtra("first_page", "live_page");
                intent.putExtra("bundle_action", "token_start_random_match");
                intent.putExtra("bundle_event", "match_history");
                mActivity.startActivity(intent);
            } catch (Exception e) {
                LogUtils.e(e);
            }
            // Runs after the try block, so the host activity closes even if starting MainActivity
            // threw.
            finishActivity();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // loadData builds a new LiveData on each call, so it is observed once here. Every time the
        // paged list changes, including after a delete, the adapter receives it and the empty
        // state is recalculated.
        mViewModel.loadData(type).observe(this, pagedData -> {
            adapter.submitList(pagedData);
            int count = pagedData.getLoadedCount();
            // layoutContent is shown only when no rows are loaded: a count of 0 makes it VISIBLE,
            // and any positive count hides it.
            mBinding.layoutContent.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public Class<QuickMatchLikeViewModel> onBindViewModel() {
        return QuickMatchLikeViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onItemClick(QuickMatchHistoryAdapter adapter, View view, int position) {
        // A null item is ignored, so the tap does nothing.
        QuickMatchHistory history = this.adapter.getItem(position);
        if (history != null) {
            //跳转个人主页
            startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                    ProfileFragment.createBundle(IMUserFactory.createIMUser(history),
                            type == 0 ? 4 : 5,
                            pageNode,
                            ServerProtocol.LiveVideoType.MEDIA_CALL_HEART_BEAT));
            // Sends action 3 for opening a profile; report and message send 1, and call sends 2.
            try {
                JSONObject json = new JSONObject();
                json.put("item_type", type == 0 ? "miss" : "match");
                json.put("action", "3");
                AnalyticsTracker2.getInstance().sendEvent("history_item_click", json);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }


    @Override
    public void onItemChildClick(QuickMatchHistoryAdapter adapter, View view, int position) {
        // Guards against positions past the end: with 3 items, position 3 gives 2 < 3 and returns
        // before getItem is called.
        if (this.adapter.getItemCount() - 1 < position) {//出现下标越界
            return;
        }
        QuickMatchHistory history = this.adapter.getItem(position);
        if (history != null) {
            switch (view.getId()) {
                case R.id.textReport:
                    UserReportDialog.create(IMUserFactory.createIMUser(history), 3,
                            pageNode).show(getFragmentManager());
                    try {
                        JSONObject json = new JSONObject();
                        json.put("item_type", type == 0 ? "miss" : "match");
                        json.put("action", "1");
                        AnalyticsTracker2.getInstance().sendEvent("history_item_click", json);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    break;
                case R.id.textMessage:
                    IMChatActivity.start(mActivity, history.getMatchedUid(), IMUserFactory.createIMUser(history),
                            9, pageNode);
                    try {
                        JSONObject json = new JSONObject();
                        json.put("item_type", type == 0 ? "miss" : "match");
                        json.put("action", "1");
                        AnalyticsTracker2.getInstance().sendEvent("history_item_click", json);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    break;
                case R.id.textCall:
                    startMediaCall(history);
                    try {
                        JSONObject json = new JSONObject();
                        json.put("item_type", type == 0 ? "miss" : "match");
                        json.put("action", "2");
                        AnalyticsTracker2.getInstance().sendEvent("history_item_click", json);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    break;
                case R.id.textDelete:
                    // The delete runs on the database write executor, off the main thread. Room's
                    // paged source is invalidated by the table change, so the observer in
                    // initViewObservable receives a list without this row.
                    AppRoomDatabase.databaseWriteExecutor.execute(() -> {
                        AppRoomDatabase.getDatabase().quickMatchHistoryDao().deleteMatch(history);
                    });
                    break;
            }
        }
    }

    /**
     * 点击确认直接对话
     */
    public void startMediaCallDirect(IMUser user, int gold, int day) {
        // Opens the call screen with the user wrapped as a normal media call, and packs the
        // fetched price and day values into the tracker info.
        Bundle bundle = CallFragment.createBundle(IMUserFactory.createLiveWrapperUser(user, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL),
                new VideoCallTrackerInfo(2, gold, day));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    /**
     * 价格确认弹窗
     */
    private void showVideoCallConfirmPrice(IMUser user, int gold, int day) {
        // Only the confirm listener starts the call, and it uses the same price and day that were
        // fetched.
        BaseDialogFragment videoCallConfirmDialog = VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.HISTORY_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                user, gold);
        videoCallConfirmDialog.setDialogConfirmListener(dialog -> startMediaCallDirect(user, gold, day));
        videoCallConfirmDialog.show(getFragmentManager(), "VideoCallConfirmDialog");
    }

    /**
     * 钻石不足，去支付
     */
    private void showVideoCallNotEnough(IMUser user, int gold) {
        // Uses the same dialog class as the price confirmation but sets no confirm listener, so
        // confirming here never starts the call.
        BaseDialogFragment videoCallConfirmDialog = VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.HISTORY_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                user, gold);
        videoCallConfirmDialog.show(getFragmentManager(), "VideoCallConfirmDialog");
    }

    /**
     * 视频通话(价格获取)
     *
     * @param matchUser for match user
     */
    private void startMediaCall(QuickMatchHistory matchUser) {
        // Users caught by the VIP check skip the price request and go to the membership page for
        // video calls.
        if (!mViewModel.isVipIntercept()) {
            IMUser user = IMUserFactory.createIMUser(matchUser);
            // The dialog fetches the price. The separate IMUser built from the same history entry
            // just above is the one passed on to the later dialogs and the call.
            RequestCallPriceDialog priceDialog = RequestCallPriceDialog.create(pageNode, IMUserFactory.createIMUser(matchUser), ServerProtocol.LiveVideoType.MEDIA_CALL_HISTORY, 6);
            priceDialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
                @Override
                public void onPriceSuccess(int gold, int day) {
                    // The balance is checked first: with 50 gold and a price of 60, the top-up
                    // dialog opens. With 60 or more, the confirm-price setting decides between
                    // asking again and calling at once.
                    if (mViewModel.getGold() < gold) {
                        showVideoCallNotEnough(user, gold);
                    } else if (mViewModel.isDreamLoverCallConfirmPrice()) {
                        showVideoCallConfirmPrice(user, gold, day);
                    } else {
                        startMediaCallDirect(user, gold, day);
                    }
                }

                // A failed price request leaves the screen unchanged.
                @Override
                public void onPriceFailure() {
                    //do nothing
                }
            });
            priceDialog.show(getFragmentManager(), "RequestCallPriceDialog");
        } else {
            //跳转VIP视频通话介绍页(无需去请求视频聊天价格了)
            MemberActivity.start(getActivity(), true, MemberData.VIDEO_CALL.ordinal(), TGAConstant.PayVipFrom.HISTORY_CALL);
        }
    }
}
