/*
 * Warning dialog whose confirm button notifies the optional confirm listener and then closes the
 * dialog.
 */
package com.renvoria.live.module.match.heart;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;

public class HeartWarningDialog extends BaseDialogFragment {

    public HeartWarningDialog(@Nullable String pageNodePath) {
        super(pageNodePath);
    }

    @Override
    public int initContentView() {
        return 2131493006;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (dialogConfirmListener != null) dialogConfirmListener.onConfirm(this);
            // Dismisses even if the state was already saved, so a click after onSaveInstanceState
            // does not throw.
            dismissAllowingStateLoss();
        });
    }

    @Override
    public String getClassName() {
        return HeartWarningDialog.class.getName();
    }

}
