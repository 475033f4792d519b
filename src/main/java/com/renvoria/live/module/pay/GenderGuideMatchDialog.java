/*
 * Shows a gender choice with a male card and a female card, and saves the pick as the match
 * filter. initData asks the view model for the price. initView fills both cards, preselects the
 * gender opposite to the user's own, and logs the show event. The observers fill in the price and
 * the diamond balance and switch between the loading view and the error view. selectPosition is
 * written by updateSelect and read by the confirm button, which stores it in
 * GenderFilterViewModel, posts an EventBus message, calls the confirm listener and dismisses the
 * dialog.
 */
package com.renvoria.live.module.pay;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.DialogGenderGuideMatchBinding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.renvoria.live.module.live.filter.GenderFilterViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTracker2;
import unnamed.EventBus;
import unnamed.GenderGuideConfig;
import unnamed.ScreenUtils;
import unnamed.ViewUtils;

public class GenderGuideMatchDialog extends CommonMvvmDialogFragment<DialogGenderGuideMatchBinding, GenderFilterViewModel> {
    /**
     * Called by hand at the end of initView with the current dialog, not from the platform's own
     * show callback.
     */
    public DialogInterface.OnShowListener showListener;
    /**
     * 1 means the male card and 0 the female card. It stays at the default 0 when no card was
     * preselected or tapped, so confirming then sends 0 with neither card highlighted.
     */
    public int selectPosition;

    /**
     * Width is 82% of the screen width, truncated; for example 1080 px gives (int) 885.6 = 885.
     * Because back and outside taps are disabled, the dialog closes only through the close icon or
     * the confirm button.
     */
    public static GenderGuideMatchDialog create(String tag) {
        GenderGuideMatchDialog dialog = new GenderGuideMatchDialog(tag);

        dialog.setAnimStyle(R.style.dialog_fade);
        dialog.setWidth((int) (0.82 * ScreenUtils.getScreenWidth()));
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setTransparent(true);
        return dialog;
    }

    public GenderGuideMatchDialog(String tag) {
        super(tag);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_gender_guide_match;
    }

    @Override
    public int initVariableId() {
        return 4;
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
    public String getClassName() {
        return GenderGuideMatchDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // The result comes back through priceLiveData, which initViewObservable observes.
        mViewModel.fetchPrice();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.layoutMale.itemContainer.setOnClickListener(view -> {
            updateSelect(1);
        });

        mBinding.layoutFemale.itemContainer.setOnClickListener(view -> {
            updateSelect(0);
        });

        // The static male icon is hidden while the male Lottie animation plays and shown again
        // when it ends. On cancel the visibility is left as it is. Only the male card gets this
        // listener, and only its animation is started in initView.
        mBinding.layoutMale.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mBinding.layoutMale.ivGender.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mBinding.layoutMale.ivGender.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mBinding.btnConfirm.setOnClickListener(view -> {
            // The choice is stored before the event and the confirm callback fire, so both of them
            // run after the view model already holds the new position.
            mViewModel.setSelectPosition(selectPosition);
            EventBus.getDefault().sendNoMsg("token_check_gender_select_changed");
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }

            Map<String, Object> map = new HashMap<>();
            map.put("diamond", String.valueOf(mViewModel.getGold()));
            AnalyticsTracker.getInstance().sendEvent("gender_guide_ok", map);

            // dismissAllowingStateLoss does not throw if the fragment state is already saved. It
            // also leads to onDismiss, so a confirm logs both gender_guide_ok and
            // gender_guide_close.
            dismissAllowingStateLoss();
            AnalyticsTracker2.getInstance().sendEvent("random_female_popup_click");

        });
        // Enlarges the tap area of the small close icon.
        ViewUtils.expandTouchArea(mBinding.ivClose);
        mBinding.ivClose.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
    }

    /**
     * Gives the chosen card the checked background and the other card the unchecked one. Any value
     * other than 0 or 1 changes neither the backgrounds nor the field.
     */
    private void updateSelect(int selectPosition) {
        if (selectPosition == 1) {
            mBinding.layoutMale.itemContainer.setBackgroundResource(R.mipmap.bg_gender_guide_checked);
            mBinding.layoutFemale.itemContainer.setBackgroundResource(R.mipmap.bg_gender_guide_check);
            this.selectPosition = 1;
        } else if (selectPosition == 0) {
            mBinding.layoutFemale.itemContainer.setBackgroundResource(R.mipmap.bg_gender_guide_checked);
            mBinding.layoutMale.itemContainer.setBackgroundResource(R.mipmap.bg_gender_guide_check);
            this.selectPosition = 0;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.layoutMale.ivGender.setImageResource(R.mipmap.ic_gender_guide_male);
        mBinding.layoutMale.tvDesc.setText(R.string.so_happy_with_men);
        // Only the male card plays its animation; the female card keeps its static icon.
        mBinding.layoutMale.lottieView.setVisibility(View.VISIBLE);
        mBinding.layoutMale.lottieView.playAnimation();


        mBinding.layoutFemale.ivGender.setImageResource(R.mipmap.ic_gender_guide_female);
        mBinding.layoutFemale.tvDesc.setText(R.string.so_happy_with_women);

        // Preselects the opposite gender. Own gender 0 selects the male card (1), and own gender 1
        // selects the female card (0). A null user or any other gender leaves nothing selected.
        UserInfoEntity userInfo = mViewModel.getUserInfo();
        if (userInfo != null) {
            int gender = userInfo.getGender();
            if (gender == 0) {
                updateSelect(1);
            } else if (gender == 1) {
                updateSelect(0);
            }
        }


        String diamond = getString(R.string.diamond_ping) + ": ";
        mBinding.tvDiamondLabel.setText(diamond);

        // The scene is read for the show event before it is reset to 0, so the event records what
        // requested the guide. The reset clears that request once the guide has appeared.
        int guideScene = GenderGuideConfig.get().getNeedGenderGuide();
        Map<String, Object> map = new HashMap<>();
        map.put("scene", String.valueOf(guideScene));
        AnalyticsTracker.getInstance().sendEvent("gender_guide_show", map);

        GenderGuideConfig.get().setNeedGanderGuide(0);

        if (showListener != null) {
            showListener.onShow(getDialog());
        }
        AnalyticsTracker2.getInstance().sendEvent("random_female_popup_show");
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();


        mViewModel.userAsset.observe(this, integer -> {
            // A null balance is shown as "0".
            mBinding.tvDiamond.setText(integer != null ? "" + integer : "0");
        });

        mViewModel.priceLiveData.observe(this, integer -> {
            // Negative prices are skipped and leave the previous text. Both cards always show the
            // same price.
            if (integer >= 0) {
                mBinding.layoutMale.tvPrice.setText(String.valueOf(integer));
                mBinding.layoutFemale.tvPrice.setText(String.valueOf(integer));
            }
        });
        // Only the final branch makes the two cards visible. RUNNING and FAILURE do not hide cards
        // that were already shown.
        mViewModel.loadStatus.observe(this, loadStatus -> {
            if (loadStatus == LoadStatus.RUNNING) {
                mBinding.loadingView.setVisibility(View.VISIBLE);
                mBinding.errorView.setVisibility(View.GONE);
            } else if (loadStatus == LoadStatus.FAILURE) {
                mBinding.loadingView.setVisibility(View.GONE);
                mBinding.errorView.setVisibility(View.VISIBLE);

            } else {
                mBinding.loadingView.setVisibility(View.GONE);
                mBinding.errorView.setVisibility(View.GONE);
                mBinding.layoutMale.getRoot().setVisibility(View.VISIBLE);
                mBinding.layoutFemale.getRoot().setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        AnalyticsTracker.getInstance().sendEvent("gender_guide_close");
        super.onDismiss(dialog);
    }


    public void setOnShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
    }
}
