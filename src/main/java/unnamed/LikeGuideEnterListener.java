/*
 * Attached to the like banner's enter animation. When that animation ends, a task posted on the
 * view's own queue waits STAY_MILLIS, then plays the exit animation and detaches the view from its
 * parent once the exit finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.renvoria.live.module.chat.LikeGuideView;

/**
 * Once the like banner has slid in, it stays for a while, then slides back out and leaves its parent.
 */
public class LikeGuideEnterListener extends AnimatorListenerAdapter {

    public static final long STAY_MILLIS = 3000L;

    public final LikeGuideView view;

    public LikeGuideEnterListener(LikeGuideView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.postDelayed(() -> {
            // The banner may have been hidden during the wait. In that case no exit is played and
            // the view is left attached.
            if (!view.isShowing()) {
                return;
            }
            view.playExitAnimator(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator exit) {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                }
            });
        }, STAY_MILLIS);
    }
}
