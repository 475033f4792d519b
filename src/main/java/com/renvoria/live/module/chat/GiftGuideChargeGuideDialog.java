/*
 * Shows the ticket-guide layout as a two-button dialog. The cancel button only closes it. The OK
 * button first hands the dialog to the inherited confirm listener and then closes it, so callers
 * set that listener before showing the dialog if they need to react to confirmation.
 */
package com.renvoria.live.module.chat;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;

public class GiftGuideChargeGuideDialog extends BaseDialogFragment {

    public GiftGuideChargeGuideDialog(String privatePage) {
        super(privatePage);
    }

    @Override
    public String getClassName() {
        return GiftGuideChargeGuideDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_ticket_guide;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_cancel).setOnClickListener(view1 -> dismissAllowingStateLoss());
        // The listener runs before dismissal, so it receives the dialog while it is still open.
        // With no listener set, the tap just closes it.
        view.findViewById(R.id.btn_ok).setOnClickListener(view1 -> {
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(GiftGuideChargeGuideDialog.this);
            }
            dismissAllowingStateLoss();
        });
    }
}
