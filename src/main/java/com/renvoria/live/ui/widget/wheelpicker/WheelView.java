/*
 * A NumberPicker whose shown text comes from a format string: setIntegerNeedFormat installs a
 * formatter that passes each int value through String.format in the default locale, so the format
 * needs one integer conversion.
 */
package com.renvoria.live.ui.widget.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * One wheel of numbers (a NumberPicker) whose values can be shown through a format such as
 * "%d年".
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntegerNeedFormat(String format) {
        setFormatter(value -> String.format(Locale.getDefault(), format, value));
    }
}
