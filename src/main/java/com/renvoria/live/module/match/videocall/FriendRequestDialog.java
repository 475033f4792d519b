/*
 * Confirm/cancel dialog inflated from dialog_add_friend. Its message is the add_friend_tip string
 * formatted with userName. Confirm hands the dialog to the inherited dialogConfirmListener, when
 * one is set, and then dismisses; cancel only dismisses.
 */
package com.renvoria.live.module.match.videocall;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;

public class FriendRequestDialog extends BaseDialogFragment {
    /**
     * Starts as an empty string, so the message can still be formatted if setUserName is never
     * called. It must be set before onViewCreated for the name to appear.
     */
    public String userName = "";

    public FriendRequestDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return FriendRequestDialog.class.getName();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_add_friend;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.cancel).setOnClickListener((v) -> {
            dismissAllowingStateLoss();
        });

        // The listener is called before the dismiss, so it receives a dialog that is still
        // showing.
        view.findViewById(R.id.confirm).setOnClickListener((v) -> {
            if(dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(FriendRequestDialog.this);
            }
            dismissAllowingStateLoss();
        });

        TextView textView = view.findViewById(R.id.content);
        textView.setText(getString(R.string.add_friend_tip, userName));
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
