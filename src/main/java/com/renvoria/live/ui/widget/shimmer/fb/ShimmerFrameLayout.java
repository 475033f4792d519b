/*
 * Subclasses the shimmer library's layout only to give it a package of the app's own, passing both
 * constructors straight to the library.
 */
package com.renvoria.live.ui.widget.shimmer.fb;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's shimmer container: Facebook's ShimmerFrameLayout (com.facebook.shimmer), a layout
 * that runs a light sweep over its children while shown.
 */
public class ShimmerFrameLayout extends com.facebook.shimmer.ShimmerFrameLayout {

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
