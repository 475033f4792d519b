/*
 * Compares the user's gold from the view model with the per-minute price once, when the view is
 * built, and sets up the text, the toggle and the confirm button for that one outcome. The creator
 * supplies the buy type, call type, user and price through create(). It listens for confirm or
 * cancel through the base dialog's listeners; the dialog itself never starts the call. Because the
 * enough flag is captured once, a balance change while the dialog is open does not switch it
 * between the two modes.
 */
package com.renvoria.live.module.pay;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.databinding.DialogVideoCallConfirmBinding;
import com.renvoria.live.module.common.mvvm.CommonViewModel;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;
import com.renvoria.live.module.shop.ShopDialog;
import com.module.common.analytics.constant.TGAConstant;

/**
 * Before a paid video call: with enough gold it states the price per minute and starts the call
 * on confirm (the caller's confirm listener), optionally with a "don't ask again" toggle; with too
 * little gold it offers the shop instead.
 */
public class VideoCallConfirmDialog extends CommonMvvmDialogFragment<DialogVideoCallConfirmBinding, VideoCallConfirmDialog.ConfirmViewModel> {

    /**
     * Passed on to the shop dialog when gold is short.
     */
    public TGAConstant.PayDiamondFrom buyType;
    public ServerProtocol.LiveVideoType liveVideoType;
    public IMUser callMeetUser;
    /**
     * Gold per minute. It is compared with the balance and filled into the message text.
     */
    public int price;
    /**
     * Controls whether the "don't ask again" subtitle appears when gold is enough. It must be set
     * before the view is built.
     */
    public boolean showPriceToggle = true;
    /** With too little gold, whether the shop is offered at all. */
    public boolean callOptionEnabled = true;

    /**
     * With this constructor price stays 0, so any balance of 0 or more counts as enough.
     */
    public VideoCallConfirmDialog(String pageNode) {
        super(pageNode);
    }

    public VideoCallConfirmDialog(String pageNode, TGAConstant.PayDiamondFrom buyType, ServerProtocol.LiveVideoType liveVideoType, IMUser callMeetUser, int price) {
        super(pageNode);
        this.buyType = buyType;
        this.liveVideoType = liveVideoType;
        this.callMeetUser = callMeetUser;
        this.price = price;
        setTransparent(true);
    }

    public static VideoCallConfirmDialog create(String pageNode, TGAConstant.PayDiamondFrom buyType, ServerProtocol.LiveVideoType liveVideoType, IMUser callMeetUser, int price) {
        return new VideoCallConfirmDialog(pageNode, buyType, liveVideoType, callMeetUser, price);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_video_call_confirm;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<ConfirmViewModel> onBindViewModel() {
        return ConfirmViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Equal counts as enough: 30 gold against a price of 30 shows the per-minute text and the
        // Call button.
        boolean enough = mViewModel.getGold() >= price;
        // Both strings take the price as their format argument.
        mBinding.tvContent.setText(getString(enough ? R.string.text_price_video_match_dream_lover : R.string.not_enough_money, price));
        mBinding.subtitle.setVisibility(enough && showPriceToggle ? View.VISIBLE : View.GONE);
        // The subtitle acts as a checkbox through its selected state. The choice is only written
        // to the repository on confirm.
        mBinding.subtitle.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        mBinding.btnConfirm.setText(enough ? R.string.text_call : R.string.gold);
        // With too little gold and callOptionEnabled false, only the cancel button remains.
        mBinding.btnConfirm.setVisibility(enough || callOptionEnabled ? View.VISIBLE : View.GONE);
        mBinding.btnCancel.setOnClickListener(v -> {
            if (dialogCancelListener != null) {
                dialogCancelListener.onCancel(this);
            }
            // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved
            // its state.
            dismissAllowingStateLoss();
        });
        mBinding.btnConfirm.setOnClickListener(v -> {
            if (enough) {
                // Only a ticked subtitle writes setVideoCallConfirmPrice(false), and only on the
                // enough-gold path where the confirm listener is told.
                if (mBinding.subtitle.isSelected()) {
                    mViewModel.mModel.setVideoCallConfirmPrice(false);
                }
                if (dialogConfirmListener != null) {
                    dialogConfirmListener.onConfirm(this);
                }
            } else {
                // The shop opens in the parent's fragment manager, which outlives this dialog's
                // dismissal on the line below.
                ShopDialog.create(buyType, 2, pageNode).show(getParentFragmentManager());
            }
            dismissAllowingStateLoss();
        });
    }

    /**
     * Gives the dialog the balance through getGold() and access to the repository through mModel
     * for the confirm-price preferences.
     */
    public static class ConfirmViewModel extends CommonViewModel<DataRepository> {

        public ConfirmViewModel(@NonNull Application application, DataRepository model) {
            super(application, model);
        }

        /** The dream-lover call price has been confirmed once. */
        public void completeDreamLoverCallConfirmPrice() {
            mModel.completeDreamLoverCallConfirmPrice();
        }
    }
}
