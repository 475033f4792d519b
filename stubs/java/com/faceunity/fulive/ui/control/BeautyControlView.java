// Stand-in for the FaceUnity demo panel BeautyControlView (com.faceunity.fulive.ui.control), which
// no registry serves. A plain View: it holds the renderer and the reset callback and shows only
// the close arrow (R.id.iv_arrow) the host dialog looks up; there are no beauty parameters.
package com.faceunity.fulive.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvoria.live.R;

import unnamed.FuRenderer;

public class BeautyControlView extends FrameLayout {

    public interface h {
        void showResetDialog();
    }

    private FuRenderer onFUControlListener;
    private h beautyControlListener;

    public BeautyControlView(Context context) {
        this(context, null);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView arrow = new ImageView(context);
        arrow.setId(R.id.iv_arrow);
        arrow.setImageResource(R.drawable.call_arrow_down);
        int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
        addView(arrow, new LayoutParams(size, size, android.view.Gravity.END));
    }

    public void setOnFUControlListener(FuRenderer listener) {
        onFUControlListener = listener;
    }

    public void setBeautyControlListener(h listener) {
        beautyControlListener = listener;
    }

    public void onResume() {
    }

    public void resetParams() {
    }
}
