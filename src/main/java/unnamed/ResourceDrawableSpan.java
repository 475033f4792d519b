/*
 * Draws a drawable resource inline in text at a fixed height, with its width following the
 * resource's aspect ratio, centered on the text's vertical middle. getDrawable loads and sizes the
 * drawable once, getSize reports that width and sets line metrics around the text center, and draw
 * translates the canvas to the computed position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class ResourceDrawableSpan extends DynamicDrawableSpan {

    public int scaledHeight;
    public int scaledWidth;
    public Drawable drawable;
    public final int height;
    public final Context context;
    public final int resId;
    public final int containerHeight;
    public WeakReference<Drawable> cachedDrawableRef;

    public ResourceDrawableSpan(Context context, int resId, int width, int align, int containerHeight) {
        super(align);
        this.context = context;
        this.resId = resId;
        // The width argument becomes the target height, and this square size stands until
        // getDrawable computes the real width.
        height = width;
        scaledHeight = width;
        scaledWidth = width;
        this.containerHeight = containerHeight;
    }

    private Drawable getCachedDrawable() {
        if (cachedDrawableRef == null || cachedDrawableRef.get() == null) {
            cachedDrawableRef = new WeakReference<>(getDrawable());
        }
        return cachedDrawableRef.get();
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        final Drawable b = getCachedDrawable();

        canvas.save();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Example: baseline y 100, ascent -30 and descent 10 give a text center of 90, so a
        // 40-pixel drawable is drawn from 70.
        float textCenterY = y + fm.descent - (fm.descent - fm.ascent) / 2;
        float drawableCenterY = textCenterY - height / 2;
        canvas.save();
        canvas.translate(x, drawableCenterY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float textCenterY = fontMetrics.ascent + (fontMetrics.descent - fontMetrics.ascent) / 2;
            fm.ascent = fm.top = (int) (textCenterY - height / 2);
            fm.descent = fm.bottom = (int) (textCenterY + height / 2);
        }
        // Loading the drawable first makes scaledWidth reflect the aspect ratio before it is
        // returned.
        getCachedDrawable();
        return scaledWidth;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            try {
                drawable = context.getResources().getDrawable(resId);
                scaledHeight = height;
                // Example: height 40 and an intrinsic size of 60x30 give a width of 80; if the
                // resource lookup throws, drawable stays null and the square size remains.
                scaledWidth = scaledHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                int topOffset = (containerHeight - scaledHeight) / 2;
                drawable.setBounds(0, 0, scaledWidth, scaledHeight);
            } catch (Exception e) {
                //no op
            }
        }
        return drawable;
    }
}
