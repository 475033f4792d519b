/*
 * Builds the fairy board screen as a ViewPager of FairyBoardChildFragment tabs. A "hot" tab comes
 * first, then one tab per language from the view model, each titled with the language's display
 * name in the app locale. Every tab gets the same comma-joined list of all languages plus its own
 * tag and index. After the first layout with real sizes, a one-shot listener fixes the tab strip
 * width and sizes the rightArrow view. Two EventBus tokens start and fade a slow rotation on
 * rightArrow; the animator is created lazily and cancelled in onDestroyView. Opening the screen
 * also sends an analytics event listing the tab titles.
 */
package com.renvoria.live.module.fairyboard;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.databinding.FragmentFairyBoardBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.renvoria.live.ui.base.adapter.BaseFragmentAdapter;
import com.renvoria.live.ui.widget.SmartTabLayoutScaleHelper;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.EventBus;
import unnamed.LocaleHelper;
import unnamed.StatusBarHelper;
import unnamed.AnalyticsTracker2;
import unnamed.LogUtils;

/**
 * desc：仙境列表
 */
public class FairyBoardFragment extends CommonMvvmFragment<FragmentFairyBoardBinding, FairyBoardViewModel> {

    public FairyBoardFragment(String pageNode) {
        super(pageNode);
    }

    public static FairyBoardFragment create(String pageNode) {
        return new FairyBoardFragment(pageNode);
    }

    /**
     * One fragment per tab, in the same order as the titles passed to the adapter.
     */
    public List<Fragment> tabFragments;
    /**
     * Built on the first start signal and reused after that; null until then.
     */
    public ObjectAnimator mLightAnimator;

    @Override
    public int initContentView() {
        return R.layout.fragment_fairy_board;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<FairyBoardViewModel> onBindViewModel() {
        return FairyBoardViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarHelper.setStatusBarView(mActivity, mBinding.shadowView);

        List<String> titleList = new ArrayList<>();
        tabFragments = new ArrayList<>();

        ArrayList<String> languageList = mViewModel.getLanguages();

        // Stays empty when there are no languages; ["en","es"] becomes "en,es".
        String langs = "";
        if (languageList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < languageList.size(); i++) {
                builder.append(languageList.get(i));
                if (i != languageList.size() - 1) {
                    builder.append(",");
                }
            }
            langs = builder.toString();
        }

        titleList.add(getResources().getString(R.string.fairy_board_hot));
        // The hot tab always takes index 0, so language tabs are numbered from 1.
        tabFragments.add(FairyBoardChildFragment.create(langs, "hot", 0, pageNode));
        if (languageList.size() > 0) {
            Locale defaultLocale = LocaleHelper.getAppLocale();
            for (int i = 0; i < languageList.size(); i++) {
                String language = languageList.get(i);
                titleList.add(Locale.forLanguageTag(language).getDisplayLanguage(defaultLocale));
                tabFragments.add(FairyBoardChildFragment.create(langs, language, i + 1, pageNode));
            }
        }

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), tabFragments, titleList);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager);
        // With only the hot tab, the colorizer returns color 0, which is fully transparent, for
        // the indicator and divider, so no indicator shows.
        if (tabFragments.size() == 1) {
            mBinding.tabLayout.setCustomTabColorizer(new SmartTabLayout.TabColorizer() {
                @Override
                public int getIndicatorColor(int position) {
                    return 0;
                }

                @Override
                public int getDividerColor(int position) {
                    return 0;
                }
            });
        }
        new SmartTabLayoutScaleHelper(mBinding.viewPager, mBinding.tabLayout);

        ((TextView) mBinding.tabLayout.getTabAt(0)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.diamond_left, 0);

        // Keeps every tab's fragment alive instead of recreating it when the user swipes away.
        mBinding.viewPager.setOffscreenPageLimit(titleList.size());
        mBinding.leftArrow.setOnClickListener(
                v -> mActivity.onBackPressed());

        mBinding.tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int childWidth = mBinding.tabLayout.getMeasuredWidth();
                int parentWidth = mBinding.getRoot().getWidth();

                // Layout can run before sizes are known. The listener stays registered until both
                // widths are positive, then removes itself so the adjustments run once.
                if (childWidth > 0 && parentWidth > 0) {
                    mBinding.tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams lp = mBinding.tabLayout.getLayoutParams();

                    if (lp instanceof ConstraintLayout.LayoutParams) {

                        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) lp;

                        // If the strip fits in the space to the right of its x position, it is
                        // pinned to the parent's start. Otherwise width 0 lets the constraints
                        // size it. For example, a 500 px strip at x 40 in a 480 px root gets width
                        // 0.
                        if (childWidth <= (parentWidth - mBinding.tabLayout.getX())) {
                            constraintLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                        } else {
                            constraintLayoutParams.width = 0;
                        }
                        mBinding.tabLayout.setLayoutParams(constraintLayoutParams);
                        ViewGroup.LayoutParams layoutParams = mBinding.rightArrow.getLayoutParams();
                        // rightArrow is made 1.2 times the root width and moved up by a tenth of
                        // it. A 1080 px root gives width 1296 and a shift of -108.
                        layoutParams.width = (int) (parentWidth * 1.2f);
                        mBinding.rightArrow.setTranslationY(-(parentWidth * 0.1f));
                    }
                }
            }
        });

        try {
            JSONObject json = new JSONObject();
            // A failure to build or send the event is only logged and does not stop the view
            // setup.
            json.put("fairy_board_tag_list", titleList);
            AnalyticsTracker2.getInstance().sendEvent("home_fairy_board_click", json);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        EventBus.getDefault().register(this, "token_fairy_board_start_animator", this::startLightAnimator);

        EventBus.getDefault().register(this, "token_fairy_board_hide_animator", () -> {
            // Hiding only fades the view to transparent; the rotation keeps running until the view
            // is destroyed.
            mBinding.rightArrow.animate().alpha(0).start();
        });

    }

    private void startLightAnimator() {
        if (mLightAnimator == null) {
            // One full turn takes 80 seconds and repeats forever at constant speed.
            mLightAnimator = ObjectAnimator.ofPropertyValuesHolder(mBinding.rightArrow, PropertyValuesHolder.ofFloat(View.ROTATION, 0, 360));
            mLightAnimator.setDuration(1000 * 80);
            mLightAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            mLightAnimator.setRepeatMode(ObjectAnimator.RESTART);
            mLightAnimator.setInterpolator(new LinearInterpolator());
        }

        // Calling start on a running animator would jump the rotation back to 0, so it is only
        // started when not already started.
        if (!mLightAnimator.isStarted()) {
            mLightAnimator.start();
        }
        mBinding.rightArrow.setVisibility(View.VISIBLE);
        mBinding.rightArrow.animate().alpha(1).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the endless rotation so it does not run past the view.
        stopLightAnimator();
    }

    private void stopLightAnimator() {
        if (mLightAnimator != null) {
            mLightAnimator.cancel();
        }
    }
}
