/*
 * Waits for the end of the map's scale animation, then starts the scan runnable of the
 * CountryLocateTask's dialog on that dialog's handler.
 */
package unnamed;

import com.renvoria.live.module.pay.CountryLocateTask;
import com.renvoria.live.ui.widget.subscaleview.SubsamplingScaleImageView;

/**
 * When the gender guide's map has moved onto the user's country, starts the avatar scan (its
 * runnable then repeats itself every second).
 */
public class ScaleAnimationListener implements SubsamplingScaleImageView.OnAnimationEventListener {

    public final CountryLocateTask task;

    public ScaleAnimationListener(CountryLocateTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        // Removing any pending post first keeps a single scan chain, so a repeated completion
        // cannot start a second chain running alongside the first.
        task.dialog.handler.removeCallbacks(task.dialog.scanRunnable);
        task.dialog.handler.post(task.dialog.scanRunnable);
    }

    @Override
    public void onInterruptedByUser() {
    }

    @Override
    public void onInterruptedByNewAnim() {
    }
}
