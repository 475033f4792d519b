/*
 * Overrides only stopMatch of the base controller; construction passes the parent straight
 * through.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * The heartbeat tab's matching overlay: the random-match controller, whose stop while showing also
 * ends the heart view model's auto matching ("token_stop_heart_match").
 */
public class MatchingViewHolder extends RandomMatchController {

    public MatchingViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    public void stopMatch() {
        // The token is sent before super.stopMatch runs, while the overlay still shows. A hidden
        // overlay stops without sending it.
        if (isShow()) {
            EventBus.getDefault().sendNoMsg("token_stop_heart_match");
        }
        super.stopMatch();
    }
}
