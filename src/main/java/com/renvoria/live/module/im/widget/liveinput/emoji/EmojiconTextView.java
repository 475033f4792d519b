/*
 * Shows one emoji as the text of a panel key, centred in the view, with the font's extra top and
 * bottom padding dropped so the glyph sits in the middle of the key.
 */
package com.renvoria.live.module.im.widget.liveinput.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One key of the emoji panel: an emoji drawn as centred text.
 */
public class EmojiconTextView extends AppCompatTextView {

    public EmojiconTextView(Context context) {
        this(context, null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
    }
}
