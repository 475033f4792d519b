/*
 * Bottom sheet that hosts a beauty control view and ties it to an FuRenderer. bindData sizes the
 * dialog, gives the view the renderer as its control listener and this dialog as its listener, and
 * makes the arrow icon close the sheet. setFuRenderer has to be called before the view binds, or
 * the view gets a null renderer. When the sheet is dismissed, beautification is switched on and
 * the beauty settings are saved. A reset request opens a confirmation dialog, and confirming
 * resets the view's parameters.
 */
package com.renvoria.live.module.live;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.faceunity.fulive.ui.control.BeautyControlView;
import com.renvoria.live.databinding.DialogBeautyControlBinding;
import com.renvoria.live.R;

import unnamed.BeautyConfigManager;
import unnamed.FuRenderer;
import unnamed.ScreenUtils;

public class BeautyControlDialog extends BaseBottomDialogFragment<DialogBeautyControlBinding>
        implements BeautyControlView.h {
    /**
     * Set through setFuRenderer. It may be null, in which case onDismiss skips turning
     * beautification on.
     */
    public FuRenderer fuRenderer;

    public BeautyControlDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int getResId() {
        return 2131492986;
    }

    @Override
    public void bindData() {
        setDialogSize(getDialog());
        mBinding.beautyControlView.setOnFUControlListener(fuRenderer);
        mBinding.beautyControlView.setBeautyControlListener(this);
        // dismissAllowingStateLoss is used so that closing does not throw if the host's state has
        // already been saved.
        mBinding.beautyControlView.findViewById(R.id.iv_arrow).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131886101);
    }

    /**
     * 美颜滤镜设置完保存下本地
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (fuRenderer != null) {
            // Beautification is forced on whenever the sheet closes, whatever toggles were changed
            // inside it.
            fuRenderer.setBeautificationOn(true);
        }

        // The save runs even when no renderer was set, so settings changed in the view are kept in
        // either case.
        BeautyConfigManager.get().saveBeautySettingConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume is forwarded so the control view can refresh its own state each time the
        // sheet comes back.
        mBinding.beautyControlView.onResume();
    }

    /**
     * Returns this so the call can be chained right after the constructor and before showing.
     */
    public BeautyControlDialog setFuRenderer(FuRenderer fuRenderer) {
        this.fuRenderer = fuRenderer;
        return this;
    }

    @Override
    public void showResetDialog() {
        // The confirmation reuses this sheet's pageNode. Only its confirm button leads to
        // resetParams; the other button just closes it.
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment(pageNode);
        confirmDialogFragment.setTransparent(true);
        confirmDialogFragment.setAnimStyle(2131886320);
        // The width is 82% of the screen width, truncated by the cast. For example, a 1080 px
        // screen gives 885.6, which becomes 885.
        confirmDialogFragment.setWidth((int)(ScreenUtils.getScreenWidth() * 0.82));
        confirmDialogFragment.setDialogConfirmListener(dialogFragment -> {
            mBinding.beautyControlView.resetParams();
        });
        confirmDialogFragment.show(getFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
    }
}
