/*
 * Bottom-sheet editor for a profile bio of at most 140 characters. bindData reads the starting
 * text from the "key" argument, puts the cursor at its end and attaches a watcher that trims
 * overflow, updates the counter and switches the save button's background. Save passes the current
 * text to the EditBioListener and closes, while the close icon just closes. When the sheet shows
 * it is expanded and the soft keyboard is opened, and onStart resizes the dialog each time it
 * starts.
 */
package com.renvoria.live.module.common.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvoria.live.R;
import com.renvoria.live.databinding.DialogEditBioBinding;

import unnamed.KeyboardHelper;
import unnamed.ViewUtils;

public class EditBioDialog extends BaseBottomDialogFragment<DialogEditBioBinding> {

    public String bio;
    public EditBioListener listener;

    public EditBioDialog(String privatePage) {
        super(privatePage);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_edit_bio;
    }

    @Override
    public void bindData() {
        Bundle args = getArguments();
        if (null != args) {
            bio = args.getString("key");
        }
        // With no arguments, bio keeps whatever was assigned earlier; a null value shows an empty
        // field.
        mBinding.etBio.setText(bio);
        mBinding.etBio.setFocusable(true);
        mBinding.etBio.setFocusableInTouchMode(true);
        mBinding.etBio.requestFocus();
        // setText leaves the cursor at the start, so it is moved after the existing text.
        mBinding.etBio.setSelection(mBinding.etBio.getText().length());
        ViewUtils.expandTouchArea(mBinding.ivClose, 25);
        mBinding.ivClose.setOnClickListener(view -> dismissAllowingStateLoss());
        mBinding.btnSave.setOnClickListener(view -> {
            listener.getEditBio(mBinding.etBio.getText().toString());
            dismissAllowingStateLoss();
        });
        mBinding.etBio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming calls setText, which runs this watcher again with exactly 140
                // characters and writes a gray "140/140". After that nested pass returns, this
                // outer pass restores the cursor at the end and turns the counter red. Example:
                // pasting up to 141 characters ends as 140 characters with a red "140/140".
                if (editable.length() > 140) {
                    mBinding.etBio.setText(editable.subSequence(0, 140));
                    Selection.setSelection(mBinding.etBio.getText(), 140);
                    mBinding.tvCount.setTextColor(Color.parseColor("#ffff4f46"));
                    mBinding.tvCount.setText("140/140");
                } else {
                    mBinding.tvCount.setTextColor(Color.parseColor("#ff9dabbb"));
                    // counter is shown with at least two digits
                    if (editable.length() < 10)
                        mBinding.tvCount.setText("0" + editable.length() + "/140");
                    else
                        mBinding.tvCount.setText(editable.length() + "/140");
                }
                // Only the background changes. The button stays clickable at length 0 and would
                // save an empty bio.
                if (editable.length() > 0) {
                    mBinding.btnSave.setBackgroundResource(R.drawable.bg_apply_btn);
                } else {
                    mBinding.btnSave.setBackgroundResource(R.drawable.bg_cant_apply_btn);
                }
            }
        });

        // The keyboard is requested only once the sheet is shown, after the EditText has already
        // taken focus in bindData.
        getDialog().setOnShowListener(dialogInterface -> {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialogInterface).findViewById(com.renvoria.live.R.id.design_bottom_sheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            KeyboardHelper.showSoftInput(getContext());
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.InviteDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogSize(getDialog());
    }

    public interface EditBioListener {
        void getEditBio(String bio);
    }

    public void setEditBioListener(EditBioListener listener) {
        this.listener = listener;
    }
}
