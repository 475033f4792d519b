/*
 * ViewPager2 page transformer that holds a page's cover steady on screen while the page's
 * background slides the opposite way and fades as the page leaves the centre.
 */
package com.renvoria.live.module.member;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.renvoria.live.R;

public class FadeOutTransformation implements ViewPager2.PageTransformer {

    /**
     * position is 0 for the centred page and ±1 one page away. At 0.5 the background gets alpha
     * 0.5 and shifts by minus half the width. The cover shifts by plus half the width, which
     * cancels the page's own scroll. Missing views are simply skipped.
     */
    @Override
    public void transformPage(@NonNull View page, float position) {
        View cover = page.findViewById(R.id.cover);
        View background = page.findViewById(R.id.background_container);
        if (background != null) {
            background.setAlpha(1 - Math.abs(position));
            background.setTranslationX(- page.getWidth() * position);
        }
        if (cover != null) {
            cover.setAlpha(1);
            cover.setTranslationX(page.getWidth() * position);
        }
    }
}
