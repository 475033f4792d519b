/*
 * A two-item dialog on GenderFilterViewModel. On open it requests the price and preselects an item
 * from the stored user's gender, and each tap on an item moves the highlight. Confirm writes
 * selectPosition to the view model, posts a bus token, calls the confirm listener and closes.
 * selectPosition is the only state; the two observers only mirror the price and load status.
 */
package com.renvoria.live.module.main.dialog;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.DialogGenderGuideBinding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.renvoria.live.module.live.filter.GenderFilterViewModel;

import unnamed.EventBus;

/**
 * Home-screen dialog (queued by DialogQueueManager under its class name) that asks which gender
 * to match, preselected as in GenderGuideMatchDialog; confirm stores the choice (1 = the male
 * item, 0 = the female item) and tells the match pages.
 */
public class GenderGuideDialog extends CommonMvvmDialogFragment<DialogGenderGuideBinding, GenderFilterViewModel> {

    /**
     * Starts at 0 (the female item) when there is no stored user, even though updateSelect has not
     * highlighted either item.
     */
    public int selectPosition;

    public GenderGuideDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_gender_guide;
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
        return GenderGuideDialog.class.getName();
    }

    @Override
    public void initData() {
        super.initData();
        // The price arrives later through priceLiveData, which initViewObservable observes.
        mViewModel.fetchPrice();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.genderMale.ivGender.setImageResource(R.mipmap.ic_gender_guide_male);
        mBinding.genderFemale.ivGender.setImageResource(R.mipmap.ic_gender_guide_female);
        UserInfoEntity userInfo = mViewModel.getUserInfo();
        if (userInfo != null) {
            // Gender 0 preselects the male item (1), and any other gender preselects the female
            // item (0); for example, gender 1 gives position 0.
            updateSelect(userInfo.getGender() == 0 ? 1 : 0);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.genderMale.itemContainer.setOnClickListener(v -> updateSelect(1));
        mBinding.genderFemale.itemContainer.setOnClickListener(v -> updateSelect(0));
        mBinding.confirmTv.setOnClickListener(v -> {
            // The choice is stored before the token is sent, so anything reacting to the token
            // reads the new value.
            mViewModel.setSelectPosition(selectPosition);
            EventBus.getDefault().sendNoMsg("token_check_gender_select_changed");
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            // Allowing state loss lets confirm dismiss the dialog even after the host's state has
            // been saved.
            dismissAllowingStateLoss();
        });
    }

    private void updateSelect(int position) {
        selectPosition = position;
        // Both backgrounds are set on every call, so exactly one item shows as checked.
        mBinding.genderMale.itemContainer.setBackgroundResource(position == 1 ? R.mipmap.bg_gender_guide_checked : R.mipmap.bg_gender_guide_check);
        mBinding.genderFemale.itemContainer.setBackgroundResource(position == 0 ? R.mipmap.bg_gender_guide_checked : R.mipmap.bg_gender_guide_check);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.priceLiveData.observe(this, price -> {
            // Only a price of 0 or more is shown, on both items; a negative value leaves the
            // labels as they were.
            if (price >= 0) {
                mBinding.genderMale.tvPrice.setText(String.valueOf(price));
                mBinding.genderFemale.tvPrice.setText(String.valueOf(price));
            }
        });
        mViewModel.loadStatus.observe(this, status -> {
            // RUNNING shows the spinner and FAILURE shows the hint; any other status hides both.
            mBinding.progressBar.setVisibility(status == LoadStatus.RUNNING ? View.VISIBLE : View.GONE);
            mBinding.tvHint.setVisibility(status == LoadStatus.FAILURE ? View.VISIBLE : View.GONE);
        });
    }
}
