/*
 * Full-screen dialog that tells the user how many free diamonds an ad reward gave and how many
 * were claimed today. The reward travels as a Serializable under "data" in the fragment arguments,
 * set by the create factories. initView reads it back, binds the layout and fills both texts, or
 * dismisses at once when the reward or binding is missing. setDialogSize stretches the window edge
 * to edge with translucent system bars, and onResume calls the optional show listener and
 * reapplies the status-bar setup.
 */
package com.renvoria.live.module.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.data.source.http.response.AdRewardResponse;
import com.renvoria.live.databinding.DialogRewardDiamondBinding;

import unnamed.StatusBarHelper;

public class DialogRewardDiamondDialog extends BaseDialogFragment {
    public DialogInterface.OnShowListener onShowListener;
    public AdRewardResponse rewardResponse;

    public DialogRewardDiamondBinding binding;

    /**
     * The class name is passed on to the base dialog; both factories forward theirs here.
     */
    public DialogRewardDiamondDialog(String className) {
        super(className);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_reward_diamond;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    /**
     * Wraps the reward in a Bundle under "data", the key initView reads back.
     */
    public static DialogRewardDiamondDialog create(AdRewardResponse lastClickToastResponse, String className) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", lastClickToastResponse);
        return create(bundle, className);
    }

    public static DialogRewardDiamondDialog create(Bundle bundle, String className) {
        DialogRewardDiamondDialog dialog = new DialogRewardDiamondDialog(className);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast succeeds only for an AdRewardResponse or null under "data"; any other type
            // would throw ClassCastException.
            rewardResponse = (AdRewardResponse) bundle.getSerializable("data");
        }
        binding = DataBindingUtil.bind(view);
        if (rewardResponse != null && binding != null) {
            // Gold and count fill the placeholders of the two formatted strings.
            binding.tvRewardGold.setText(getString(R.string.congratulations_on_your_free_s_diamonds, rewardResponse.getGold()));
            binding.tvRewardCount.setText(getString(R.string.you_have_claimed_a_total_of_d_diamonds_today, rewardResponse.getCount()));
            // The close button is wired only when content is shown; otherwise the dialog is
            // already dismissing.
            binding.btnClose.setOnClickListener(v -> {
                dismissAllowingStateLoss();
            });
        } else {
            // With no reward or binding there is nothing to show, so the dialog closes at once;
            // allowing state loss avoids an exception if state was already saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void setDialogSize() {
        if (getDialog() != null) {
            DisplayMetrics realMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
            Window window = getDialog().getWindow();
            // An animStyle of 0 keeps the default window animation.
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setAttributes(lp);
            // A ColorDrawable with no color set is transparent, so only the layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the listener can fire more than once for one dialog, e.g. after
        // returning from another screen.
        if (onShowListener != null) {
            onShowListener.onShow(getDialog());
        }
        StatusBarHelper.with(this).init();
    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    @Override
    public String getClassName() {
        return DialogRewardDiamondDialog.class.getName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
