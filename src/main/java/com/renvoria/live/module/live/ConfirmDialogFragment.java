/*
 * Two-button confirmation dialog that is built from a layout resource rather than an AlertDialog
 * builder. One button only closes the dialog. The other calls dialogConfirmListener, if one was
 * set, and then closes. Callers set the listener before show, as BeautyControlDialog does.
 */
package com.renvoria.live.module.live;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;

public class ConfirmDialogFragment extends BaseDialogFragment {
    public ConfirmDialogFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public String getClassName() {
        return ConfirmDialogFragment.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        // No AlertDialog builder is supplied; the content comes entirely from the layout returned
        // by initContentView.
        return null;
    }

    @Override
    public int initContentView() {
        return 2131492989;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(2131297607).setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

        // The listener runs before dismissal, so it receives this still-attached fragment as its
        // argument.
        view.findViewById(2131297613).setOnClickListener(v -> {
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(ConfirmDialogFragment.this);
            }
            dismissAllowingStateLoss();

        });
    }
}
