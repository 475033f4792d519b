/*
 * Adds one behavior to SVGAImageView: onDetachedFromWindow calls stopAnimation(false) before the
 * superclass's own detach handling.
 */
package com.renvoria.live.module.im.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * SVGA animation view of the chat rows (typing, translating); the animation stops when the row
 * leaves the window.
 */
public class AppSVGAImageView extends SVGAImageView {

    public AppSVGAImageView(Context context) {
        super(context);
    }

    public AppSVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The stop runs before super, while the view is still attached.
        stopAnimation(false);
        super.onDetachedFromWindow();
    }
}
