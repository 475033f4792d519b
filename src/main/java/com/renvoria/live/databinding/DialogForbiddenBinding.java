/*
 * Wraps the dialog_forbidden layout, whose root is a LinearLayout and whose only required child is
 * confirmTv. inflate creates the tree, can add it to a parent, and passes it to bind, which looks
 * up confirmTv and either returns the binding or throws.
 */
package com.renvoria.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvoria.live.R;

public final class DialogForbiddenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView confirmTv;

    public DialogForbiddenBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv) {
        this.rootView = rootView;
        this.confirmTv = confirmTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogForbiddenBinding bind(@NonNull View rootView) {
        TextView confirmTv = (TextView) rootView.findViewById(R.id.confirmTv);
        if (confirmTv != null) {
            // The root must be a LinearLayout; the cast fails for any other root type.
            return new DialogForbiddenBinding((LinearLayout) rootView, confirmTv);
        }
        // Only one view is required, so the name in this message is always confirmTv.
        throw new NullPointerException("Missing required view with ID: ".concat("confirmTv"));
    }

    @NonNull
    public static DialogForbiddenBinding inflate(@NonNull LayoutInflater inflater) {
        return DialogForbiddenBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForbiddenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so parent only supplies layout params; addView below
        // does the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_forbidden, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return DialogForbiddenBinding.bind(root);
    }
}
