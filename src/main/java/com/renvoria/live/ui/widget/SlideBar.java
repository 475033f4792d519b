/*
 * Splits the height into 26 equal cells, draws one letter centred in each, and maps a touch's y
 * position to a cell. During a gesture the listener hears about a letter only when the finger
 * enters a new cell. Lifting or cancelling clears the selection, so the next gesture reports again
 * even on the same letter.
 */
package com.renvoria.live.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z index; touching or sliding over a letter reports it.
 */
public class SlideBar extends View {

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterSelectedListener listener;
    /**
     * -1 means no cell has been reported in the current gesture.
     */
    private int selected = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the letters follow the user's font size setting.
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Subtracting half of ascent plus descent (ascent is negative) puts the letter's
            // visual middle on the cell's centre line.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, with height 520 each cell is 20px; y = 45 gives 2.25, truncated to 2, which
        // is "C". Values past the last cell are dropped by the range check below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            return true;
        }
        // Skipping the current index stops repeat reports while the finger stays in one cell.
        if (index >= 0 && index < LETTERS.length && index != selected) {
            selected = index;
            if (listener != null) {
                listener.onLetterSelected(LETTERS[index]);
            }
        }
        // Always consuming keeps the whole gesture, including the moves, coming to this view.
        return true;
    }
}
