/*
 * The bar listens to IMViewModel's IM status through a single listener slot, which it takes while
 * attached and gives back on detach only if the slot is still its own. Every status callback
 * clears the closed flag and then recomputes visibility from the model's connect and auth status,
 * so the bar keeps no state of its own beyond that flag. Children are found by type after
 * inflation rather than by id. A tap on the bar starts a reconnect through the chat session
 * manager only when either status is FAIL.
 */
package com.renvoria.live.module.im.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.IMViewModel;

import unnamed.ChatSessionManager;

/**
 * Bar over the conversation list that shows while the IM session is not signed in: a spinner
 * while it connects, an alert icon once connecting or signing in failed (a tap then connects
 * again). Its close key hides it until the state changes next.
 */
public class DisconnectView extends LinearLayout implements IMViewModel.IMStatusListener {

    private ImageView iconImage;
    private TextView messageText;
    private ProgressBar loadingProgress;
    private ImageView closeImage;
    /**
     * Set by the close key and cleared by the next status callback. While it is set, update hides
     * the bar whatever the status.
     */
    private boolean closed;

    public DisconnectView(Context context) {
        super(context);
    }

    public DisconnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children of layout_im_disconnect in order: icon, message, spinner, close key.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ProgressBar) {
                loadingProgress = (ProgressBar) child;
            } else if (child instanceof TextView) {
                messageText = (TextView) child;
            } else if (child instanceof ImageView) {
                // The first ImageView becomes the icon and the second the close key, so swapping
                // them in the layout swaps their roles.
                if (iconImage == null) {
                    iconImage = (ImageView) child;
                } else {
                    closeImage = (ImageView) child;
                }
            }
        }
        // Without a second ImageView there is no close key, and only the status can hide the bar.
        if (closeImage != null) {
            closeImage.setOnClickListener(v -> {
                closed = true;
                setVisibility(GONE);
            });
        }
        setOnClickListener(v -> {
            // A tap while the bar is only connecting does nothing; a reconnect starts only after a
            // failure.
            if (imViewModel().getConnectStatus() == IMViewModel.ConnectStatus.FAIL
                    || imViewModel().getAuthStatus() == IMViewModel.AuthStatus.FAIL) {
                ChatSessionManager.getInstance().checkConnect();
            }
        });
    }

    private static IMViewModel imViewModel() {
        // The model comes from the application-wide provider, so every caller sees the same
        // instance and status.
        return VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The model holds a single listener, so attaching replaces any earlier one. update runs at
        // once because callbacks that fired before attaching were missed.
        imViewModel().setImStatusListener(this);
        update();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the slot only if it still points here keeps a newer DisconnectView that
        // attached in the meantime from losing its callbacks.
        if (imViewModel().imStatusListener == this) {
            imViewModel().setImStatusListener(null);
        }
    }

    private void changed() {
        // Success callbacks land here too. update then finds neither failure nor connecting and
        // hides the bar.
        closed = false;
        update();
    }

    private void update() {
        IMViewModel.ConnectStatus connect = imViewModel().getConnectStatus();
        IMViewModel.AuthStatus auth = imViewModel().getAuthStatus();
        // Failure outranks connecting: with connect CONNECTING and auth FAIL, the icon shows and
        // the spinner hides. With connect CONNECTED and auth not FAIL, the bar hides.
        boolean failed = connect == IMViewModel.ConnectStatus.FAIL || auth == IMViewModel.AuthStatus.FAIL;
        boolean connecting = connect == IMViewModel.ConnectStatus.CONNECTING;
        if (closed || (!failed && !connecting)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (loadingProgress != null) {
            loadingProgress.setVisibility(connecting && !failed ? VISIBLE : GONE);
        }
        if (iconImage != null) {
            iconImage.setVisibility(failed ? VISIBLE : GONE);
        }
        if (messageText != null) {
            // Both the connecting and the failed state show the same network-error text.
            messageText.setText(R.string.common_network_error);
        }
    }

    @Override
    public void onConnecting() {
        changed();
    }

    @Override
    public void onConnected() {
        changed();
    }

    @Override
    public void onConnectFailed(String errorMsg) {
        changed();
    }

    @Override
    public void onAuthSuccess() {
        changed();
    }

    @Override
    public void onAuthFailure(int errorCode, String errorMsg) {
        changed();
    }
}
