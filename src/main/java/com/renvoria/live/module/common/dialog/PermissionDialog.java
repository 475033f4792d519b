/*
 * Permission prompt whose single confirm button notifies the inherited dialogConfirmListener, if
 * one is set, and then closes the dialog.
 */
package com.renvoria.live.module.common.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;

public class PermissionDialog extends BaseDialogFragment {
    public PermissionDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public String getClassName() {
        return PermissionDialog.class.getName();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.tv_permiss_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismiss, so it receives this dialog while it is
                // still showing; with no listener the click only closes it.
                if (null != dialogConfirmListener) {
                    dialogConfirmListener.onConfirm(PermissionDialog.this);
                }
                PermissionDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return 2131493018;
    }
}
