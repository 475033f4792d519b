/*
 * Wraps the dialog_friend_request layout: a ConstraintLayout root with a close icon, a confirm
 * text, a content text and a title text. inflate creates the tree using the parent only for layout
 * params, attaches it by hand if asked, and passes the root to bind. bind looks up the four
 * children in a fixed order and either returns a complete binding or throws an exception naming
 * the first missing one.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class DialogFriendRequestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    public DialogFriendRequestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogFriendRequestBinding bind(@NonNull View rootView) {
        String missingId;
        // The search stops at the first null. With iv_close and tv_confirm present but tv_content
        // absent, tv_title is never looked up and the message ends in tvContent.
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        if (ivClose != null) {
            TextView tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm != null) {
                TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
                if (tvContent != null) {
                    TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found; any other root type throws ClassCastException.
                        return new DialogFriendRequestBinding((ConstraintLayout) rootView, ivClose, tvConfirm, tvContent, tvTitle);
                    }
                    missingId = "tvTitle";
                } else {
                    missingId = "tvContent";
                }
            } else {
                missingId = "tvConfirm";
            }
        } else {
            missingId = "ivClose";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is unattached and has no layout params from a parent.
        return DialogFriendRequestBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFriendRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_friend_request, parent, false);
        // When attachToParent is true, parent must be non-null for addView to work.
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogFriendRequestBinding.bind(root);
    }
}
