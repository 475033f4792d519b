/*
 * Lists the blocked users and lets each one be unblocked. The activity owns no data itself. The
 * adapter is built over the view model's observable list, and a list-changed callback forwards
 * every clear, add and remove to the RecyclerView. initData triggers the first page load. The stop
 * events from the view model end the refresh and load-more spinners, and showNoDataView toggles
 * the empty view.
 */
package com.renvoria.live.module.settings.block;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.source.http.response.BaseUserInfoEntity;
import com.renvoria.live.databinding.ActivityBlackListBinding;
import com.renvoria.live.databinding.ItemBlackUserBinding;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;

import unnamed.ListChangedCallbacks;

/**
 * Settings > block list: the blocked users, with pull-to-refresh and an unblock action per row.
 */
public class BlackListActivity extends CommonMvvmActivity<ActivityBlackListBinding, BlackListViewModel> {

    public BlackUserAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.activity_black_list;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<BlackListViewModel> onBindViewModel() {
        return BlackListViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.backButton.setOnClickListener(v -> finish());
        // The adapter shares the view model's list instance rather than a copy. Whatever the view
        // model does to that list is what the rows show.
        adapter = new BlackUserAdapter(this, mViewModel.getList());
        // The adapter fires this only for the action text in a row. The row disappears after the
        // server confirms, through the list callback below.
        adapter.setItemChildClickListener((view, user, position) -> mViewModel.unblock(user));
        // Without this callback, the adapter would not learn when the view model clears, appends
        // or removes rows, and the screen would show stale rows.
        mViewModel.getList().addOnListChangedCallback(ListChangedCallbacks.getListChangedCallback(adapter));
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Always loads page 1. The view model keeps track of which page comes next.
        mViewModel.refreshData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.stopRefreshEvent.observe(this, v -> mBinding.refreshLayout.setRefreshing(false));
        // Ends both spinners, so a load-more that finishes while a refresh indicator is still
        // showing leaves nothing spinning.
        mViewModel.stopLoadMoreEvent.observe(this, v -> {
            mBinding.refreshLayout.setRefreshing(false);
            mBinding.refreshLayout.finishLoadMore();
        });
    }

    @Override
    public void showNoDataView(boolean show) {
        mBinding.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds one blocked user per row: name, avatar loaded with Glide, and the unblock action.
     */
    public static class BlackUserAdapter extends BaseBindAdapter<BaseUserInfoEntity, ItemBlackUserBinding> {

        public BlackUserAdapter(Context context, ObservableArrayList<BaseUserInfoEntity> list) {
            super(context, list);
        }

        @Override
        public int getLayoutItemId(int viewType) {
            return R.layout.item_black_user;
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, ItemBlackUserBinding binding, BaseUserInfoEntity user, int position) {
            binding.setBlockUserEntity(user);
            binding.blockNameText.setText(user.getName());
            Glide.with(binding.blockAvatar).load(user.getAvatar()).into(binding.blockAvatar);
            // The row's position is captured when the row is bound. mItemChildClickListener may be
            // unset, in which case the tap does nothing.
            binding.blockActionText.setOnClickListener(v -> {
                if (mItemChildClickListener != null) {
                    mItemChildClickListener.onItemChildClick(v, user, position);
                }
            });
        }
    }
}
