/*
 * Bottom-sheet form where the user writes feedback text for a star rating and submits it. The
 * caller sets rateNum through setRateNum and may pass starting text under the "key" argument.
 * bindData fills the field, caps input at 140 characters with a live counter, and on submit passes
 * rateNum and the text to IMViewModel.sendRateReport before dismissing. When the dialog shows, the
 * sheet is forced fully expanded and the soft keyboard is requested.
 */
package com.renvoria.live.module.common.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.IMViewModel;
import com.renvoria.live.databinding.DialogEvaluationBinding;

import unnamed.KeyboardHelper;

/**
 * description:Evaluation dialog
 */
public class EvaluationDialog extends BaseBottomDialogFragment<DialogEvaluationBinding> {
    public String content;
    /**
     * Rating sent by the submit button; while it is 0 or less, submitting only closes the dialog.
     */
    public int rateNum;

    public EvaluationDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int getResId() {
        return 2131492993;
    }

    @Override
    public void bindData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("key");
        }

        mBinding.etContent.setText(content);
        mBinding.etContent.setFocusable(true);
        mBinding.etContent.setFocusableInTouchMode(true);
        mBinding.etContent.requestFocus();
        // Moves the cursor to the end of any prefilled text so typing appends to it.
        mBinding.etContent.setSelection(mBinding.etContent.getText().length());
        mBinding.btnSubmit.setOnClickListener(v -> {
            String s = mBinding.etContent.getText().toString();
            if (rateNum > 0) {
                VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).sendRateReport(rateNum, s);
            }
            dismissAllowingStateLoss();
        });
        //Listening edittext input
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over 140 characters, the text is cut back to the first 140. The setText call
                // re-enters this watcher with exactly 140 characters, which runs the else branch
                // first; the selection, color and "140/140" below then overwrite that nested
                // result.
                if (s.length() > 140) {
                    CharSequence newStr = s.subSequence(0, 140);
                    mBinding.etContent.setText(newStr);
                    Selection.setSelection(mBinding.etContent.getText(), 140);
                    mBinding.tvCount.setTextColor(Color.parseColor("#ffff4f46"));
                    mBinding.tvCount.setText("140/140");
                } else {
                    mBinding.tvCount.setTextColor(Color.parseColor("#ff9dabbb"));
                    // Counts below 10 are zero-padded to two digits: 7 characters shows "07/140",
                    // an empty field "00/140", and 25 shows "25/140".
                    String display = s.length() + "/140";
                    if (s.length() < 10) {
                        display = "0" + s.length() + "/140";
                    }
                    mBinding.tvCount.setText(display);
                }

                // The submit button's background shows only whether any text is present; clicks
                // are accepted either way.
                if (s.length() > 0) {
                    mBinding.btnSubmit.setBackgroundResource(2131231882);
                } else {
                    mBinding.btnSubmit.setBackgroundResource(2131231917);
                }
            }
        });
        mBinding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());

        // Expanding on show makes the whole form visible rather than the bottom sheet's partly
        // collapsed starting height; the context check skips this when the fragment is already
        // detached.
        getDialog().setOnShowListener(dialog -> {
            if (getContext() != null) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                KeyboardHelper.showSoftInput(getContext());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, 2131886330);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogSize(getDialog());
    }

    public void setRateNum(int rateNum) {
        this.rateNum = rateNum;
    }
}
