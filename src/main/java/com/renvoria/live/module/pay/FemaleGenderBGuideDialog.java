/*
 * Full-screen guide dialog offering a change of the gender selection, shown with a random diamond
 * figure and a random picture. Confirming stores select position 1 in local data, posts a change
 * event, calls the base confirm listener and logs analytics before dismissing; the close button
 * only dismisses. onViewCreated logs the show with the pending guide scene from GenderGuideConfig
 * and then clears that scene. Every dismissal, by either button or any other path, logs
 * gender_guide_close through onDismiss.
 */
package com.renvoria.live.module.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.data.source.LocalDataSource;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import unnamed.AnalyticsTracker;
import unnamed.EventBus;
import unnamed.AnalyticsTracker2;
import unnamed.GenderGuideConfig;
import unnamed.GradientTextSpan;
import unnamed.LogUtils;
import unnamed.StatusBarHelper;

public class FemaleGenderBGuideDialog extends BaseDialogFragment {


    /**
     * Called from onViewCreated, so it must be set before the view is built and fires once per
     * view creation.
     */
    public DialogInterface.OnShowListener onShowListener;

    public FemaleGenderBGuideDialog(String className) {
        super(className);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_guide_female_gender;
    }

    @Override
    public String getClassName() {
        return FemaleGenderBGuideDialog.class.getName();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.iv_change).setOnClickListener(v -> {
            // Position 1 is written before the event is posted, so receivers reading local data
            // see the new value.
            localDataSource.setSelectPosition(1);
            EventBus.getDefault().sendNoMsg("token_check_gender_select_changed");
            if (dialogConfirmListener != null) {
                // dialogConfirmListener comes from the base class and may be unset.
                dialogConfirmListener.onConfirm(FemaleGenderBGuideDialog.this);
            }
            Map<String, Object> map = new HashMap<>();
            // The diamond balance at click time is attached as a string.
            map.put("diamond", String.valueOf(localDataSource.getUserAsset()));
            AnalyticsTracker.getInstance().sendEvent("gender_guide_ok", map);
            // Dismissing here also runs onDismiss, so a confirm logs gender_guide_close as well.
            dismissAllowingStateLoss();
            AnalyticsTracker2.getInstance().sendEvent("random_female_popup_click");
        });
        // The scene is read before it is reset to 0 below, so the show event carries the pending
        // value rather than 0.
        int scene = GenderGuideConfig.get().getNeedGenderGuide();
        Map<String, Object> map = new HashMap<>();
        map.put("scene", String.valueOf(scene));
        AnalyticsTracker.getInstance().sendEvent("gender_guide_show", map);
        GenderGuideConfig.get().setNeedGanderGuide(0);
        if (onShowListener != null) {
            onShowListener.onShow(getDialog());
        }
        try {
            TextView textView = view.findViewById(R.id.tv_diamond_count);
            // nextInt(51) gives 0 to 50, so the figure runs from 50 to 100 inclusive.
            int randomNumber = 50 + new Random().nextInt(51);
            String numberString = String.valueOf(randomNumber);
            String originText = getString(R.string.top_up_and_send_d_diamonds_to_like_female_urgent, numberString);
            // The span goes on the first occurrence of the digits. If the formatted text lacks
            // them (index -1), the text is shown without the gradient.
            int numberIndex = originText.indexOf(numberString);
            SpannableString spannableString = new SpannableString(originText);
            if (numberIndex >= 0) {
                spannableString.setSpan(new GradientTextSpan(Color.parseColor("#FFFFFF"), Color.parseColor("#FF534B")), numberIndex, numberIndex + numberString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);

            ImageView imageView = view.findViewById(R.id.iv_female);
            // getRandomNumber(1, 5) yields 1 to 4; 1, and any value without its own case, shows
            // the first image.
            int im = getRandomNumber(1, 5);
            switch (im) {
                default:
                    imageView.setImageResource(R.drawable.ic_guide_female_1);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.ic_guide_female_2);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.ic_guide_female_3);
                    break;
                case 4:
                    imageView.setImageResource(R.drawable.ic_guide_female_4);
                    break;
                case 5:
                    imageView.setImageResource(R.drawable.ic_guide_female_5);
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        AnalyticsTracker2.getInstance().sendEvent("random_female_popup_show");
    }

    /**
     * Returns from min up to but not including max, truncated toward zero; e.g. a random 0.9 with
     * (1, 5) gives (int) 4.6 = 4.
     */
    public int getRandomNumber(int min, int max) {
        return (int) (Math.random() * (max - min) + min);
    }

    @Override
    public void setDialogSize() {
        if (getDialog() != null) {
            DisplayMetrics realMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
            Window window = getDialog().getWindow();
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
            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Fires for every dismissal, whatever path closed the dialog.
        super.onDismiss(dialog);
        AnalyticsTracker.getInstance().sendEvent("gender_guide_close");
    }


    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    /**
     * Fetched once at construction and used by the confirm handler for both the write and the
     * balance read.
     */
    public LocalDataSource localDataSource = LocalDataSourceImpl.getInstance();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The status-bar setup is reapplied on each resume.
        StatusBarHelper.with(this).init();
    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }


}
