/*
 * A circle page indicator for a banner that, when attached to the banner, places itself along the
 * top edge with the configured horizontal alignment and margins.
 */
package com.renvoria.live.module.profile.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.youth.banner.indicator.CircleIndicator;

public class TopCircleIndicator extends CircleIndicator {
    public TopCircleIndicator(Context context) {
        super(context);
    }

    public TopCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public View getIndicatorView() {
        // Gravity code 0 maps to start-top, 1 to centre-top and 2 to end-top, and any other code
        // leaves the params' gravity at its default. The four margins are copied from the config
        // in every attached case. A detached indicator is returned with its layout params
        // untouched.
        if(config.isAttachToBanner()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            switch (config.getGravity()) {
                case 0:
                    params.gravity = Gravity.START | Gravity.TOP;
                    break;
                case 1:
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    break;
                case 2:
                    params.gravity = Gravity.END | Gravity.TOP;
                    break;
                default:
                    break;
            }
            params.leftMargin = config.getMargins().leftMargin;
            params.rightMargin = config.getMargins().rightMargin;
            params.topMargin = config.getMargins().topMargin;
            params.bottomMargin = config.getMargins().bottomMargin;
            this.setLayoutParams(params);
            return this;
        }else {
            return this;
        }
    }
}
