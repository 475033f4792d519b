/*
 * Handles touch moves only while scrolled to the very top. The first such move sets an anchor, the
 * distance pulled below that anchor enlarges the header from its top edge, and release or cancel
 * clears the anchor and animates the scale back to 1. Every other event goes to NestedScrollView
 * as usual.
 */
package com.renvoria.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view whose first child's top view (the header picture) grows when the content is
 * pulled down at the top, and springs back on release.
 */
public class PullZoomView extends NestedScrollView {

    public static final float MAX_ZOOM = 1.5f;

    /**
     * -1 means no anchor has been recorded for the current pull.
     */
    private float startY = -1;

    public PullZoomView(Context context) {
        super(context);
    }

    public PullZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null when the first child isn't a ViewGroup or has no children, and then touches
     * pass straight to the scroll view.
     */
    private View header() {
        View content = getChildAt(0);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            return ((ViewGroup) content).getChildAt(0);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = header();
        if (header != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (startY < 0) {
                            // The anchor is the first move seen at the top, not ACTION_DOWN, so a
                            // drag that started lower down begins zooming from zero only once the
                            // top is reached.
                            startY = ev.getY();
                        }
                        float pulled = ev.getY() - startY;
                        if (pulled > 0 && header.getHeight() > 0) {
                            // The pull is halved relative to the header height and capped at
                            // MAX_ZOOM. For example, with a header 300 high, a pull of 150 gives
                            // 1.25 and a pull of 600 would give 2 but is capped at 1.5.
                            float scale = Math.min(MAX_ZOOM, 1f + pulled / header.getHeight() / 2);
                            header.setPivotY(0);
                            header.setScaleX(scale);
                            header.setScaleY(scale);
                            // Consuming the move keeps the scroll view from also handling it while
                            // the header zooms.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    header.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
