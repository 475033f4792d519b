/*
 * Shows a two-tab pager of QuickMatchHistoryLikeFragment pages, the first built with 1 and the
 * second with 0, each given this fragment's pageNode. A back button finishes the host. The status
 * bar is set up again on every resume rather than once, and the setup is deferred to the root
 * view's message queue.
 */
package com.renvoria.live.module.match.history;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.databinding.FragmentQuickMatchHistoryBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.ui.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;
import unnamed.StatusBarHelper;

public class QuickMatchHistoryFragment extends CommonMvvmFragment<FragmentQuickMatchHistoryBinding, QuickMatchHistoryViewModel> {

    public QuickMatchHistoryFragment(String pageNode) {
        super(pageNode);
    }

    public static QuickMatchHistoryFragment create(String pageNode) {
        return new QuickMatchHistoryFragment(pageNode);
    }

    @Override
    public void initView() {
        super.initView();

        List<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(2131821408));
        titleList.add(getResources().getString(2131821409));

        List<Fragment> fragmentList = new ArrayList<>();
        // Fragment order must match the title order above, because the adapter pairs the two lists
        // by index.
        fragmentList.add(QuickMatchHistoryLikeFragment.create(1, pageNode));
        fragmentList.add(QuickMatchHistoryLikeFragment.create(0, pageNode));

        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);

        // finishActivity closes the host rather than popping only this fragment.
        mBinding.imageBack.setOnClickListener(v -> finishActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting runs the setup after the current main-thread work, once the root view is
        // attached. The catch logs any exception as a warning instead of letting it propagate out
        // of the posted task.
        mBinding.getRoot().post(() -> {
            try {
                StatusBarHelper.with(getActivity())
                        .statusBarView(mBinding.viewIndicator)
                        .statusBarDarkFont(true)
                        .init();
            } catch (Exception e) {
                LogUtils.w(e);
            }
        });

    }

    @Override
    public int initContentView() {
        return R.layout.fragment_quick_match_history;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<QuickMatchHistoryViewModel> onBindViewModel() {
        return QuickMatchHistoryViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }




}
