/*
 * Notice dialog whose only action is a continue button that closes it.
 */
package com.renvoria.live.module.common.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;

public class ForbiddenDialog extends BaseDialogFragment {

    public ForbiddenDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public String getClassName() {
        return ForbiddenDialog.class.getName();
    }

    @Override
    public void initView(View view) {
        super.initView();
        view.findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses even after the host has saved its state, where a plain dismiss would
                // throw.
                ForbiddenDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return 2131492997;
    }
}
