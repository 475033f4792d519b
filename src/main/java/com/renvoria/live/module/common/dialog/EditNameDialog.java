/*
 * Bottom-sheet editor for a display name of at most 30 characters. bindData reads the current name
 * from the "key" argument, chooses the title by whether it is empty, focuses the field with the
 * cursor at the end and attaches a watcher that trims overflow, updates the counter and switches
 * the save button's background. Save hands the text to the NameListener, if one is set, and
 * closes; the close icon just closes. On show the sheet is expanded and the keyboard opened, and
 * onStart resizes the dialog.
 */
package com.renvoria.live.module.common.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvoria.live.R;
import com.renvoria.live.databinding.DialogEditNameBinding;

import unnamed.KeyboardHelper;
import unnamed.ViewUtils;

public class EditNameDialog extends BaseBottomDialogFragment<DialogEditNameBinding> {

    public String name;
    /**
     * True by default, so without arguments the title asks the user to add a name. It becomes
     * false only when the "key" argument is non-empty.
     */
    public boolean nameEmpty = true;
    public NameListener dialogListener;

    public EditNameDialog(String privatePage) {
        super(privatePage);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_edit_name;
    }

    @Override
    public void bindData() {

        Bundle args = getArguments();
        if (null != args) {
            name = args.getString("key");
            nameEmpty = TextUtils.isEmpty(name);
        }
        mBinding.tvTitle.setText(nameEmpty ? R.string.add_your_name : R.string.edit_name);
        mBinding.etName.setText(name);
        mBinding.etName.setFocusable(true);
        mBinding.etName.setFocusableInTouchMode(true);
        mBinding.etName.requestFocus();
        // setText leaves the cursor at the start, so it is moved after the loaded name.
        mBinding.etName.setSelection(mBinding.etName.getText().length());
        mBinding.btnSave.setOnClickListener(view -> {
            if (dialogListener != null) {
                dialogListener.getSelectedName(mBinding.etName.getText().toString());
            }
            dismissAllowingStateLoss();
        });

        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming with setText re-enters this watcher at exactly 30 characters, which
                // writes a gray "30/30". When that nested call returns, this pass moves the cursor
                // to the end and makes the counter red. Example: typing a 31st character leaves 30
                // characters and a red "30/30".
                if (editable.length() > 30) {
                    mBinding.etName.setText(editable.subSequence(0, 30));
                    Selection.setSelection(mBinding.etName.getText(), 30);
                    mBinding.tvCount.setTextColor(Color.parseColor("#ffff4f46"));
                    mBinding.tvCount.setText("30/30");
                } else {
                    mBinding.tvCount.setTextColor(Color.parseColor("#ff9dabbb"));
                    // counter is shown with at least two digits
                    if (editable.length() < 10)
                        mBinding.tvCount.setText("0" + editable.length() + "/30");
                    else
                        mBinding.tvCount.setText(editable.length() + "/30");
                }
                // Only the background changes. The save button keeps its click listener even when
                // the field is empty.
                if (editable.length() > 0) {
                    mBinding.btnSave.setBackgroundResource(R.drawable.bg_apply_btn);
                } else {
                    mBinding.btnSave.setBackgroundResource(R.drawable.bg_cant_apply_btn);
                }
            }
        });

        ViewUtils.expandTouchArea(mBinding.ivClose, 25);
        mBinding.ivClose.setOnClickListener(view -> dismissAllowingStateLoss());

        getDialog().setOnShowListener(dialogInterface -> {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(((BottomSheetDialog) dialogInterface).findViewById(com.renvoria.live.R.id.design_bottom_sheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // getContext() returns null once the fragment is detached, so the keyboard is
            // requested only while it is still attached.
            if (getContext() != null) {
                KeyboardHelper.showSoftInput(getContext());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.InviteDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogSize(getDialog());
    }

    public interface NameListener {
        void getSelectedName(String name);
    }

    public void setListener(NameListener listener) {
        this.dialogListener = listener;
    }
}
