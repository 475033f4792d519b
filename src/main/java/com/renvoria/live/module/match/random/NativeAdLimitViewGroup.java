/*
 * A FrameLayout that can stop its child views from getting touches: while its own clickLimit flag
 * or the app-wide AppConfig.blockTouch flag is set, it intercepts each touch event, and otherwise
 * it leaves interception to FrameLayout.
 */
package com.renvoria.live.module.match.random;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AppConfig;

/**
 * 用于展示原生广告的容器，点击受限时拦截所有的触摸事件，防止广告误触
 */
public class NativeAdLimitViewGroup extends FrameLayout {
    public boolean clickLimit;

    public NativeAdLimitViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdLimitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdLimitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NativeAdLimitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both flags are read on every call, so a change applies from the next check. Returning
        // true makes Android cancel the gesture on the children and send the following events to
        // this container instead.
        if (clickLimit || AppConfig.blockTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setClickLimit(boolean clickLimit) {
        this.clickLimit = clickLimit;
    }
}
