/*
 * Shows a two-tab pager nested in the match history screen, each tab a HeartbeatLikeFragment built
 * with this fragment's pageNode and a different first argument. initView builds a title list and a
 * fragment list, hands both to a BaseFragmentPagerAdapter on the child fragment manager, and links
 * the tab strip to the pager. The base class takes the layout, the binding variable id and the
 * view model class and factory from the overrides below.
 */
package com.renvoria.live.module.match.history;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.databinding.FragmentHeartbeatMatchHistoryBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.ui.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeartbeatMatchHistoryFragment extends CommonMvvmFragment<FragmentHeartbeatMatchHistoryBinding, HeartbeatMatchHistoryViewModel> {

    public HeartbeatMatchHistoryFragment(String pageNode) {
        super(pageNode);
    }

    public static HeartbeatMatchHistoryFragment create(String pageNode) {
        return new HeartbeatMatchHistoryFragment(pageNode);
    }

    @Override
    public void initView() {
        super.initView();

        List<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(2131821005));
        titleList.add(getResources().getString(2131821004));

        List<Fragment> fragmentList = new ArrayList<>();
        // Tabs follow list order, so the fragment created with 1 sits under the first title and
        // the one created with 0 under the second; the two lists must stay in step.
        fragmentList.add(HeartbeatLikeFragment.create(1, pageNode));
        fragmentList.add(HeartbeatLikeFragment.create(0, pageNode));

        // The child fragment manager is used because these pages live inside this fragment rather
        // than directly in the activity.
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);

    }


    @Override
    public int initContentView() {
        return R.layout.fragment_heartbeat_match_history;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<HeartbeatMatchHistoryViewModel> onBindViewModel() {
        return HeartbeatMatchHistoryViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }


}
