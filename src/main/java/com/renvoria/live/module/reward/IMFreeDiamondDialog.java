/*
 * Shows a full-width dialog that offers a free diamond award, which is passed in as a serializable
 * argument. getInstance stores the award in the arguments. initData reads it back, renders the
 * amount, asks the view model to post discounted awards and reports a show event. The confirm
 * button asks the view model for the diamonds, and initViewObservable reacts to what comes back:
 * an award result closes the dialog, two error codes disable the button, the loading flag swaps
 * the button for a spinner, and a discount-start signal is passed back to the view model. The icon
 * spins from initView until onDestroyView cancels it.
 */
package com.renvoria.live.module.reward;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.source.http.response.GetAwardResponse;
import com.renvoria.live.databinding.DialogFreeDiamondBinding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.renvoria.live.R;

import unnamed.AnalyticsEventReporter;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;

public class IMFreeDiamondDialog extends CommonMvvmDialogFragment<DialogFreeDiamondBinding, FreeDiamondViewModel> {
    /**
     * Read from the arguments in initData; when it is null there, the dialog dismisses itself.
     */
    public GetAwardResponse award;
    /**
     * Amount taken from the award, sent with both the show event and the close-click event.
     */
    public long mCurrDiamond;
    /**
     * Created and started in initView only while still null, and cancelled in onDestroyView.
     */
    public ObjectAnimator animator;
    /**
     * Set by analyticsShow; it stays null when no branch there matches, and the close click sends
     * whatever it holds.
     */
    public String analyticsCode;

    public IMFreeDiamondDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * Builds a non-cancelable dialog that ignores outside touches, sized to the full screen width
     * (factor 1.0), with the award stored under "key".
     */
    public static IMFreeDiamondDialog getInstance(String pageNode, GetAwardResponse award) {
        IMFreeDiamondDialog fragment = new IMFreeDiamondDialog(pageNode);
        fragment.setAnimStyle(2131886320);
        fragment.setWidth((int) (ScreenUtils.getScreenWidth() * 1.0));
        fragment.setIsCancelable(false);
        fragment.setIsCanceledOnTouchOutside(false);
        fragment.setTransparent(true);
        Bundle bundle = new Bundle();
        // This key must match the one read in initData, or the dialog finds no award and dismisses
        // itself on open.
        bundle.putSerializable("key", award);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class<FreeDiamondViewModel> onBindViewModel() {
        return FreeDiamondViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public int initContentView() {
        return 2131492998;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return IMFreeDiamondDialog.class.getName();
    }

    @Override
    public void initData() {
        super.initData();
        // Missing arguments and a missing award both end in dismissAllowingStateLoss, so the steps
        // below only run with a non-null award.
        Bundle arguments = getArguments();
        if (arguments != null) {
            award = (GetAwardResponse) arguments.getSerializable("key");
            if (award != null) {
                mCurrDiamond = award.getGold();
                setDiamondText(mCurrDiamond);

                // Only discounted awards are posted when the dialog opens; startDiscount is
                // triggered separately by the discountStart observer below.
                if (award.isShowDiscount()) {
                    mViewModel.postReward(award);
                }

                // Runs after mCurrDiamond is set, so the show event carries the same count that
                // the close click later reports.
                analyticsShow(mCurrDiamond);
            } else {
                dismissAllowingStateLoss();
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Builds a code "A-B": clickAction 0 or 1 gives A = 1 or 2, and a close action of 0 or 1 gives
     * B = 1 or 2. For example, clickAction 1 with close action 0 yields "2-1". Any other values
     * leave analyticsCode unchanged.
     */
    private void analyticsShow(long diamond) {
        int clickAction = award.getClickAction();
        int showDiscount = award.getCloseAction();
        int isServiceCenter = award.getCloseAction();
        if (clickAction == 0) {
            if (showDiscount == 0) {
                analyticsCode = "1-1";
            } else if (showDiscount == 1) {
                analyticsCode = "1-2";
            }
        } else if (clickAction == 1) {
            if (isServiceCenter == 0) {
                analyticsCode = "2-1";
            } else if (isServiceCenter == 1) {
                analyticsCode = "2-2";
            }
        }

        AnalyticsEventReporter.freeDiamondPopupShowEvent(
                diamond,
                analyticsCode,
                award == null ? 0 : award.getShowCount()
        );
    }

    /**
     * Puts the amount into a string resource and styles the first place its digits appear with a
     * color span and 1.5x size. For example, "50" found at index 8 is styled over 8 to 10. If the
     * digits are not found, indexOf returns -1 and the text is shown unstyled.
     */
    private void setDiamondText(long diamonds) {
        String diamond = String.valueOf(diamonds);
        String unpaidTips = getString(2131820944, diamond);
        int indexStart = unpaidTips.indexOf(diamond);
        int indexEnd = indexStart + diamond.length();

        SpannableString spannableString = new SpannableString(unpaidTips);

        if (indexStart >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(2131099816)), indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.5f), indexStart, indexEnd, 0);
        }

        mBinding.titleTv.setText(spannableString);
    }

    @Override
    public void initListener() {
        super.initListener();

        // The close badge reports a click with action "0" and dismisses without claiming anything.
        mBinding.ivBadge.setOnClickListener(v -> {
            AnalyticsEventReporter.freeDiamondPopupClickEvent(
                    mCurrDiamond,
                    "0",
                    analyticsCode,
                    0
            );
            dismissAllowingStateLoss();
        });
        // The claim runs through the view model; the dialog closes only when awardResult emits.
        mBinding.confirmTv.setOnClickListener(v -> {
            if (award != null) {
                mViewModel.getFreeDiamond(award);
            }
        });
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        if (animator == null) {
            // The icon is enlarged to 1.3x and turns a full circle every 5000 ms, repeating
            // forever at a constant speed.
            mBinding.ivIcon.setScaleX(1.3f);
            mBinding.ivIcon.setScaleY(1.3f);
            animator = ObjectAnimator.ofFloat(mBinding.ivIcon, View.ROTATION, 0.0F, 360.0F);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(5000L);
            animator.start();
        }

        // SRC_IN keeps the spinner drawable's shape and replaces its color with white.
        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.white),
                PorterDuff.Mode.SRC_IN
        );
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Any award result closes the dialog, whatever its content.
        mViewModel.awardResult.observe(this, getAwardResponse -> dismissDialog());
        // Codes 20006 and 20005 both change the background and remove the confirm listener, so no
        // further claim can be sent; 20005 also relabels the button. Other codes change nothing
        // here.
        mViewModel.errorCode.observe(this, code -> {
            if (code == 20006) {
                ToastUtils.showShort(getString(2131820945));
                mBinding.frameContainer.setBackgroundResource(2131231881);
                mBinding.confirmTv.setOnClickListener(null);
            } else if (code == 20005) {
                ToastUtils.showShort(getString(2131821050));
                mBinding.frameContainer.setBackgroundResource(2131231881);
                mBinding.confirmTv.setOnClickListener(null);
                mBinding.confirmTv.setText(2131821052);
            }
        });
        // INVISIBLE rather than GONE keeps the button's space in the layout while the spinner
        // shows.
        mViewModel.loading.observe(this, b -> {
            if (b) {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mBinding.confirmTv.setVisibility(View.INVISIBLE);
            } else {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.confirmTv.setVisibility(View.VISIBLE);
            }
        });
        // Only a true value with an award present starts the discount; false is ignored.
        mViewModel.discountStart.observe(this, discount -> {
            if (discount) {
                if (award != null) {
                    mViewModel.startDiscount(award);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the infinite rotation when the view goes away.
        if (animator != null) {
            animator.cancel();
        }
    }
}
