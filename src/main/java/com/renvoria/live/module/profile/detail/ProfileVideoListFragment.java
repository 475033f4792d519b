/*
 * Reads the user, the videos, the start position and the source from the arguments that
 * getOpenBundle writes. It then fills a ViewPager2 with one ProfileVideoPreviewFragment per video
 * and jumps to the start position without animation. Each page fragment gets the shared user, its
 * own video, the page node and the source. onResume sets the status bar to light text.
 */
package com.renvoria.live.module.profile.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renvoria.live.BR;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.FragmentProfileVideoListBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.StatusBarHelper;

/**
 * A profile's videos, full screen, one per vertical page; opens at the video that was tapped.
 */
public class ProfileVideoListFragment extends CommonMvvmFragment<FragmentProfileVideoListBinding, ProfileVideoListViewModel> {

    /**
     * Stays null when the arguments carry no "data". It is passed to each page as it is.
     */
    public UserInfoEntity userInfoEntity;
    /**
     * Starts empty, so with no list passed the pager shows zero pages instead of reading a null
     * list.
     */
    public ArrayList<UserInfoEntity.Video> videos = new ArrayList<>();
    /**
     * Used when the arguments carry no LiveVideoType.
     */
    public ServerProtocol.LiveVideoType source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;

    public ProfileVideoListFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * The keys must match the ones read in initView. position is an index into videos.
     */
    public static Bundle getOpenBundle(UserInfoEntity entity, ArrayList<UserInfoEntity.Video> videos, int position, ServerProtocol.LiveVideoType source) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", entity);
        bundle.putSerializable("bundle_data", videos);
        bundle.putInt("position", position);
        bundle.putSerializable("source", source);
        return bundle;
    }

    @Override
    public void initView() {
        super.initView();
        int position = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            userInfoEntity = (UserInfoEntity) bundle.getSerializable("data");
            ArrayList<UserInfoEntity.Video> list = (ArrayList<UserInfoEntity.Video>) bundle.getSerializable("bundle_data");
            if (list != null) {
                videos = list;
            }
            // A missing position reads as 0, the first video.
            position = bundle.getInt("position");
            Serializable serializable = bundle.getSerializable("source");
            if (serializable instanceof ServerProtocol.LiveVideoType) {
                source = (ServerProtocol.LiveVideoType) serializable;
            }
        }
        // FragmentStateAdapter(this) ties the page fragments to this fragment's child fragment
        // manager and lifecycle.
        mBinding.videoPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // This position parameter hides the outer start position; here it is the page
                // index the pager asks for.
                return ProfileVideoPreviewFragment.create(userInfoEntity, videos.get(position), pageNode, source);
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
        // false skips the scroll animation. ViewPager2 clamps an index that is out of range to the
        // bounds of the list.
        mBinding.videoPager.setCurrentItem(position, false);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_profile_video_list;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<ProfileVideoListViewModel> onBindViewModel() {
        return ProfileVideoListViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is applied again on every resume, so the style holds even after another screen has
        // changed the status bar.
        StatusBarHelper.with(this).statusBarDarkFont(false).init();
    }
}
