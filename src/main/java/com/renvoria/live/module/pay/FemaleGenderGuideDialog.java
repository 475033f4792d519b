/*
 * Shows a guide dialog whose views are found by id. It sends analytics on show, confirm and close,
 * and fills three avatar images and a random count. Confirming stores selection position 1, posts
 * a gender-select-changed event, notifies the confirm listener and then dismisses. The avatars
 * shown depend on a stored count from GenderGuideConfig, so successive displays rotate through
 * four fixed groups of three images.
 */
package com.renvoria.live.module.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.data.source.LocalDataSource;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.manager.AtlasDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTracker2;
import unnamed.EventBus;
import unnamed.GenderGuideConfig;
import unnamed.LogUtils;

public class FemaleGenderGuideDialog extends BaseDialogFragment {
    public LocalDataSource dataSource = LocalDataSourceImpl.getInstance();

    public FemaleGenderGuideDialog(String clzz) {
        super(clzz);
    }

    @Override
    public String getClassName() {
        return FemaleGenderGuideDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return 2131492996;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        AnalyticsTracker.getInstance().sendEvent("gender_guide_close");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.c_iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.c_tv_talk_now).setOnClickListener(v -> {
            dataSource.setSelectPosition(1);
            EventBus.getDefault().sendNoMsg("token_check_gender_select_changed");
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("diamond", String.valueOf(dataSource.getUserAsset()));
            AnalyticsTracker.getInstance().sendEvent("gender_guide_ok", map);
            dismissAllowingStateLoss();
            AnalyticsTracker2.getInstance().sendEvent("random_female_popup_click");
        });
        // The scene value is read before the reset to 0, so the show event reports what led to
        // this display.
        int needValue = GenderGuideConfig.get().getNeedGenderGuide();
        Map<String, Object> map = new HashMap<>();
        map.put("scene", String.valueOf(needValue));
        AnalyticsTracker.getInstance().sendEvent("gender_guide_show", map);
        GenderGuideConfig.get().setNeedGanderGuide(0);
        int genderBothMaleCount = GenderGuideConfig.get().getGenderBothMaleCount();
        // The count selects one of four groups of three avatars: a count of 6 gives group 2, start
        // 6, and images 7, 8 and 9.
        int group = genderBothMaleCount % 4;
        int start = group * 3;
        ImageView imageView1 = view.findViewById(R.id.c_iv_header1);
        ImageView imageView2 = view.findViewById(R.id.c_iv_header2);
        ImageView imageView3 = view.findViewById(R.id.c_iv_header3);

        // Left-to-right evaluation adds start + 1 before concatenation, so start 6 gives the name
        // "7.jpg", not "61.jpg".
        imageView1.setImageBitmap(AtlasDecoder.get().loadBitmap("female_avatar/female_avatar", start + 1 + ".jpg", Bitmap.CompressFormat.WEBP));
        imageView2.setImageBitmap(AtlasDecoder.get().loadBitmap("female_avatar/female_avatar", start + 2 + ".jpg", Bitmap.CompressFormat.WEBP));
        imageView3.setImageBitmap(AtlasDecoder.get().loadBitmap("female_avatar/female_avatar", start + 3 + ".jpg", Bitmap.CompressFormat.WEBP));

        // Called here with the current dialog; setOnShowListener only stores the listener.
        if (showListener != null) {
            showListener.onShow(getDialog());
        }
        try {
            TextView description = view.findViewById(R.id.c_tv_description);
            // nextInt(51) plus 50 gives a number from 50 to 100 inclusive.
            int randomInt = new Random().nextInt(51) + 50;
            String number = String.valueOf(randomInt);
            String start1 = getString(2131820931, number);
            int indexStart = start1.indexOf(number);
            SpannableString spannableString = new SpannableString(start1);
            if (indexStart >= 0) {
                // Only the digits are enlarged to 24 dip; if indexOf finds no match, the text is
                // shown without the span.
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(24, true);
                spannableString.setSpan(sizeSpan, indexStart, indexStart + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            description.setText(spannableString);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        AnalyticsTracker2.getInstance().sendEvent("random_female_popup_show");
    }

    /**
     * Set through setOnShowListener and read once in onViewCreated.
     */
    public DialogInterface.OnShowListener showListener;

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.showListener = listener;
    }
}
