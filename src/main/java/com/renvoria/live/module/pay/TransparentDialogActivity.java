/*
 * Shows one pay dialog, chosen by the "type" extra, over an invisible screen and finishes as soon
 * as that dialog is dismissed. start() packs the type, origin, profile source and page node into
 * the intent, and onCreate reads them back to build the dialog.
 */
package com.renvoria.live.module.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.databinding.ActivityTransparentDialogBinding;
import com.renvoria.live.module.live.LiveChargeDialog;

/**
 * An empty see-through screen that hosts one pay dialog, for callers that have no fragment
 * manager at hand (a fragment being closed, a notification, a non-fragment activity). type 1 is
 * the recharge sheet of a running video call, type 2 the rewarded-diamond notice (its
 * AdRewardResponse under "data" in the extras); every other type is a "not enough gold" dialog.
 * The screen closes with its dialog.
 */
public class TransparentDialogActivity extends AppCompatActivity {

    /**
     * from defaults to 0 and is read only for the gold dialog. profileFrom is read only for type
     * 1.
     */
    public static void start(Context context, int type, int from, String profileFrom, String pageNode) {
        Intent intent = new Intent(context, TransparentDialogActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        intent.putExtra("profile_from", profileFrom);
        intent.putExtra("page_node", pageNode);
        // Starting an activity from a context that is not an activity, such as the application or
        // a service, needs FLAG_ACTIVITY_NEW_TASK; otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityTransparentDialogBinding.inflate(getLayoutInflater()).getRoot());
        // On re-creation the fragment manager restores the dialog that was already shown. Building
        // a new one here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        // A missing type reads as 0 and so falls through to the gold dialog.
        int type = intent.getIntExtra("type", 0);
        String pageNode = intent.getStringExtra("page_node");
        if (type == 1) {
            // the recharge sheet of a running video call; profile_from is its data marker
            LiveChargeDialog charge = LiveChargeDialog.create(intent.getStringExtra("profile_from"), pageNode);
            charge.setOnDisMissListener(d -> finish());
            charge.show(getSupportFragmentManager());
            return;
        }
        BaseDialogFragment dialog;
        if (type == 2) {
            // Hands over all extras, including type, from and page_node, so the reward dialog can
            // read "data" from them. An empty bundle is used when the intent carries none.
            dialog = DialogRewardDiamondDialog.create(intent.getExtras() == null ? new Bundle() : intent.getExtras(), pageNode);
            dialog.setTransparent(true);
        } else {
            dialog = GoldNotEnoughDialog.create(this, intent.getIntExtra("from", 0), pageNode);
        }
        // Finishing together with the dialog keeps the invisible screen from staying over the app
        // once the dialog is gone.
        dialog.setDialogDismissListener(fragment -> finish());
        dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }
}
