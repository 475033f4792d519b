// Stands in for the maker's framework library (com.common.architecture): a bottom-sheet dialog on
// Material's BottomSheetDialogFragment whose content is a data-binding layout.
package com.common.architecture.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomDialogFragment<V extends ViewDataBinding> extends BottomSheetDialogFragment {
    public String pageNode;
    public V mBinding;
    public DialogActionListener dialogActionListener;
    public DialogInterface.OnDismissListener onDismissListener;

    public BaseBottomDialogFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    public abstract int getResId();

    public abstract void bindData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getResId(), container, false);
        mBinding.setLifecycleOwner(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindData();
    }

    /** Opens the sheet fully expanded, over the whole width. */
    public void setDialogSize(Dialog dialog) {
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show(FragmentManager manager) {
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        show(manager, getClass().getSimpleName());
    }

    /** Shows the sheet while the activity is alive. */
    public void showDialog(Activity activity, FragmentManager manager) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        show(manager);
    }

    /** True while the sheet is added and its dialog is on screen. */
    public boolean isDialogShowing() {
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }

    public BaseBottomDialogFragment<V> setDialogActionListener(DialogActionListener listener) {
        this.dialogActionListener = listener;
        return this;
    }

    public BaseBottomDialogFragment<V> setOnDisMissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public interface DialogActionListener {
        void confirm();

        void cancel();
    }
}
