/*
 * Shows a tips dialog about automatic unlocking. Its text comes from a string resource, formatted
 * with an icon marker and the stored unlock price. The marker is covered by an inline diamond icon
 * and the price digits are coloured. Confirm notifies dialogConfirmListener and then dismisses;
 * close only dismisses. The optional show listener is called from onResume, so it runs again each
 * time the dialog resumes, not only the first time it appears.
 */
package com.renvoria.live.module.match.heart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.data.source.local.LocalDataSourceImpl;

import unnamed.CenteredImageSpan;

public class HeartAutoUnlockTipsDialog extends BaseDialogFragment {

    public DialogInterface.OnShowListener onShowListener;

    public HeartAutoUnlockTipsDialog(String className) {
        super(className);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_auto_unlock_tips;
    }

    @Override
    public String getClassName() {
        return HeartAutoUnlockTipsDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (onShowListener != null) {
            onShowListener.onShow(getDialog());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View tvClose = view.findViewById(R.id.tv_dialog_close);
        tvClose.setOnClickListener((v) -> dismissAllowingStateLoss());

        View tvConfirm = view.findViewById(R.id.tv_dialog_confirm);
        tvConfirm.setOnClickListener((v) -> {
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }

            // The dismiss comes after the callback, and it allows state loss so it does not throw
            // if the state has already been saved.
            dismissAllowingStateLoss();
        });

        LocalDataSourceImpl localDataSource = LocalDataSourceImpl.getInstance();

        String number = String.valueOf(localDataSource.getHeartUserUnlockPrice());
        // The literal resource-name text is formatted into the message as a placeholder. Its
        // position is found afterwards, and both spans are laid over exactly that range.
        String content = getString(R.string.tips_auto_unlock_dialog, "R.drawable.ic_shop_toolbar_diamond", number);

        int imageTagIndex = content.indexOf("R.drawable.ic_shop_toolbar_diamond"); // 图片标签的起始位置

        final SpannableString spannableString = new SpannableString(content);

        // If the formatted text lacks the marker, no icon, click or colour spans are applied, and
        // the message shows as plain text.
        if (imageTagIndex >= 0) {

            CenteredImageSpan centeredIconSpan = new CenteredImageSpan(getContext(), com.renvoria.live.R.drawable.ic_shop_toolbar_diamond, 1);
            spannableString.setSpan(centeredIconSpan, imageTagIndex, imageTagIndex + "R.drawable.ic_shop_toolbar_diamond".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }
            };

            spannableString.setSpan(clickableSpan, imageTagIndex, imageTagIndex + "R.drawable.ic_shop_toolbar_diamond".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Colours the first occurrence of the price digits. For example, a price of 30 found
            // at index i is coloured over [i, i + 2). Identical digits earlier in the template
            // would be coloured instead.
            int specialStart = content.indexOf(number);
            int specialEnd = specialStart + number.length();

            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#A900FF")), specialStart, specialEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        TextView tvContent = view.findViewById(R.id.tv_dialog_content);
        tvContent.setText(spannableString);

    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

}
