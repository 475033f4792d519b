/*
 * Plays an 800 ms zoom-and-fade-in of the caller's avatar when the view is built. onAcceptClick
 * passes a tap on to the friend-call flow only when isAvatarAnimEnd is true. Before then it only
 * sets preClickBtn, and startMediaCall clears that flag again.
 */
package com.renvoria.live.module.match.analog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.renvoria.live.R;
import com.renvoria.live.data.im.IMLiveUserWrapper;

import unnamed.AvatarAnimatorListener;

/**
 * Simulated incoming call of call type 2: like the friend call page, but the caller's avatar first
 * zooms in. An answer tapped before that animation ends is remembered (preClickBtn) and the call
 * starts when the animation ends (AvatarAnimatorListener).
 */
public class SuperAnalogCallFragment extends FriendAnalogCallFragment {

    /**
     * Nothing in this class sets this flag, so it stays false until set from outside. While it is
     * false, accept taps are held back.
     */
    public boolean isAvatarAnimEnd;
    /**
     * Set by an accept tap that arrived during the animation. It is cleared whenever a media call
     * starts.
     */
    public boolean preClickBtn;

    public SuperAnalogCallFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_call_analog_super;
    }

    @Override
    public void initView() {
        super.initView();
        AnimatorSet set = new AnimatorSet();
        // Scale from 0.3 to 1 on both axes and alpha from 0 to 1 run together over the same 800
        // ms, so the avatar grows from 30% size while it fades in.
        set.playTogether(ObjectAnimator.ofFloat(avatarImage, "scaleX", 0.3f, 1f),
                ObjectAnimator.ofFloat(avatarImage, "scaleY", 0.3f, 1f),
                ObjectAnimator.ofFloat(avatarImage, "alpha", 0f, 1f));
        set.setDuration(800);
        set.addListener(new AvatarAnimatorListener(this));
        set.start();
    }

    @Override
    public void onAcceptClick() {
        if (!isAvatarAnimEnd) {
            preClickBtn = true;
            return;
        }
        super.onAcceptClick();
    }

    @Override
    public void startMediaCall(IMLiveUserWrapper userWrapper) {
        // Clearing the flag first means a remembered tap is used up by whichever call start comes
        // next.
        preClickBtn = false;
        super.startMediaCall(userWrapper);
    }
}
