/*
 * Shows one heartbeat history list in a two-column grid, chosen by the type in the arguments: 0
 * lists users who liked the current user, any other value lists users the current user liked.
 * initViewObservable observes the paged Room query from HeartbeatLikeViewModel, feeds it to the
 * adapter and toggles the empty view. Tapping an item opens the profile. The icons start a chat,
 * delete the record or open the report dialog. Each action logs a history_item_click event with an
 * action code.
 */
package com.renvoria.live.module.match.history;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.HeartMatch;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.databinding.FragmentHeartBeatLikeBinding;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.module.profile.detail.OnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.module.report.UserReportDialog;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.OnItemChildClickListener;
import unnamed.OnItemClickListener;

public class HeartbeatLikeFragment extends CommonMvvmFragment<FragmentHeartBeatLikeBinding, HeartbeatLikeViewModel>
        implements OnItemClickListener<HeartbeatHistoryAdapter>, OnItemChildClickListener<HeartbeatHistoryAdapter> {

    /**
     * 0 selects the like-me list and any other value the my-like list; it also picks the profile
     * source and the analytics item_type.
     */
    public int type = 0;

    public HeartbeatHistoryAdapter adapter;

    public HeartbeatLikeFragment(@Nullable String pageNodePath) {
        super(pageNodePath);
    }

    /**
     * The type travels in the arguments under bundle_data so it survives re-creation; initParam
     * reads it back.
     */
    public static HeartbeatLikeFragment create(int type, String pageNodePath) {
        HeartbeatLikeFragment data = new HeartbeatLikeFragment(pageNodePath);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_data", type);
        data.setArguments(bundle);
        return data;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to 0.
            type = arguments.getInt("bundle_data", 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new HeartbeatHistoryAdapter();
        // Set before setAdapter, because RecyclerView.Adapter rejects this change once it has
        // observers.
        adapter.setHasStableIds(true);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Room re-emits the paged list when the table changes, for example after a delete below.
        mViewModel.loadData(type).observe(this, matches -> {
            adapter.submitList(matches);
            // Uses the loaded count rather than the size, since with placeholders the size can
            // include slots that are not loaded.
            int count = matches.getLoadedCount();
            mBinding.emptyView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<HeartbeatLikeViewModel> onBindViewModel() {
        return HeartbeatLikeViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public int initContentView() {
        return 2131493057;
    }

    @Override
    public void onItemClick(HeartbeatHistoryAdapter adapter, View view, int position) {
        // getItem returns a HeartMatch, assigned here as a RandomMatchEntity; it is null for an
        // unloaded placeholder.
        RandomMatchEntity match = this.adapter.getItem(position);
        if (match != null) {
            // Profile source is 4 for like-me entries and 5 for my-like entries.
            startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                    ProfileFragment.createBundle(IMUserFactory.createIMUser(match),
                            type == 0 ? 4 : 5, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_HEART_BEAT));
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", String.valueOf(match.getMatchedUid()));
                jsonObject.put("to_userType", String.valueOf(match.getUserType()));
                jsonObject.put("item_type", type == 0 ? "heartbeat_likeme" : "heartbeat_mylike");
                // Action codes for history_item_click in this fragment: 4 item tap, 3 chat, 2
                // delete, 1 block.
                jsonObject.put("action", "4");
                AnalyticsTracker2.getInstance().sendEvent("history_item_click", jsonObject);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    @Override
    public void onItemChildClick(HeartbeatHistoryAdapter adapter, View view, int position) {
        // The position was captured at bind time and may lie past the end after rows were removed.
        if (this.adapter.getItemCount() - 1 < position) return;
        HeartMatch match = this.adapter.getItem(position);
        if (match != null) {
            switch (view.getId()) {
                case R.id.iv_start_chat:
                    IMChatActivity.start(mActivity, match.getMatchedUid(), IMUserFactory.createIMUser(match), 9,
                            pageNode);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("to_uid", String.valueOf(match.getMatchedUid()));
                        jsonObject.put("to_userType", String.valueOf(match.getUserType()));
                        jsonObject.put("item_type", type == 0 ? "heartbeat_likeme" : "heartbeat_mylike");
                        jsonObject.put("action", "3");
                        AnalyticsTracker2.getInstance().sendEvent("history_item_click", jsonObject);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    break;
                case R.id.iv_delete:
                    // The delete runs on the database executor; the list updates through the
                    // observed paged query, not directly.
                    AppRoomDatabase.databaseWriteExecutor.execute(() -> AppRoomDatabase.getDatabase().heartMatchDao().deleteMatch(match));
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("to_uid", String.valueOf(match.getMatchedUid()));
                        jsonObject.put("to_userType", String.valueOf(match.getUserType()));
                        jsonObject.put("item_type", type == 0 ? "heartbeat_likeme" : "heartbeat_mylike");
                        jsonObject.put("action", "2");
                        AnalyticsTracker2.getInstance().sendEvent("history_item_click", jsonObject);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    break;
                case R.id.iv_block:
                    // Opens the report dialog with source 3.
                    UserReportDialog.create(IMUserFactory.createIMUser(match), 3, pageNode).show(getFragmentManager());
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("to_uid", String.valueOf(match.getMatchedUid()));
                        jsonObject.put("to_userType", String.valueOf(match.getUserType()));
                        jsonObject.put("item_type", type == 0 ? "heartbeat_likeme" : "heartbeat_mylike");
                        jsonObject.put("action", "1");
                        AnalyticsTracker2.getInstance().sendEvent("history_item_click", jsonObject);
                    } catch (Exception e) {
                        LogUtils.e(e);
                    }
                    break;
            }
        }
    }
}
