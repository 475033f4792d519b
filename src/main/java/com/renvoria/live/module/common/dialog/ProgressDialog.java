/*
 * Progress indicator dialog; beyond the base fragment, its only work is recoloring the spinner
 * once the view exists.
 */
package com.renvoria.live.module.common.dialog;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.renvoria.live.R;

public class ProgressDialog extends BaseDialogFragment {

    public ProgressDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public String getClassName() {
        return ProgressDialog.class.getName();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = view.findViewById(R.id.pb_progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        // SRC_IN keeps the drawable's own shape and alpha but replaces the color of every painted
        // pixel with the given one, so the indeterminate spinner animates in that single color.
        drawable.setColorFilter(Color.parseColor("#A900FF"), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return 2131493021;
    }
}
