/*
 * Builder collects the settings and build creates the view. The constructor wires up taps and
 * inflates the hint layout straight away, handing it to LayoutListening. show adds the guide full
 * size to the activity container found by id, once, and dismiss removes it and then runs the
 * dismiss callback. onDraw fills with the background colour and clears a rounded hole over the
 * focus view's visible area.
 */
package com.renvoria.live.ui.widget.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A first-use hint laid over a screen: a tinted layer with a rounded hole around the focus view
 * and a hint layout on top. A tap on the layer closes it unless it is not clickable.
 */
public class NoviceGuide extends FrameLayout {

    public interface LayoutListening {
        void onLayout(NoviceGuide noviceGuide, View container);
    }

    /**
     * The builder's fields are read again at draw and dismiss time, so changes to colour, focus
     * view, radius or callback made after build still take effect; clickable and the layout are
     * read only in the constructor.
     */
    private final Builder builder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();

    private NoviceGuide(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        setWillNotDraw(false);
        // A software layer gives the view its own bitmap, so the CLEAR paint erases just this
        // view's tint and the screen below shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clickable guides close on any tap on the tint. Otherwise setClickable(true) still
        // swallows taps so they don't reach the screen below, and the guide stays until dismiss is
        // called from code.
        if (builder.clickable) {
            setOnClickListener(v -> dismiss());
        } else {
            setClickable(true);
        }
        if (builder.layoutRes != 0) {
            // Inflated against this view for its layout params but not attached, then added with
            // MATCH_PARENT, which replaces the params of the inflated root.
            View container = LayoutInflater.from(context).inflate(builder.layoutRes, this, false);
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (builder.layoutListening != null) {
                // Called during construction, before show, so the guide isn't on screen yet when
                // the listener sees the container.
                builder.layoutListening.onLayout(this, container);
            }
        }
    }

    public void show() {
        ViewGroup parent = builder.parent();
        // Showing twice does nothing, and so does showing when no container was found.
        if (parent != null && getParent() == null) {
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (builder.dismissCallBack != null) {
                builder.dismissCallBack.run();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(builder.bgColor);
        View focus = builder.focusView;
        // A focus view that hasn't been laid out yet has width 0, and no hole is cut.
        if (focus != null && focus.getWidth() > 0) {
            Rect target = new Rect();
            Rect self = new Rect();
            focus.getGlobalVisibleRect(target);
            getGlobalVisibleRect(self);
            // Both rectangles are in screen coordinates, so subtracting this view's origin makes
            // the hole local; e.g. focus (100,500,300,600) with this view at (0,80) gives
            // (100,420,300,520).
            hole.set(target.left - self.left, target.top - self.top, target.right - self.left, target.bottom - self.top);
            // The radius is capped at half the shorter side, e.g. 80 on a 200 by 100 hole becomes
            // 50, so the short ends are half circles.
            float radius = Math.min(builder.radius, Math.min(hole.width(), hole.height()) / 2);
            canvas.drawRoundRect(hole, radius, radius, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private View focusView;
        private float radius;
        private Activity relyActivity;
        private int containerId;
        /**
         * The default tint is black at alpha 0x99, about 60% opaque.
         */
        private int bgColor = Color.parseColor("#99000000");
        private boolean clickable = true;
        private int layoutRes;
        private LayoutListening layoutListening;
        private Runnable dismissCallBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder focusView(View view) {
            this.focusView = view;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        /** The guide covers the activity's content. */
        public Builder setRelyActivity(Activity activity) {
            // android.R.id.content is the activity's content frame, so the guide covers the whole
            // layout set by the activity.
            return setRelyActivity(activity, android.R.id.content);
        }

        /** The guide covers the view of that id in the activity. */
        public Builder setRelyActivity(Activity activity, int containerId) {
            this.relyActivity = activity;
            this.containerId = containerId;
            return this;
        }

        public Builder setBgColor(int color) {
            this.bgColor = color;
            return this;
        }

        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder setLayout(int layoutRes, LayoutListening listening) {
            this.layoutRes = layoutRes;
            this.layoutListening = listening;
            return this;
        }

        public Builder setDismissCallBack(Runnable callBack) {
            this.dismissCallBack = callBack;
            return this;
        }

        /**
         * Returns null when no activity was set or the id doesn't lead to a ViewGroup.
         */
        private ViewGroup parent() {
            if (relyActivity == null) {
                return null;
            }
            View view = relyActivity.findViewById(containerId);
            return view instanceof ViewGroup ? (ViewGroup) view : null;
        }

        /**
         * Every call creates a new view that shares this builder by reference.
         */
        public NoviceGuide build() {
            return new NoviceGuide(context, this);
        }
    }
}
