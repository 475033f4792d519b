/*
 * FrameLayout that wraps a banner ad and, on each touch-down, decides whether its children get the
 * gesture. Based on a random draw compared with showRate, the container can take the touch itself;
 * a click then asks the RefreshListener to refresh the ad. Otherwise, when limitAction is 1, the
 * container takes touches outside the child with id cl_ad_action, and such a click only logs. The
 * action view is tracked as children are added and removed so its screen bounds can be tested.
 */
package com.renvoria.live.module.message;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvoria.live.R;

import java.util.Random;

import unnamed.LogUtils;

public class BannerAdLimitViewGroup extends FrameLayout implements View.OnClickListener {

    public static final String TAG = BannerAdLimitViewGroup.class.getSimpleName();
    /**
     * 1 turns on the block for touches outside the action view; any other value leaves children
     * free to receive touches.
     */
    public int limitAction = 0;
    /**
     * Threshold from 0 to 100 compared against a random draw over the same range. A higher value
     * means fewer refresh intercepts.
     */
    public int showRate = 100;
    public RefreshListener limitListener;
    public View actionView;
    /**
     * Reused across touches so no Rect is allocated on each touch-down.
     */
    public Rect actionRect;
    public Random random = new Random();
    /**
     * Set only on ACTION_DOWN and kept until the next down, so move and up events follow the same
     * decision.
     */
    public boolean intercepting;

    public BannerAdLimitViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public BannerAdLimitViewGroup(@NonNull Context Context, @Nullable AttributeSet attrs) {
        this(Context, attrs, 0);
    }

    public BannerAdLimitViewGroup(@NonNull Context Context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        this(Context, attrs, defStyleAttr, 0);
    }

    public BannerAdLimitViewGroup(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public OnClickListener refreshClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != limitListener) {
                limitListener.refreshBannerAd();
            }
        }
    };

    public OnClickListener limitClickListener = (v) -> {
        LogUtils.i(TAG, "limit, only action button");
    };

    /**
     * Left empty; clicks go to whichever listener field was installed on touch-down.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On touch down, randomly (above showRate) intercept to refresh the ad; otherwise, with
        // limitAction 1, intercept every touch outside the action view.
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            // nextInt(101) yields 0 to 100, and a refresh happens when the draw exceeds showRate.
            // The default of 100 never refreshes. A value of 90 refreshes on 10 of the 101
            // possible draws, and 0 refreshes on every draw except 0.
            int i = random.nextInt(100 + 1);
            boolean share = i > showRate;
            if (share) {
                intercepting = share;
                // Installing a click listener makes the container clickable, so the intercepted
                // gesture completes as a click on this view and runs the refresh.
                this.setOnClickListener(refreshClickListener);
            } else {
                boolean disable = (limitAction == 1 && null != actionView);
                if (disable) {
                    if (null == actionRect) {
                        actionRect = new Rect();
                    }
                    // Bounds are read fresh in screen coordinates on each down to match getRawX
                    // and getRawY, so movement since the last touch is reflected.
                    actionView.getGlobalVisibleRect(actionRect);
                    // The touch counts as inside when both raw coordinates fall within the rect,
                    // edges included. For a rect spanning x 100 to 300, rawX 200 is inside and is
                    // not intercepted.
                    boolean isShare =
                            (ev.getRawX() >= actionRect.left && ev.getRawX() <= actionRect.right)
                                    && (ev.getRawY() >= actionRect.top
                                    && ev.getRawY() <= actionRect.bottom);
                    disable = !isShare;
                }
                intercepting = disable;
                setOnClickListener(limitClickListener);
            }
        }
        if (intercepting) {
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Re-resolved after every child is added by searching this group's whole subtree; it is
        // null if no such view exists.
        actionView = findViewById(R.id.cl_ad_action);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // The tracked view and its cached rect are dropped only when the removed child's subtree
        // holds that same view instance.
        View action = child.findViewById(R.id.cl_ad_action);
        if (action == actionView) {
            actionView = null;
            actionRect = null;
        }
    }

    public void setShowRate(int showRate) {
        this.showRate = showRate;
    }

    public void setLimitAction(int limitAction) {
        this.limitAction = limitAction;
    }

    public void setLimitListener(RefreshListener limitListener) {
        this.limitListener = limitListener;
    }

    public interface RefreshListener {

        void refreshBannerAd();
    }

}
