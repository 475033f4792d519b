/*
 * Dialog shown when translation hits its limit. Confirm notifies the optional listener, then
 * dismisses. Cancel only dismisses. Show, confirm and cancel each send their own analytics event.
 */
package com.renvoria.live.module.message;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;

import unnamed.AnalyticsTracker2;

public class TranslateLimitDialog extends BaseDialogFragment {

    public TranslateLimitDialog(String pageName) {
        super(pageName);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_translate_content;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The listener is optional. Without one, confirm just dismisses and logs.
            if (dialogConfirmListener != null)
                dialogConfirmListener.onConfirm(this);
            // Dismissing with state loss allowed avoids an exception if the host state has already
            // been saved.
            dismissAllowingStateLoss();
            AnalyticsTracker2.getInstance().sendEvent("im_translation_guide_dialog_purchase");
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            AnalyticsTracker2.getInstance().sendEvent("im_translation_guide_dialog_cancel");
        });
        // Sent from `initView`, so it fires each time the content view is set up.
        AnalyticsTracker2.getInstance().sendEvent("im_translation_guide_dialog_show");
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return TranslateLimitDialog.class.getName();
    }
}
