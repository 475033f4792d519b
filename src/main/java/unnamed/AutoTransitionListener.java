/*
 * Hides the fragment's root layout when a transition finishes, holding the fragment so it can
 * reach the binding at that moment rather than at construction.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import com.renvoria.live.module.match.videocall.VideoLivingFragment;

/**
 * Once the accepted friend request's bar has animated its contents away, the bar itself goes,
 * as it does when the request is accepted in the dialog.
 */
public class AutoTransitionListener extends TransitionListenerAdapter {
    public final VideoLivingFragment<?> fragment;

    public AutoTransitionListener(VideoLivingFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        // If the fragment's binding is already null when the transition ends, nothing is hidden
        // and the callback returns quietly.
        if (fragment.mBinding != null) {
            fragment.mBinding.rootLayout.setVisibility(View.GONE);
        }
    }
}
