/*
 * Pages through board records one per screen in a ViewPager2, where each page is a preview
 * fragment built by FairyBoardVideoPreviewAdapter. The first batch of records and a FairyBoardPage
 * arrive in the arguments Bundle that getOpenBundle builds. initView fills the adapter, hands the
 * page to the view model and jumps to the start position. On each page change, the fragment asks
 * PreloadManager to fetch a neighbouring item's video. Near the end of the list it calls loadMore,
 * and the batches that come back through fairyBoardRecords are appended to the same adapter list.
 */
package com.renvoria.live.module.fairyboard;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.source.http.response.FairyBoardResponseData;
import com.renvoria.live.databinding.FragmentFairyBoardVideoListBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;

import java.util.ArrayList;

import unnamed.StatusBarHelper;
import unnamed.LogUtils;
import unnamed.PreloadManager;

public class FairyBoardListFragment extends CommonMvvmFragment<FragmentFairyBoardVideoListBinding, FairyBoardListViewModel> {

    /**
     * Holds the item list that both the page callback and the records observer read and append to.
     * It is created in initView, so it is null before then.
     */
    public FairyBoardVideoPreviewAdapter mAdapter;

    public FairyBoardListFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fairy_board_video_list;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    /**
     * 初始化参数
     */
    @Override
    public void initParam() {
        super.initParam();
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        super.initView();
        mAdapter = new FairyBoardVideoPreviewAdapter(this, pageNode);
        mBinding.viewPager.setAdapter(mAdapter);
        // Both keys must match the ones getOpenBundle writes. If no records are passed, nothing is
        // shown and the page never reaches the view model, so its loadMore returns at once.
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<FairyBoardResponseData.FairyBoardResponse> fairyBoardResponses =
                    (ArrayList<FairyBoardResponseData.FairyBoardResponse>) arguments.getSerializable("bundle_data");
            FairyBoardPage fairyBoardPage =
                    (FairyBoardPage) arguments.getSerializable("data");

            if (fairyBoardResponses != null) {
                mAdapter.addAll(fairyBoardResponses);
                if (fairyBoardPage != null) {
                    mViewModel.setFairyBoardPage(fairyBoardPage);
                    mAdapter.setLanguage(fairyBoardPage.getLanguage());
                    // This runs after addAll so that the start position already lies within the
                    // item count; false jumps there without a scroll animation.
                    mBinding.viewPager.setCurrentItem(fairyBoardPage.getStartPosition(), false);
                }
            }
        }
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Starts at 0 and remembers the previously selected page so the direction of travel
            // can be told.
            private int lastPosition;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // An equal or smaller position counts as going back, so the item before it is
                    // preloaded. For example, moving from 4 to 3 preloads item 2, while position 0
                    // has nothing before it.
                    if (lastPosition >= position) {//向左划
                        if (position > 0) {
                            FairyBoardResponseData.FairyBoardResponse response =
                                    mAdapter.getData().get(position - 1);
                            PreloadManager preloader = PreloadManager.getInstance();
                            preloader.addPreloadTask(response.getVideoUrl(), 1048576, null);
                        }
                    } else {//向右划
                        // For example, moving from 3 to 4 with 10 items preloads item 5; on the
                        // last item there is no next one to preload.
                        int itemCount = mAdapter.getData().size();
                        if (itemCount > position + 1) {//后面还有下一个
                            FairyBoardResponseData.FairyBoardResponse response =
                                    mAdapter.getData().get(position + 1);
                            PreloadManager preloader = PreloadManager.getInstance();
                            preloader.addPreloadTask(response.getVideoUrl(), 1048576, null);
                        }
                    }
                    lastPosition = position;
                    // Fires on each of the last three positions, for example 7, 8 and 9 out of 10
                    // items. Repeated calls while a request is still running are dropped by
                    // loadMore itself.
                    if (position >= mAdapter.getData().size() - 3) {//加载更多
                        mViewModel.loadMore();
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }

    /**
     * 初始化viewModel的观察者
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.fairyBoardRecords.observe(this, new Observer<ArrayList<FairyBoardResponseData.FairyBoardResponse>>() {
            @Override
            public void onChanged(ArrayList<FairyBoardResponseData.FairyBoardResponse> fairyBoardResponses) {
                // Null or empty batches are skipped, and every other batch is appended to the end
                // without replacing what is already shown.
                if (fairyBoardResponses != null && fairyBoardResponses.size() > 0) {
                    mAdapter.addAll(fairyBoardResponses);
                }
            }
        });
    }

    /**
     * 是否需要使用common的ViewModel，如果是，则返回具体类型的Class
     */
    @Override
    public Class<FairyBoardListViewModel> onBindViewModel() {
        return FairyBoardListViewModel.class;
    }

    /**
     * 需要使用自定义的ViewModel的工场类，则返回自定义的ViewModel的工厂类的实例
     */
    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.with(this).statusBarDarkFont(false).init();
    }

    /**
     * Writes the two values under the same keys that initView reads, both stored as Serializable.
     */
    public static Bundle getOpenBundle(ArrayList<FairyBoardResponseData.FairyBoardResponse> records,
                                       FairyBoardPage fairyBoardPage) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", records);
        bundle.putSerializable("data", fairyBoardPage);
        return bundle;
    }
}
