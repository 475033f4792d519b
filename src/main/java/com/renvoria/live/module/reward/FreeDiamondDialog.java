/*
 * A non-cancelable, full-width dialog that shows a free-diamond award, lets the user claim it and
 * reports show, click and result analytics. initData reads the award, renders the amount, logs the
 * show event and posts the award. When that post succeeds, discountStart fires and the expiry
 * countdown starts. The confirm button claims the award through getFreeDiamond. The LiveData
 * observers close the dialog, disable the claim, or swap the button for a spinner. On dismiss, the
 * award's close and click actions decide which EventBus tokens are sent and which listener
 * callback runs.
 */
package com.renvoria.live.module.reward;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.source.http.response.GetAwardResponse;
import com.renvoria.live.databinding.DialogFreeDiamondBinding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.renvoria.live.R;

import unnamed.EventBus;
import unnamed.AnalyticsEventReporter;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;

public class FreeDiamondDialog extends CommonMvvmDialogFragment<DialogFreeDiamondBinding, FreeDiamondViewModel> {
    /**
     * Created once in initView and cancelled in onDestroyView.
     */
    public ObjectAnimator rotationAnimator;
    public GetAwardResponse award;

    /**
     * Set through setOnActionListener and notified only from onDismiss.
     */
    public ActionListener actionListener;
    /**
     * A copy of the award's gold, used by every analytics event.
     */
    public long diamonds;
    /**
     * Set in analyticsShow. It stays null when the click or close action is neither 0 nor 1.
     */
    public String popupType;

    public FreeDiamondDialog(String className) {
        super(className);
    }

    /**
     * The tag becomes the className. The award is stored under "key", which initData reads back.
     */
    public static FreeDiamondDialog getInstance(String tag, GetAwardResponse award) {
        FreeDiamondDialog dialog = new FreeDiamondDialog(tag);
        dialog.setAnimStyle(2131886320);
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 1D));
        // Both cancel paths are off, so only the badge, a result or the callers close the dialog.
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);
        Bundle b = new Bundle();
        b.putSerializable("key", award);
        dialog.setArguments(b);
        return dialog;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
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
    public void initData() {
        super.initData();
        // If the bundle or the award is missing, the dialog closes at once with no analytics and
        // no requests.
        Bundle bundle = getArguments();
        if (bundle != null) {
            award = (GetAwardResponse) bundle.getSerializable("key");
            if (award != null) {
                diamonds = award.getGold();
                setDiamondText(diamonds);
                analyticsShow(diamonds);
                // The award is posted as soon as the dialog shows, before any tap. Its success
                // flips discountStart.
                mViewModel.postReward(award);
            } else {
                dismissAllowingStateLoss();
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The badge closes the dialog with click result "0" and a show count of 0.
        mBinding.ivBadge.setOnClickListener(v -> {
            AnalyticsEventReporter.freeDiamondPopupClickEvent(diamonds, "0", popupType, 0);
            dismissAllowingStateLoss();
        });

        // Repeated taps are ignored by the ViewModel's in-progress flag while a claim is pending.
        mBinding.confirmTv.setOnClickListener(v -> {
            if (award != null) {
                mViewModel.getFreeDiamond(award);
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The null check keeps one animator if initView runs again.
        if (rotationAnimator == null) {
            mBinding.ivIcon.setScaleX(1.3f);
            mBinding.ivIcon.setScaleY(1.3f);
            rotationAnimator = ObjectAnimator.ofFloat(mBinding.ivIcon, View.ROTATION, 0F, 360F);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            // One turn every 5 seconds, at a linear rate, repeating forever.
            rotationAnimator.setDuration(5 * 1000);
            rotationAnimator.start();
        }

        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Analytics are recorded before closing, so analyticsResult still sees awardResult set and
        // reports "1".
        mViewModel.awardResult.observe(this, response -> {
            analyticsResult();
            dismissDialog();

        });
        // errorCode starts at 0, which matches neither branch. 20006 disables the claim and logs
        // the result. 20005 disables the claim and changes the button text without logging.
        mViewModel.errorCode.observe(this, errorCode -> {
            if (errorCode == 20006) {
                ToastUtils.showShort(getString(2131820945));
                mBinding.frameContainer.setBackgroundResource(2131231881);
                // Removing the listener stops the claim from being retried in this dialog.
                mBinding.confirmTv.setOnClickListener(null);
                analyticsResult();
            } else if (errorCode == 20005) {
                ToastUtils.showShort(getString(2131821050));
                mBinding.frameContainer.setBackgroundResource(2131231881);
                mBinding.confirmTv.setOnClickListener(null);
                mBinding.confirmTv.setText(2131821052);
            }
        });

        // INVISIBLE keeps the button's space while the spinner shows in its place.
        mViewModel.loading.observe(this, isLoading -> {
            if (isLoading) {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mBinding.confirmTv.setVisibility(View.INVISIBLE);
            } else {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.confirmTv.setVisibility(View.VISIBLE);
            }
        });

        // Only postReward's success sets this to true, which starts the countdown for this award.
        mViewModel.discountStart.observe(this, isStart -> {
            if (isStart && award != null) {
                mViewModel.startDiscount(award);
            }
        });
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
    public void onDestroyView() {
        super.onDestroyView();
        // The animator repeats forever, so it is stopped when the view goes.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Without an award nobody is notified; click actions other than 0 and 1 notify nobody
        // either.
        super.onDismiss(dialog);
        if (award == null) {
            return;
        }
        // For clickAction 1, the award's gender-select action is forwarded to onAction.
        int clickAction = award.getClickAction();
        if (clickAction == 0) {
            if (actionListener != null) {
                actionListener.onDismiss();
            }
        } else if (clickAction == 1) {
            if (actionListener != null) {
                actionListener.onAction(award.getGenderSelectAction());
            }
        }
    }

    public void setOnActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onAction(int action);

        void onDismiss();
    }

    @Override
    public void dismiss() {
        // token_get_user_info is sent for any award. The dialog closes only when closeAction is 0
        // or 1, and 1 also sends token_reward_diamond. With no award or another closeAction,
        // dismiss() leaves the dialog open.
        if (award != null) {
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            
            int closeAction = award.getCloseAction();
            if (closeAction == 0) {
                super.dismiss();
            } else if (closeAction == 1) {
                EventBus.getDefault().sendNoMsg("token_reward_diamond");
                super.dismiss();
            }
        }
    }

    /**
     * Maps clickAction+1 and closeAction+1 to a label. For example, click 0 and close 1 give
     * "1-2", and click 1 and close 0 give "2-1".
     */
    private void analyticsShow(long gold) {
        int type1 = award.getClickAction();
        int type2 = award.getCloseAction();
        int type3 = award.getCloseAction();
        if (type1 == 0) {
            if (type2 == 0) {
                popupType = "1-1";
            } else if (type2 == 1) {
                popupType = "1-2";
            }
        } else if (type1 == 1) {
            if (type3 == 0) {
                popupType = "2-1";
            } else if (type3 == 1) {
                popupType = "2-2";
            }
        }
        AnalyticsEventReporter.freeDiamondPopupShowEvent(gold, popupType, award == null ? 0 : award.getShowCount());
    }

    private void analyticsResult() {
        // The result is "1" when awardResult holds a value, and the limit flag is "1" when
        // errorCode is 20006. Called from the 20006 observer, it reports result "0" and flag "1".
        AnalyticsEventReporter.freeDiamondPopupClickEvent(diamonds, "1", popupType, award == null ? 0 : award.getShowCount());
        AnalyticsEventReporter.freeDiamondPopupResultEvent(diamonds, mViewModel.awardResult.getValue() == null ? "0" : "1", (mViewModel.errorCode.getValue() != null && mViewModel.errorCode.getValue() == 20006) ? "1" : "0", popupType, award == null ? 0 : award.getShowCount());
    }

    /**
     * Finds the amount in the formatted string and colours it and enlarges it 1.5 times. With
     * amount 50 found at index 4, the span covers 4 to 6. If the amount is not found, the text is
     * plain.
     */
    private void setDiamondText(long diamond) {
        String text = String.valueOf(diamond);
        String original = getString(2131820944, text);
        int start = original.indexOf(text);
        int end = start + text.length();
        SpannableString spannableString = new SpannableString(original);
        if (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(2131099816)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.5f), start, end, 0);
        }
        mBinding.titleTv.setText(spannableString);
    }

    @Override
    public String getClassName() {
        // Returns the fully qualified class name whatever tag was passed to the constructor.
        return FreeDiamondDialog.class.getName();
    }
}
