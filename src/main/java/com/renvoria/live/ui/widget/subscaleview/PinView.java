/*
 * Draws one filled circle over the zoomable image at a pin given in image coordinates, converting
 * it to a screen position on every draw so the pin follows pan and zoom.
 */
package com.renvoria.live.ui.widget.subscaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

/**
 * A zoomable map that marks one point of the image (source coordinates) with a pin.
 */
public class PinView extends SubsamplingScaleImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pinRadius;
    private PointF pin;

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF4D7C"));
        pinRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setPin(PointF pin) {
        this.pin = pin;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the image is ready there is no scale to convert with, so nothing is drawn until
        // then; a null pin draws nothing.
        if (pin != null && isReady()) {
            PointF point = sourceToViewCoord(pin);
            if (point != null) {
                canvas.drawCircle(point.x, point.y, pinRadius, paint);
            }
        }
    }
}
