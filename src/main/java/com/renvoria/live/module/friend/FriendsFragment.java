/*
 * Shows the user's friend list with pull-to-refresh, a pulsing loading view and an empty or
 * network-error panel. The view model owns the observable list; the adapter is bound to it and
 * gets change callbacks, and the fragment only reacts to the view model's show-loading, no-data
 * and network-error calls and to its focus-count event. The recycler view starts on a placeholder
 * adapter and switches to the friend adapter the first time rows are inserted. Row clicks open
 * either a chat or a profile screen for that friend, and the empty panel's button leads to the
 * shop or to matching.
 */
package com.renvoria.live.module.friend;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.common.architecture.ui.widget.refreshLayout.BaseRefreshLayout;
import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.db.entity.Friend;
import com.renvoria.live.data.im.IMUserFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.databinding.FragmentFriendsBinding;
import com.renvoria.live.databinding.ItemFriendBinding;
import com.renvoria.live.module.chat.IMChatActivity;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmRefreshFragment;
import com.renvoria.live.module.main.MainActivity;
import com.renvoria.live.module.profile.detail.IMOnlineProfileFragment;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.module.shop.ShopActivity;
import com.renvoria.live.ui.base.adapter.EmptyListAdapter;
import com.module.common.analytics.constant.TGAConstant;
import com.renvoria.live.R;

import unnamed.ImageLoader;
import unnamed.StatusBarHelper;
import unnamed.AgeUtils;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;
import unnamed.ListChangedCallbacks;
import unnamed.AvatarTransform;
import unnamed.CountryUtils;

public class FriendsFragment extends CommonMvvmRefreshFragment<Friend, FragmentFriendsBinding, FriendsViewModel> implements BaseBindAdapter.OnItemChildClickListener<Friend>, BaseRefreshLayout.d {

    /**
     * Created in initView, so the overrides below that use it assume initView has already run.
     */
    public FriendsAdapter adapter;
    /**
     * Non-null only while the pulse is running, and reset to null when it stops.
     */
    public ObjectAnimator mLoadingAnimator;
    /**
     * Last count received from the view model, i.e. how many collected friends sit at the head of
     * the list.
     */
    public int collectCount = 0;

    public FriendsFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return 2131493055;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public CommonRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarHelper.setStatusBarView(mActivity, mBinding.statusBarView);
        StatusBarHelper.with(this)
                .statusBarDarkFont(true)
                .init();
        // The adapter reads the view model's list directly, and the registered callback turns
        // every change to that list into adapter notifications.
        adapter = new FriendsAdapter(getContext(), mViewModel.getList());
        mViewModel.getList().addOnListChangedCallback(ListChangedCallbacks.getListChangedCallback(adapter));
        mBinding.backButton.setOnClickListener(v -> getActivity().onBackPressed());
        adapter.setItemChildClickListener(this);
        mViewModel.refreshData();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A placeholder adapter is shown first; the observer below swaps in the real adapter when
        // rows arrive.
        mBinding.recyclerView.setAdapter(new EmptyListAdapter());
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Fires on each insertion, but the swap happens only once: after it the recycler already
        // holds this adapter, so the check fails and the loading pulse is not stopped again.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                if (adapter.getItemCount() > 0 && mBinding.recyclerView.getAdapter() != adapter) {
                    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    mBinding.recyclerView.setAdapter(adapter);
                    FriendsFragment.this.stopLoadingAlphaAnim();
                }
            }
        });

        AnalyticsTracker2.getInstance().sendEvent("im_friend_list_show");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every row is redrawn because the section headers and paddings depend on the count, not
        // only on the rows that changed.
        mViewModel.focusCountEvent.observe(this, integer -> {
            collectCount = integer;
            adapter.setFocusCount(collectCount);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onRefresh() {
        mViewModel.postAutoRefreshEvent();
    }

    /**
     * While loading, the empty panel is hidden and the pull-to-refresh spinner is cleared so only
     * the pulsing view shows.
     */
    @Override
    public void showLoadingView(boolean show) {
        super.showLoadingView(show);
        if (show) {
            mBinding.emptyLayout.setVisibility(View.GONE);
            mBinding.refreshLayout.setRefreshing(false);
            startLoadingAlphaAnim();
        } else {
            stopLoadingAlphaAnim();
        }
    }

    @Override
    public void showNetWorkErrView(boolean show) {
        super.showNetWorkErrView(show);
        stopLoadingAlphaAnim();
        // The error panel appears only when no friends are shown, so a failed refresh keeps an
        // already loaded list on screen.
        if (adapter.getItemCount() <= 0) {
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.titleText.setText(2131821308);
        mBinding.descText.setText(2131820794);
        mBinding.actionButton.setText(2131821427);
        // The retry button reloads the list from page 1.
        mBinding.actionButton.setOnClickListener(v -> {
            mViewModel.refreshData();
        });
    }

    @Override
    public void showNoDataView(boolean showNoData) {
        super.showNoDataView(showNoData);
        mBinding.recyclerView.setVisibility(showNoData ? View.GONE : View.VISIBLE);
        mBinding.emptyLayout.setVisibility(showNoData ? View.VISIBLE : View.GONE);
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.titleText.setText(2131820960);
        mBinding.descText.setText(2131820959);
        mBinding.actionButton.setText(2131821708);
        // The view model call is true when assets cover the match price. If they do not, the shop
        // opens; if they do, the main screen opens with extras that request a random match, and
        // this screen is closed.
        mBinding.actionButton.setOnClickListener(v -> {
            if (!mViewModel.isEnterShopWhenAssetNotEnough()) {
                ShopActivity.start(getContext(), TGAConstant.PayDiamondFrom.EMPTY_FRIEND_MATCH);
            } else {
                try {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    intent.putExtra("first_page", "live_page");
                    intent.putExtra("bundle_action", "token_start_random_match");
                    intent.putExtra("bundle_event", "friend_list");
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                finishActivity();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopLoadingAlphaAnim();
    }

    /**
     * Fades the loading view from transparent to opaque over 800 ms and back again, repeating
     * until cancelled.
     */
    private void startLoadingAlphaAnim() {
        mBinding.loadingView.setVisibility(View.VISIBLE);
        mLoadingAnimator = ObjectAnimator.ofFloat(mBinding.loadingView, View.ALPHA, 0f, 1f);
        mLoadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mLoadingAnimator.setInterpolator(new LinearInterpolator());
        mLoadingAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mLoadingAnimator.setDuration(800);
        mLoadingAnimator.start();
    }

    /**
     * Hides the view first, and the null check lets this run any number of times, e.g. from both
     * the no-data path and onDestroyView.
     */
    private void stopLoadingAlphaAnim() {
        mBinding.loadingView.setVisibility(View.GONE);
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
            mLoadingAnimator = null;
        }
    }

    @Override
    public void onItemChildClick(View v, Friend t, int position) {
        if (t != null) {
            if (v.getId() == R.id.content) {
                IMChatActivity.start(mActivity, t.getUid(), IMUserFactory.createIMUser(t), 2, pageNode);
            } else if (v.getId() == 2131296984) {
                startContainerActivity(IMOnlineProfileFragment.class.getCanonicalName(), ProfileFragment.createBundle(IMUserFactory.createIMUser(t), 8, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
            }
        }
    }

    @Override
    public Class<FriendsViewModel> onBindViewModel() {
        return FriendsViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * Binds friend rows and adds header titles that split the collected friends at the top from
     * the rest.
     */
    public static class FriendsAdapter extends BaseBindAdapter<Friend, ItemFriendBinding> {

        /**
         * Must match the view model's latest count, or the headers land on the wrong rows.
         */
        public int focusCount;

        public FriendsAdapter(Context context, ObservableArrayList<Friend> list) {
            super(context, list);
        }

        @Override
        public int getLayoutItemId(int viewType) {
            return 2131493114;
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder viewHolder, ItemFriendBinding binding, Friend friend, int position) {
            Context context = binding.getRoot().getContext();

            int padding = binding.getRoot().getPaddingStart();
            int paddingTop;
            // With focusCount 2, row 0 gets the first title, row 2 the second, and row 1 neither.
            // With focusCount 0 no row gets a title, and when every friend is collected no row
            // index reaches the count, so only the first title shows.
            if (position == 0 && focusCount > 0) {
                binding.titleText.setText(2131820953);
                binding.titleText.setVisibility(View.VISIBLE);
                // Rows that carry a title use half the top padding.
                paddingTop = padding / 2;
            } else if (focusCount > 0 && position == focusCount) {
                binding.titleText.setText(2131820952);
                binding.titleText.setVisibility(View.VISIBLE);
                paddingTop = padding / 2;
            } else {
                binding.titleText.setVisibility(View.GONE);
                paddingTop = padding;
            }

            ImageLoader.with(binding.avatarView)
                    .load(CountryUtils.getSmallAvatar(friend.getAvatar()))
                    .transform(new AvatarTransform())
                    .placeholder(2131231599)
                    .error(2131231599)
                    .into(binding.avatarView.getAvatarView());

            // Only an isVip value of exactly 1 shows the frame, and the gender icon below is
            // chosen the same way, with 1 against any other value.
            binding.avatarView.setAvatarFrameVisible(friend.getIsVip() == 1);
            binding.ageText.setText(AgeUtils.getAge(friend.getBirthday()));
            binding.ageText.setCompoundDrawablesRelativeWithIntrinsicBounds(friend.getGender() == 1 ? 2131231452 : 2131231505, 0, 0, 0);
            String country = friend.getCountry();
            binding.countryText.setText(CountryUtils.getCountryNameSafety(context, country));
            binding.countryFlag.setImageBitmap(CountryUtils.getCountryBitmapSafety(context, country));
            binding.nameText.setText(friend.getName());

            // The start padding is written back unchanged, so reading it again when the view is
            // recycled gives the same base value.
            binding.getRoot().setPadding(padding, paddingTop, padding, padding);
            // Both listeners pass the friend and position captured when this row was bound.
            binding.avatarView.setOnClickListener(v -> {
                if (mItemChildClickListener != null) {
                    mItemChildClickListener.onItemChildClick(v, friend, position);
                }
            });
            binding.contentLayout.setOnClickListener(v -> {
                if (mItemChildClickListener != null) {
                    mItemChildClickListener.onItemChildClick(v, friend, position);
                }
            });
        }

        public void setFocusCount(int count) {
            focusCount = count;
        }
    }
}
