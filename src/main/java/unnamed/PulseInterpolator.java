/*
 * Maps animation progress onto half of a sine wave.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * There and back in one cycle: the animated value goes from its start to its end at mid-cycle and
 * returns to its start, easing at both ends, so a repeating animation pulses without a jump.
 */
public class PulseInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        // sin(πx) gives 0 at 0 and at 1, 1 at 0.5, and about 0.707 at 0.25 and at 0.75.
        return (float) Math.sin(Math.PI * input);
    }
}
