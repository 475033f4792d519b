/*
 * Builds five equally wide star images and greys out those past the current rating. A tap sets the
 * rating to that star's 1-based position and then notifies the listener; setRating called from
 * code tints the stars but does not notify. The bar starts at 0 with every star grey, and
 * setEnabled is passed on to each star.
 */
package com.renvoria.live.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Five stars; a tap on a star sets the rating to that star and reports it.
 */
public class StarRatingBar extends LinearLayout {

    public interface RatingChangeListener {
        void onRatingChange(float rating);
    }

    public static final int STAR_COUNT = 5;

    private RatingChangeListener ratingChangeListener;
    private float rating;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.btn_star_big_on);
            // Each star captures its own value, 1 to 5.
            final int value = i + 1;
            star.setOnClickListener(v -> {
                setRating(value);
                if (ratingChangeListener != null) {
                    ratingChangeListener.onRatingChange(value);
                }
            });
            // Zero width with weight 1 shares the bar's width equally between the stars.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setRating(0);
    }

    public void setRatingChangeListener(RatingChangeListener listener) {
        this.ratingChangeListener = listener;
    }

    public void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            // A star is lit when its index is below the rating: a rating of 3 lights indices 0 to
            // 2, and 2.5 also lights index 2, so a fraction lights the whole next star.
            if (i < rating) {
                star.clearColorFilter();
            } else {
                star.setColorFilter(Color.LTGRAY, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            // The stars carry the click listeners, so they have to be disabled themselves for taps
            // to stop changing the rating.
            getChildAt(i).setEnabled(enabled);
        }
    }
}
