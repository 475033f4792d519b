/*
 * Hosts the match history screen, a pager with random-match history first and heartbeat history
 * second, under custom tabs that can show a small marker. The start page comes from the intent's
 * "index" extra, which onCreate reads and initView applies. Bits in the view model's history guide
 * decide which markers start visible. A marker is hidden when its page is selected, and the
 * current page's marker is hidden again on each resume.
 */
package com.renvoria.live.module.match.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.databinding.ActivityMatchHistoryBinding;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.renvoria.live.ui.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.StatusBarHelper;

public class MatchHistoryActivity extends CommonMvvmActivity<ActivityMatchHistoryBinding, MatchHistoryViewModel> {

    /**
     * The page to open first. It stays 0 unless the launching intent carries an "index" extra.
     */
    public int index;

    /**
     * Returns quietly if the tab or its marker view is not found. INVISIBLE keeps the marker's
     * space in the tab layout.
     */
    private void hideMessageGuide(int position) {
        View tab = mBinding.tabLayout.getTabAt(position);
        if (tab != null) {
            View tabView = tab.findViewById(R.id.message);
            if (tabView != null) {
                tabView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarHelper.with(this).statusBarView(mBinding.viewIndicator).statusBarDarkFont(true).init();

        List<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(2131821006));
        titleList.add(getResources().getString(2131821154));

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RandomMatchHistoryFragment.create(pageNode));
        fragmentList.add(HeartbeatMatchHistoryFragment.create(pageNode));
        mBinding.tabLayout.setCustomTabView((parent, position, adapter) -> {
            View tabView = LayoutInflater.from(parent.getContext()).inflate(2131493142, parent, false);
            TextView textView = tabView.findViewById(R.id.tvTitle);
            textView.setText(titleList.get(position));
            View tabMessage = tabView.findViewById(R.id.message);
            if (tabMessage != null) {
                // Bit 1 marks the first tab and bit 2 the second. For example, a guide of 3 shows
                // both markers, 2 shows only the second, and 0 shows neither. Markers are only
                // ever made visible here.
                int historyGuide = mViewModel.getHistoryGuide();
                if ((position == 0 && ((historyGuide & 1) == 1)) || (position == 1 && ((historyGuide & 2) == 2))) {
                    tabMessage.setVisibility(View.VISIBLE);
                }
            }
            return tabView;
        });

        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);

        mBinding.imageBack.setOnClickListener(v -> finishActivity());

        // Only pages 0 and 1 exist, so an index such as 2 leaves the pager on its default page.
        if (index <= 1) {
            mBinding.viewPager.setCurrentItem(index);
        }

        AnalyticsTracker.getInstance().sendEvent("home_history_show");

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the view is hidden here; the stored guide value is left unchanged.
                hideMessageGuide(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_match_history;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public Class<MatchHistoryViewModel> onBindViewModel() {
        return MatchHistoryViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so index is already set for any setup the base class runs
        // there.
        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra("index", 0);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Handles the page shown on return, which onPageSelected does not report when no page
        // change happens.
        hideMessageGuide(mBinding.viewPager.getCurrentItem());
    }
}
