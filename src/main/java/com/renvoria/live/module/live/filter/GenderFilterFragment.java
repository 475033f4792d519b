/*
 * Renders the gender filter page: male, female and random rows, the user's gold balance, and a
 * price fetched through GenderFilterViewModel, with loading and retry states driven by its
 * loadStatus. Male needs no price check. Female and random need a loaded price and enough gold;
 * when gold falls short, the host is asked to open its shop page. A successful choice stores a
 * position in the repository, repaints the highlight and asks the host to close. Every option tap,
 * except female or random before the price loads, sends a gender_option_click analytics event with
 * the option type and current gold.
 */
package com.renvoria.live.module.live.filter;

import android.animation.Animator;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.databinding.FragmentGenderFilterBinding;
import com.renvoria.live.module.common.mvvm.fragment.CommonMvvmFragment;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.TaskExecutor;
import unnamed.ToastUtils;

public class GenderFilterFragment extends CommonMvvmFragment<FragmentGenderFilterBinding, GenderFilterViewModel> {
    /**
     * Null until setListener is called; every call through it is null-checked.
     */
    public GenderFilterListener mListener;


    public GenderFilterFragment(String pageNode) {
        super(pageNode);
    }

    public static GenderFilterFragment create(String pageNode) {
        return new GenderFilterFragment(pageNode);
    }

    @Override
    public boolean enableLazyData() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_gender_filter;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initView() {
        super.initView();
        // The male row shows the gold label in place of a price, with its compound drawables
        // cleared. The price observer below fills only the female and random rows.
        mBinding.layoutMale.ivGender.setImageResource(R.drawable.ic_gender_male);
        mBinding.layoutMale.tvGenderName.setText(R.string.male);
        mBinding.layoutMale.tvDollar.setText(R.string.gold);
        mBinding.layoutMale.tvDollar.setCompoundDrawablePadding(0);
        mBinding.layoutMale.tvDollar
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        mBinding.layoutFemale.ivGender.setImageResource(R.drawable.ic_gender_female);
        mBinding.layoutFemale.tvGenderName.setText(R.string.female);
        // The female icon animation starts here. The animator listener added in initListener hides
        // the static icon while it runs and shows it again when it ends.
        mBinding.layoutFemale.animationView.setVisibility(View.VISIBLE);
        mBinding.layoutFemale.animationView.playAnimation();

        mBinding.layoutRandom.ivGender.setImageResource(R.drawable.ic_gender_random);
        mBinding.layoutRandom.tvGenderName.setText(R.string.random);
        // Paints the highlight from the position stored in the repository, so a choice stored
        // earlier shows when the page opens.
        updateSelect();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.layoutMale.tvBuy.setOnClickListener(v -> {
            ((GenderFilterViewModel) mViewModel).setSelectPosition(1);
            updateSelect();
            // Dismissal goes through TaskExecutor.runOnUIThread. The analytics event below is
            // still sent whether or not a listener is set.
            TaskExecutor.runOnUIThread(() -> {
                if (mListener != null) {
                    mListener.dismissDialog();
                }
            });
            JSONObject jsonObject = new JSONObject();
            try {
                // Type names the option as a string: 2 male, 1 female, 0 random.
                jsonObject.put("type", String.valueOf(2));
                jsonObject.put("diamond", ((GenderFilterViewModel) mViewModel).getGold());
                AnalyticsTracker2.getInstance().sendEvent("gender_option_click", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        mBinding.layoutFemale.tvBuy.setOnClickListener(v -> {
            // -1 means no price yet: either the initial LiveData value or a null that getPrice
            // reads as -1. In that case the tap is ignored and no event is sent.
            int price = ((GenderFilterViewModel) mViewModel).getPrice();
            if (price == -1) {
                return;
            }
            // A price equal to the gold balance counts as affordable. Example: price 50 with gold
            // 30 shows the toast and calls buyClick(4), which moves the dialog to the shop page.
            // With gold 80, position 0 is stored and the dialog closes.
            if (price > ((GenderFilterViewModel) mViewModel).getGold()) {
                ToastUtils.showShort(VideoChatApp.get(), R.string.gold_not_enough);
                if (mListener != null) {
                    mListener.buyClick(4);
                }
            } else {
                ((GenderFilterViewModel) mViewModel).setSelectPosition(0);
                updateSelect();
                TaskExecutor.runOnUIThread(() -> {
                    if (mListener != null) {
                        mListener.dismissDialog();
                    }
                });
            }
            // Sent for both the affordable and the not-enough-gold outcome; diamond carries the
            // gold balance, not the price.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", String.valueOf(1));
                jsonObject.put("diamond", ((GenderFilterViewModel) mViewModel).getGold());
                AnalyticsTracker2.getInstance().sendEvent("gender_option_click", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
        mBinding.layoutRandom.tvBuy.setOnClickListener(v -> {
            // Same flow as the female row, but it stores position 2 and passes 5 as the buy
            // source.
            int price = ((GenderFilterViewModel) mViewModel).getPrice();
            if (price == -1) {
                return;
            }
            if (price > ((GenderFilterViewModel) mViewModel).getGold()) {
                ToastUtils.showShort(VideoChatApp.get(), R.string.gold_not_enough);
                if (mListener != null) {
                    mListener.buyClick(5);
                }
            } else {
                ((GenderFilterViewModel) mViewModel).setSelectPosition(2);
                updateSelect();
                TaskExecutor.runOnUIThread(() -> {
                    if (mListener != null) {
                        mListener.dismissDialog();
                    }
                });
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", String.valueOf(0));
                jsonObject.put("diamond", ((GenderFilterViewModel) mViewModel).getGold());
                AnalyticsTracker2.getInstance().sendEvent("gender_option_click", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        // Opens the shop page directly with source 13, with no price check.
        mBinding.tvMore.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.buyClick(13);
            }
        });
        mBinding.layoutFemale.animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mBinding.layoutFemale.ivGender.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mBinding.layoutFemale.ivGender.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Retry re-runs the whole fetch, which sets loadStatus back to RUNNING.
        mBinding.tvErrorRetry.setOnClickListener(v -> mViewModel.fetchPrice());
    }

    @Override
    public Class<GenderFilterViewModel> onBindViewModel() {
        return GenderFilterViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Null balances are skipped, so the last shown value stays.
        mViewModel.userAsset.observe(this, integer -> {
            if (integer != null) {
                mBinding.tvGold.setText(String.valueOf(integer));
            }
        });
        mViewModel.priceLiveData.observe(this, integer -> {
            // Negative values, including the initial -1, leave the previous price text in place.
            if (integer >= 0) {
                mBinding.layoutFemale.tvDollar.setText(String.valueOf(integer));
                mBinding.layoutRandom.tvDollar.setText(String.valueOf(integer));
            }
        });
        // RUNNING shows the spinner and FAILURE the retry text. Any other status, including the
        // initial IDLE and SUCCESS, hides both and reveals the three rows.
        mViewModel.loadStatus.observe(this, loadStatus -> {
            if (loadStatus == LoadStatus.RUNNING) {
                mBinding.rlLoading.setVisibility(View.VISIBLE);
                mBinding.tvErrorRetry.setVisibility(View.GONE);
            } else if (loadStatus == LoadStatus.FAILURE) {
                mBinding.rlLoading.setVisibility(View.GONE);
                mBinding.tvErrorRetry.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlLoading.setVisibility(View.GONE);
                mBinding.tvErrorRetry.setVisibility(View.GONE);
                mBinding.layoutMale.getRoot().setVisibility(View.VISIBLE);
                mBinding.layoutFemale.getRoot().setVisibility(View.VISIBLE);
                mBinding.layoutRandom.getRoot().setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Each data init fetches the price again; the female and random taps do nothing until it
        // arrives.
        mViewModel.fetchPrice();
    }

    /**
     * Positions match the clicks: 1 male, 0 female, 2 random; any other value leaves the
     * backgrounds untouched.
     */
    private void updateSelect() {
        // The selected row gets the pink background and the other two the gray one. The position
        // is read from the repository on every call, not cached here.
        int selectPosition = mViewModel.getSelectPosition();
        if (selectPosition == 1) {
            mBinding.layoutMale.tvBuy.setBackgroundResource(R.drawable.shape_agent_recommond_pink_radius_bg);
            mBinding.layoutFemale.tvBuy.setBackgroundResource(R.drawable.shape_agent_recommend_gray_radius_bg);
            mBinding.layoutRandom.tvBuy.setBackgroundResource(R.drawable.shape_agent_recommend_gray_radius_bg);
        } else if (selectPosition == 0) {
            mBinding.layoutFemale.tvBuy.setBackgroundResource(R.drawable.shape_agent_recommond_pink_radius_bg);
            mBinding.layoutMale.tvBuy.setBackgroundResource(R.drawable.shape_agent_recommend_gray_radius_bg);
            mBinding.layoutRandom.tvBuy.setBackgroundResource(R.drawable.shape_agent_recommend_gray_radius_bg);
        } else if (selectPosition == 2) {
            mBinding.layoutRandom.tvBuy.setBackgroundResource(R.drawable.shape_agent_recommond_pink_radius_bg);
            mBinding.layoutFemale.tvBuy.setBackgroundResource(R.drawable.shape_agent_recommend_gray_radius_bg);
            mBinding.layoutMale.tvBuy.setBackgroundResource(R.drawable.shape_agent_recommend_gray_radius_bg);
        }
    }

    public void setListener(GenderFilterListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by GenderFilterDialog: buyClick switches the pager to the shop page and forwards
     * the source code, and dismissDialog closes the sheet.
     */
    public interface GenderFilterListener {
        void buyClick(int from);

        void dismissDialog();
    }
}
