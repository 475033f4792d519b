/*
 * Passes context and theme straight to BottomSheetDialog and adds nothing of its own, so any
 * ViewPagerBottomSheetBehavior has to be installed on its sheet separately.
 */
package com.renvoria.live.ui.widget.bottomsheet;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom-sheet dialog whose sheet is driven by a ViewPagerBottomSheetBehavior (installed by
 * ViewPagerBottomSheetBehavior.from on the sheet view).
 */
public class ViewPagerBottomSheetDialog extends BottomSheetDialog {

    public ViewPagerBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }
}
