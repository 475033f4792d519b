// Stands in for the maker's framework library (com.common.architecture): the dialog fragment base
// that the app's dialogs extend, with the listeners and window settings they set.
package com.common.architecture.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {
    public String pageNode;
    public int animStyle;
    public int width;
    public boolean transparent;
    public boolean isCancelable = true;
    public boolean isCanceledOnTouchOutside = true;
    public DialogConfirmListener dialogConfirmListener;
    public DialogCancelListener dialogCancelListener;
    public DialogDismissListener dialogDismissListener;

    public BaseDialogFragment(String pageNode) {
        this.pageNode = pageNode;
    }

    public abstract int initContentView();

    public String getClassName() {
        return getClass().getName();
    }

    /** A builder makes an AlertDialog; null builds the dialog from initContentView(). */
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    public void initView() {
    }

    public void initView(View view) {
        initView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = getDialogBuilder();
        return builder != null ? builder.create() : super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialogBuilder() != null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(initContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        }
        setDialogSize();
    }

    /** Applies the width, transparency and animation set on this dialog to its window. */
    public void setDialogSize() {
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (transparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogDismissListener != null) {
            dialogDismissListener.onDismiss(dialog);
        }
    }

    /** Shows the dialog unless it is already added; a state-saved manager is skipped. */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }

    /** Shows the dialog while the activity is alive, tagged with its class name. */
    public void showDialog(Activity activity, FragmentManager manager) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        show(manager, getClassName());
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public void setIsCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
    }

    public void setIsCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.isCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setDialogConfirmListener(DialogConfirmListener listener) {
        this.dialogConfirmListener = listener;
    }

    public void setDialogCancelListener(DialogCancelListener listener) {
        this.dialogCancelListener = listener;
    }

    public void setDialogDismissListener(DialogDismissListener listener) {
        this.dialogDismissListener = listener;
    }

    public interface DialogConfirmListener {
        void onConfirm(BaseDialogFragment dialog);
    }

    public interface DialogCancelListener {
        void onCancel(BaseDialogFragment dialog);
    }

    public interface DialogDismissListener {
        void onDismiss(DialogInterface dialog);
    }
}
