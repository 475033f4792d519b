/*
 * Two-button dialog inflated from dialog_random_match_keep that sends one analytics event when it
 * is shown and one for each button press. Cancel only dismisses it. Confirm first hands the dialog
 * to the inherited dialogConfirmListener, if one is set, and then dismisses it.
 */
package com.renvoria.live.module.match.random;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;

import unnamed.AnalyticsTracker;

public class RandomMatchKeepDialog extends BaseDialogFragment {
    public RandomMatchKeepDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return RandomMatchKeepDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_random_match_keep;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dismissAllowingStateLoss does not throw if the fragment state has already been saved,
        // which plain dismiss would.
        view.findViewById(R.id.cancel_yes).setOnClickListener((v) -> {
            dismissAllowingStateLoss();
            AnalyticsTracker.getInstance().sendEvent("random_stop_matching_guide_cancel");
        });

        view.findViewById(R.id.confirm).setOnClickListener((v) -> {
            // The listener runs before the dismiss; with no listener set, confirm only dismisses
            // and logs.
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(RandomMatchKeepDialog.this);
            }

            dismissAllowingStateLoss();
            AnalyticsTracker.getInstance().sendEvent("random_stop_matching_guide_confirm");
        });

        // Sent on each onViewCreated, so a recreated view logs another show event.
        AnalyticsTracker.getInstance().sendEvent("random_stop_matching_guide_show");
    }
}
