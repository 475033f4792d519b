/*
 * Confirmation dialog whose yes and no buttons only pass each tap to the LogoutListener given at
 * construction; it performs no logout or dismissal itself.
 */
package com.renvoria.live.module.settings;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;

public class LogoutDialog extends BaseDialogFragment {

    /**
     * May be null, in which case both buttons do nothing.
     */
    public LogoutListener listener;

    public LogoutDialog(LogoutListener listener, String pageNode) {
        super(pageNode);
        this.listener = listener;
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return 2131493015;
    }

    @Override
    public String getClassName() {
        return LogoutDialog.class.getName();
    }

    @Override
    public void initView(View rootView) {
        rootView.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.logout();
                }
            }
        });
        rootView.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    /**
     * SettingsActivity implements this: logout() starts the logout, and cancel() dismisses the
     * dialog.
     */
    public interface LogoutListener {
        public void logout();

        public void cancel();
    }

}
