/*
 * Passes a click on to the wrapped listener only when the process-wide ClickUtils gate allows it.
 */
package unnamed;

import android.view.View;

/**
 * Wraps a click listener so that double taps reach it only once (see ClickUtils).
 */
public class ClickListenerWrapper implements View.OnClickListener {
    public final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The null check comes first, so a null listener swallows the click without using up the
        // shared gate.
        if (listener != null && ClickUtils.isCanClick()) {
            listener.onClick(v);
        }
    }
}
