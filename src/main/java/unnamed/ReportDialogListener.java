/*
 * Holds the HeartConnectFragment and calls its next(3) when the report is confirmed.
 */
package unnamed;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.renvoria.live.module.match.heart.HeartConnectFragment;

/**
 * After the heartbeat card's user is reported, moves on to the next card (reason 3, the code no other
 * path of the heartbeat page uses); a cancelled report keeps the card.
 */
public class ReportDialogListener implements BaseBottomDialogFragment.DialogActionListener {

    public final HeartConnectFragment fragment;

    public ReportDialogListener(HeartConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void confirm() {
        // 3 is passed to next exactly as given; change it only together with how next treats its
        // argument.
        fragment.next(3);
    }

    @Override
    public void cancel() {
    }
}
