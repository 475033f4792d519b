/*
 * Rebuilds the texture transform whenever the video size, the scale type or the view size changes.
 * It does nothing until all four sizes are positive.
 */
package com.renvoria.live.ui.widget;

import android.content.Context;
import android.graphics.Matrix;

import com.renvoria.live.player.ScaleType;

/**
 * Video surface that keeps the video's aspect ratio: FIT_CENTER shows the whole frame, CENTER_CROP
 * fills the view and crops the overflow.
 */
public class ResizeTextureView extends AppTextureView {

    private int videoWidth;
    private int videoHeight;
    private ScaleType scaleType = ScaleType.FIT_CENTER;

    public ResizeTextureView(Context context) {
        super(context);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        applyTransform();
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        applyTransform();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyTransform();
    }

    private void applyTransform() {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // The texture is stretched to the view; scale it back to the video's ratio.
        float scaleX = (float) videoWidth / viewWidth;
        float scaleY = (float) videoHeight / viewHeight;
        // For a 1080x1920 view and a 1920x1080 video, scaleX is about 1.778 and scaleY 0.5625.
        // FIT_CENTER takes 0.5625, giving a final scale of 1 by 0.316: full width with bars above
        // and below. CENTER_CROP takes 1.778, giving 3.16 by 1: full height with the sides
        // cropped.
        float fit = scaleType == ScaleType.CENTER_CROP ? Math.max(1f / scaleX, 1f / scaleY) : Math.min(1f / scaleX, 1f / scaleY);
        Matrix matrix = new Matrix();
        // Scaling about the view's centre keeps the picture centred in both modes.
        matrix.setScale(scaleX * fit, scaleY * fit, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }
}
