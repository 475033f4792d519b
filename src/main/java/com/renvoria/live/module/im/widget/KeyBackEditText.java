/*
 * The only override, onKeyPreIme, sees the back key before the soft keyboard does; the three
 * constructors just pass their arguments to AppCompatEditText.
 */
package com.renvoria.live.module.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Chat input field that gives up its focus when the back key closes the soft keyboard, so the
 * input panels that follow its focus collapse together with the keyboard.
 */
public class KeyBackEditText extends AppCompatEditText {

    public KeyBackEditText(Context context) {
        super(context);
    }

    public KeyBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP acts, so one press clears focus once. The event still goes to super
        // afterwards, so the keyboard closes as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && hasFocus()) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
