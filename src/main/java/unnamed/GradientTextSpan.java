/*
 * A ReplacementSpan that measures its range like plain text and draws it with a horizontal
 * LinearGradient spanning exactly the measured width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text with a left-to-right gradient from startColor to endColor.
 */
public class GradientTextSpan extends ReplacementSpan {
    public final int startColor;
    public final int endColor;

    public GradientTextSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Copies the paint's own metrics so the span does not change the line height.
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        float width = paint.measureText(text, start, end);
        Shader old = paint.getShader();
        // The gradient runs from x to x plus the text width and clamps outside it; both y values
        // are 0 because only the horizontal direction matters.
        paint.setShader(new LinearGradient(x, 0, x + width, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        // Restores the previous shader, since the paint is shared with the rest of the text being
        // drawn.
        paint.setShader(old);
    }
}
