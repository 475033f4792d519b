/*
 * Shows profiles one per page in a ViewPager2, with each page created by the preview adapter. The
 * arguments built by getOpenBundle seed the adapter's items, the starting position and the view
 * model's page state. On every page selection it preloads the neighbouring video in the swipe
 * direction, asks the view model for more items when near the end, and sends a swipe analytics
 * event. Items loaded later arrive through the view model's videos event and are appended to the
 * adapter.
 */
package com.renvoria.live.module.dreamlover;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.eventbus.InterstitialAdEvent;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData;
import com.renvoria.live.data.source.http.response.DreamLoverResponseData.DreamLoverResponse;
import com.renvoria.live.databinding.FragmentDreamVideoListBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.EventBus;
import unnamed.LogUtils;
import unnamed.PreloadManager;
import unnamed.StatusBarHelper;

public class DreamVideoListFragment extends CommonMvvmFragment<FragmentDreamVideoListBinding, DreamVideoListViewModel> {

    public DreamVideoPreviewAdapter mAdapter;

    /**
     * The keys "bundle_data" and "data" must match the ones read back in initView.
     */
    public static Bundle getOpenBundle(ArrayList<DreamLoverResponseData.DreamLoverResponse> dataList, DreamLoverPage dreamLoverPage) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", dataList);
        bundle.putSerializable("data", dreamLoverPage);
        return bundle;
    }

    public DreamVideoListFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initView() {
        super.initView();
        mAdapter = new DreamVideoPreviewAdapter(this, pageNode);
        mBinding.viewPager.setAdapter(mAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<DreamLoverResponseData.DreamLoverResponse> dataList = (ArrayList<DreamLoverResponseData.DreamLoverResponse>) bundle.getSerializable("bundle_data");
            DreamLoverPage dreamLoverPage = (DreamLoverPage) bundle.getSerializable("data");
            // The style is set before any items are added, so fragments created after the data
            // change already see the right type.
            if (dreamLoverPage != null) {
                mAdapter.setFromDreamType(dreamLoverPage.getType());
            }
            if (dataList != null) {
                mAdapter.addAll(dataList);
                // The start position and the view model's page state are applied only when both
                // the list and the page are present. A page without a list only sets the type.
                if (dreamLoverPage != null) {
                    mViewModel.setDreamLoverPage(dreamLoverPage);
                    mBinding.viewPager.setCurrentItem(dreamLoverPage.getStartPosition(), false);
                }
            }
        }

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Starts at 0, so the first selection at any position above 0 counts as a forward
            // swipe. Selecting the same or a lower position counts as backward, with action "2".
            public int lastPosition = 0;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    JSONObject propertiesObject = new JSONObject();
                    if (lastPosition >= position) {
                        // Backward swipes preload the item before this one, and forward swipes
                        // preload the item after it, when such an item exists.
                        if (position > 0) {
                            DreamLoverResponse preDreamLover = mAdapter.getData().get(position - 1);
                            PreloadManager.getInstance().addPreloadTask(preDreamLover.getVideo(), 1024 * 1024, null);
                        }
                        propertiesObject.put("action", "2");
                    } else {
                        if (mAdapter.getData().size() > position + 1) {
                            DreamLoverResponse nextDreamLover = mAdapter.getData().get(position + 1);
                            PreloadManager.getInstance().addPreloadTask(nextDreamLover.getVideo(), 1024 * 1024, null);
                        }
                        propertiesObject.put("action", "1");
                    }
                    lastPosition = position;
                    // Triggers when within the last three items; for example, with 20 items,
                    // positions 17, 18 and 19 each call loadMore. The view model drops calls made
                    // while a request is in flight.
                    if (position >= mAdapter.getData().size() - 3) {
                        mViewModel.loadMore();
                    }
                    DreamLoverPage dreamLoverPage = mViewModel.getDreamLoverPage();
                    if (dreamLoverPage != null) {
                        // Type 1 maps to "new", type 0 to "hot", and any other type to "godness".
                        String source = "godness";
                        if (dreamLoverPage.getType() == 1) {
                            source = "new";
                        } else if (dreamLoverPage.getType() == 0) {
                            source = "hot";
                        }
                        propertiesObject.put("source", source);
                    }
                    if (position < mAdapter.getData().size()) {
                        // Indexes the adapter's items by pager position; any exception here is
                        // caught so the swipe still proceeds.
                        DreamLoverResponse dreamLoverResponse = mAdapter.getData().get(position);
                        // Online status 0 reports "offline", 1 reports "online", and any other
                        // value reports "busy".
                        if (dreamLoverResponse.getOnlineStatus() == 0) {
                            propertiesObject.put("status", "offline");
                        } else if (dreamLoverResponse.getOnlineStatus() == 1) {
                            propertiesObject.put("status", "online");
                        } else {
                            propertiesObject.put("status", "busy");
                        }
                    }
                    AnalyticsTracker2.getInstance().sendEvent("discover_video_swipe", propertiesObject);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only non-empty lists are appended. The null emitted for a page-1 response is ignored, so
        // such a page is added after the existing items rather than replacing them.
        mViewModel.videos.observe(this, dreamLoverResponses -> {
            if (dreamLoverResponses != null && dreamLoverResponses.size() > 0) {
                mAdapter.addAll(dreamLoverResponses);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_dream_video_list;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<DreamVideoListViewModel> onBindViewModel() {
        return DreamVideoListViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The event is sent only when the pause comes from the activity finishing, not when the
        // app just goes to the background.
        if (mActivity != null && mActivity.isFinishing()) {
            EventBus.getDefault().send(new InterstitialAdEvent(1), InterstitialAdEvent.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A false dark-font flag gives light status-bar icons over the video pages, unlike the
        // dark icons the tab host sets.
        StatusBarHelper.with(this).statusBarDarkFont(false).init();
    }
}
