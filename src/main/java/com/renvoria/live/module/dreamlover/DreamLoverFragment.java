/*
 * Hosts up to three tabs of child list fragments in a view pager, adding each tab only when its
 * switch in the user config is "1". The tab list and the title list are filled in the same order,
 * so they line up with pager positions, and the last tab added is selected first. On resume and
 * pause it sends blur enable and disable messages over the event bus. Callers can refresh the
 * visible tab through refreshPage or choose a tab through setCurrentPage, which retries until the
 * view exists.
 */
package com.renvoria.live.module.dreamlover;

import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.source.http.response.UserConfigResponse;
import com.renvoria.live.databinding.FragmentDreamLoverBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.ui.base.adapter.BaseFragmentAdapter;
import com.renvoria.live.ui.widget.SmartTabLayoutScaleHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;
import unnamed.LogUtils;
import unnamed.StatusBarHelper;

public class DreamLoverFragment extends CommonMvvmFragment<FragmentDreamLoverBinding, DreamLoverViewModel> {

    /**
     * Null until initView runs. Its indexes match both the titles list and the pager positions.
     */
    public List<Fragment> tabFragments;
    /**
     * Runs the delayed retries posted by setCurrentPage.
     */
    public Handler mHandler = new Handler();

    public static DreamLoverFragment create(String pageNode) {
        return new DreamLoverFragment(pageNode);
    }

    public DreamLoverFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarHelper.setStatusBarView(mActivity, mBinding.statusBarView);

        UserConfigResponse config = mViewModel.getUserConfig();
        List<String> titles = new ArrayList<>();
        tabFragments = new ArrayList<>();

        // Tabs are appended in switch order, so a tab's pager index depends on which earlier
        // switches are on. For example, with only the second and third switches set, the second
        // switch's tab sits at index 0.
        if ("1".equals(config.getNewSwitch())) {
            titles.add(getResources().getString(2131820848));
            tabFragments.add(DreamLoverChildFragment.create(1, 0,pageNode));
        }
        if ("1".equals(config.getGodnessSwitch())) {
            titles.add(getResources().getString(2131820846));
            tabFragments.add(DreamLoverChildFragment.create(2, 1,pageNode));
        }
        if ("1".equals(config.getHotSwitch())) {
            titles.add(getResources().getString(2131820847));
            tabFragments.add(DreamLoverChildFragment.create(0, 2,pageNode));
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), tabFragments, titles);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);
        // Selects the last tab, for example index 2 when all three are present. With no tabs, no
        // selection is made.
        if (titles.size() > 0) {
            mBinding.viewPager.setCurrentItem(titles.size() - 1);
        }
        // With two or more tabs, the tab at index 1 gets an end drawable. Which switch that tab
        // belongs to depends on which switches are on.
        if (titles.size() > 1) {
            ((TextView) mBinding.tabLayout.getTabAt(1)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131231436, 0);
        }
        new SmartTabLayoutScaleHelper(mBinding.viewPager, mBinding.tabLayout);

        // A limit of 2 keeps pages up to two positions away from the current one alive, which
        // covers every tab in a three-tab pager.
        mBinding.viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_dream_lover;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<DreamLoverViewModel> onBindViewModel() {
        return DreamLoverViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the enable message sent in onResume, so the blur is turned off while this
        // fragment is paused.
        EventBus.getDefault().sendNoMsg("token_dream_blur_disable");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.with(this).statusBarDarkFont(true).init();
        EventBus.getDefault().sendNoMsg("token_dream_blur_enable");
    }

    /**
     * Does nothing when the fragment is not visible, when tabs are not built yet, or when the
     * pager index is outside the tab list. Otherwise it tells the current tab to refresh, and it
     * assumes every tab is a DreamLoverChildFragment.
     */
    public void refreshPage() {
        if (!isVisible()) {
            return;
        }
        if (tabFragments == null) {
            return;
        }
        int index = mBinding.viewPager.getCurrentItem();
        if (index < 0 || index >= tabFragments.size()) {
            return;
        }
        DreamLoverChildFragment fragment = (DreamLoverChildFragment) tabFragments.get(index);
        if (fragment == null) {
            return;
        }
        fragment.onRefreshPage();
    }

    /**
     * The early return only applies to an index larger than the tab count. While tabFragments is
     * null the check is skipped and the call is deferred, and any exception is logged and dropped.
     */
    public void setCurrentPage(int currentPage) {
        try {
            if (tabFragments != null && currentPage > tabFragments.size()) {
                return;
            }
            if (isAdded() && tabFragments != null) {
                mBinding.viewPager.setCurrentItem(currentPage);
            } else {
                // Before the fragment is attached and its view initialized the binding is not usable,
                // so the call retries every 200 ms until then.
                mHandler.postDelayed(() -> {
                    setCurrentPage(currentPage);
                }, 200);
            }
        } catch (Exception e) {
            LogUtils.e(e);
            return;
        }
    }
}
