/*
 * All three animation callbacks of the profile map are empty; the listener only holds the
 * ProfileFragment it was made for.
 */
package unnamed;

import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.ui.widget.subscaleview.SubsamplingScaleImageView;

/**
 * Follows the profile map's move onto the user's country; the pin is already placed before the move,
 * so the map needs nothing more when it ends.
 */
public class ScaleEventListener implements SubsamplingScaleImageView.OnAnimationEventListener {

    public final ProfileFragment fragment;

    public ScaleEventListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onInterruptedByUser() {
    }

    @Override
    public void onInterruptedByNewAnim() {
    }
}
