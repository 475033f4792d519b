/*
 * Measures as a normal TextView, then trims the measured height.
 */
package com.renvoria.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView without the extra line spacing below its last line, so that its bottom lines up
 * with the text.
 */
public class LastSpacingTextView extends AppCompatTextView {

    public LastSpacingTextView(Context context) {
        super(context);
    }

    public LastSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only multi-line text with positive extra spacing is trimmed. A two-line text measured at
        // 100 px with 6 px of extra spacing ends up 94 px tall.
        if (getLineCount() > 1 && getLineSpacingExtra() > 0) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - (int) getLineSpacingExtra());
        }
    }
}
