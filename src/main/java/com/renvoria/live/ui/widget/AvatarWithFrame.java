/*
 * Builds two stacked children in code: an oval, center-cropped avatar inset on every side, and a
 * ring image drawn over it that stays hidden until setAvatarFrameVisible(true). Callers load the
 * picture through getAvatarView().
 */
package com.renvoria.live.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A round avatar with an optional VIP frame (a gold ring) around it.
 */
public class AvatarWithFrame extends FrameLayout {

    private final RoundedImageView avatarView;
    private final ImageView frameView;

    public AvatarWithFrame(Context context) {
        this(context, null);
    }

    public AvatarWithFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp in pixels, used both as the avatar's margin and as the ring's stroke width, so the
        // ring's width matches the gap left around the avatar.
        int inset = (int) (3 * context.getResources().getDisplayMetrics().density);
        avatarView = new RoundedImageView(context);
        avatarView.setOval(true);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(inset, inset, inset, inset);
        addView(avatarView, params);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(inset, Color.parseColor("#FFC940"));
        frameView = new ImageView(context);
        frameView.setImageDrawable(ring);
        frameView.setVisibility(GONE);
        // Added after the avatar, so it is drawn on top of it.
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RoundedImageView getAvatarView() {
        return avatarView;
    }

    public void setAvatarFrameVisible(boolean visible) {
        // Both children fill the parent, so showing or hiding the frame never changes this view's
        // size.
        frameView.setVisibility(visible ? VISIBLE : GONE);
    }
}
