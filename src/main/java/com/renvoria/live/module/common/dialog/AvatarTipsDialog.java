/*
 * Bottom-sheet tip that explains profile photos and offers an upload action. bindData sizes the
 * dialog, builds the text with two highlighted phrases, wires the close and upload buttons and
 * forces the sheet open when it shows. Analytics events are reported on show, on upload and, from
 * onDismiss, on every close. The caller supplies the upload action through setAvatarTipsListener
 * before showing.
 */
package com.renvoria.live.module.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvoria.live.R;
import com.renvoria.live.databinding.DialogAvatarTipsBinding;

import unnamed.AnalyticsEventReporter;
import unnamed.ViewUtils;

public class AvatarTipsDialog extends BaseBottomDialogFragment<DialogAvatarTipsBinding> {

    public UploadListener listener;

    public AvatarTipsDialog(String privatePage) {
        super(privatePage);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_avatar_tips;
    }

    @Override
    public void bindData() {
        setDialogSize(getDialog());
        ViewUtils.expandTouchArea(mBinding.sixthIcon, 25);
        mBinding.sixthIcon.setOnClickListener(view -> dismissAllowingStateLoss());

        String avatarText = getString(R.string.profile_photo_tip_guide_primary_details_avatar);
        String privateText = getString(R.string.profile_photo_tip_guide_primary_details_private);
        // The two phrases are substituted into the template and then found again by indexOf. If a
        // translation leaves one out, its index is -1 and that span is skipped. Example: a
        // 6-character phrase found at index 12 is colored over [12, 18).
        String content = String.format(getString(R.string.profile_photo_tip_guide_primary_details), avatarText, privateText);
        int avatarIndex = content.indexOf(avatarText);
        int avatarCount = avatarText.length() + avatarIndex;
        int privateIndex = content.indexOf(privateText);
        int privateCount = privateText.length() + privateIndex;
        SpannableString spannableString = new SpannableString(content);
        if (avatarIndex >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_8a39f9)), avatarIndex, avatarCount,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (privateIndex >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_8a39f9)), privateIndex, privateCount,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        mBinding.eighthText.setText(spannableString);

        // The upload event is reported only when a listener exists, but the dialog closes either
        // way, which also fires the close event in onDismiss.
        mBinding.fifthText.setOnClickListener(view -> {
            if (null != listener) {
                listener.uploadNow();
                AnalyticsEventReporter.avatarGuideUploadEvent();
            }
            dismissAllowingStateLoss();
        });

        // Opens the sheet fully as soon as it appears, instead of at its peek height.
        getDialog().setOnShowListener(dialogInterface -> {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialogInterface).findViewById(com.renvoria.live.R.id.design_bottom_sheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        AnalyticsEventReporter.avatarGuideShowEvent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is created, so the new dialog uses this style.
        setStyle(STYLE_NO_TITLE, R.style.AddPhotoDialogStyle);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        AnalyticsEventReporter.avatarGuideCloseEvent();
    }

    public void setAvatarTipsListener(UploadListener listener) {
        this.listener = listener;
    }

    public interface UploadListener {
        void uploadNow();
    }
}
