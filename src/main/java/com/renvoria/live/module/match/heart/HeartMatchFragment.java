/*
 * Hosts the heart-match pages in a ViewPager2 that the user cannot swipe. Every entity emitted by
 * HeartMatchViewModel.matchEntityLive is appended to HeartPageAdapter as a new page and scrolled
 * to. An entity passed in the arguments is pushed to the view model first, so it becomes the first
 * page. While started, the fragment registers as the IM friend-request listener and raises
 * FloatMediaCallManager counters, and onStop lowers the same set again.
 */
package com.renvoria.live.module.match.heart;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.newmsg.IMMessage;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.data.ShopPayViewModel;
import com.renvoria.live.data.im.listener.FriendRequestListener;
import com.renvoria.live.data.source.http.response.HeartMatchEntity;
import com.renvoria.live.databinding.FragmentHeartMatchBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;

import unnamed.ChatConstants;
import unnamed.EventBus;
import unnamed.FloatMediaCallManager;
import unnamed.LogUtils;

public class HeartMatchFragment extends CommonMvvmFragment<FragmentHeartMatchBinding,
        HeartMatchViewModel>
        implements FriendRequestListener {
    public static final String TAG = HeartMatchFragment.class.getSimpleName();

    public HeartPageAdapter heartAdapter;

    public HeartMatchFragment(String pageNode) {
        super(pageNode);
    }

    public IMViewModel imViewModel;

    /**
     * Read once in initView, so onStart and onStop use the same value and the media-call
     * disable-scene counter stays balanced even if the config changes meanwhile.
     */
    public boolean enableMediaCallPassive;

    @Override
    public int initContentView() {
        return R.layout.fragment_heart_match;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initView() {
        super.initView();
        // With swiping disabled, pages change only through setCurrentItem in the observer below.
        mBinding.viewPager.setUserInputEnabled(false);
        heartAdapter = new HeartPageAdapter(this, pageNode);
        mBinding.viewPager.setAdapter(heartAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            HeartMatchEntity entity =
                    (HeartMatchEntity) bundle.getSerializable("bundle_data");
            if (entity != null) {
                // Pushed before the observer is attached; the observer then receives this value as
                // the LiveData's latest value.
                mViewModel.pushNewEntity(entity);
            }
        }
        // Taken from the app-wide provider, so the same IMViewModel instance is shared outside
        // this fragment.
        imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);

        enableMediaCallPassive = mViewModel.isEnableMediaCallPassive();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Appends each non-null entity, notifies its insertion and scrolls to it. After two pages
        // the third entity lands at index 2. A "token_pause_heart_camera" broadcast follows each
        // new page.
        mViewModel.matchEntityLive.observe(getViewLifecycleOwner(), randomMatchEntity -> {
            if (randomMatchEntity != null) {
                try {
                    heartAdapter.addData(randomMatchEntity);
                    int index = heartAdapter.getData().size() - 1;
                    heartAdapter.notifyItemInserted(index);
                    mBinding.viewPager.setCurrentItem(index, true);
                    EventBus.getDefault().sendNoMsg("token_pause_heart_camera");
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }

    @Override
    public Class<HeartMatchViewModel> onBindViewModel() {
        return HeartMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onDestroyView() {
         super.onDestroyView();
        VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class).requestDiscountDiamond(
                "2");
        // Resets the random-live uid to 0 when the view is destroyed.
        ChatConstants.chatHelper.setRandomLiveUid(0L);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each increase here has a matching decrease in onStop, under the same
        // enableMediaCallPassive condition.
        imViewModel.setFriendRequestListener(this);
        FloatMediaCallManager.getInstance().increase();
        FloatMediaCallManager.getInstance().imIncrease();
        if (!enableMediaCallPassive) {
            FloatMediaCallManager.getInstance().increaseMediaCallDisableScene(HeartMatchFragment.class);
        }
        FloatMediaCallManager.getInstance().increaseSimulationCallDisableScene(HeartMatchFragment.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        imViewModel.setFriendRequestListener(null);
        FloatMediaCallManager.getInstance().decrease();
        FloatMediaCallManager.getInstance().imDecrease();
        if (!enableMediaCallPassive) {
            FloatMediaCallManager.getInstance().decreaseMediaCallDisableScene(HeartMatchFragment.class);
        }
        FloatMediaCallManager.getInstance().decreaseSimulationCallDisableScene(HeartMatchFragment.class);
    }

    @Override
    public void onFriendRequest(IMMessage imMessage, int source) {

    }
}
