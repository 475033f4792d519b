/*
 * Draws a stroked line over its children whose length follows a 0 to 100 progress; each frame
 * rebuilds the border path and keeps only a leading piece of it.
 */
package com.renvoria.live.ui.widget.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A progress line (0..100) drawn clockwise along the border of its content, starting at the top
 * middle.
 */
public class SquareProgressBar extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path border = new Path();
    private final Path segment = new Path();
    private int progress;

    public SquareProgressBar(Context context) {
        this(context, null);
    }

    public SquareProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Moving the path half a stroke inward keeps the whole stroke inside the view instead of
        // half of it being clipped at the edges.
        float inset = paint.getStrokeWidth() / 2;
        float w = getWidth() - inset;
        float h = getHeight() - inset;
        border.reset();
        border.moveTo(getWidth() / 2f, inset);
        border.lineTo(w, inset);
        border.lineTo(w, h);
        border.lineTo(inset, h);
        border.lineTo(inset, inset);
        border.close();
        PathMeasure measure = new PathMeasure(border, false);
        segment.reset();
        // Keeps the leading fraction of the outline's length, e.g. a 100 px square with a 3 px
        // stroke has inset 1.5 and a 388 px border, so progress 25 stops 97 px along, at the
        // middle of the right side.
        measure.getSegment(0, measure.getLength() * progress / 100f, segment, true);
        canvas.drawPath(segment, paint);
    }
}
