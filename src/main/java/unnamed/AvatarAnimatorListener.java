/*
 * When the avatar animation ends, marks it finished on the fragment and, if fragment.preClickBtn
 * is already set, starts the media call with the matched user from the view model. The flag is set
 * before that check, and a null matched user starts nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.renvoria.live.data.im.IMLiveUserWrapper;
import com.renvoria.live.module.match.analog.SuperAnalogCallFragment;

public class AvatarAnimatorListener extends AnimatorListenerAdapter {

    public final SuperAnalogCallFragment fragment;

    public AvatarAnimatorListener(SuperAnalogCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.isAvatarAnimEnd = true;
        if (fragment.preClickBtn) {
            IMLiveUserWrapper imLiveUserWrapper = fragment.mViewModel.matchUserLive.getValue();
            if (null != imLiveUserWrapper) {
                fragment.startMediaCall(imLiveUserWrapper);
            }
        }
    }
}
