/*
 * Bottom-dialog action listener whose confirm deletes through the fragment's bound conversation
 * list. Cancel does nothing, so the selection stays as it was.
 */
package unnamed;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.renvoria.live.module.message.MessageFragment;

/**
 * Confirming the delete dialog of the message page deletes the conversations selected in its list.
 */
public class MessageDeleteActionListener implements BaseBottomDialogFragment.DialogActionListener {
    /**
     * The fragment is held for as long as the dialog keeps this listener.
     */
    public final MessageFragment fragment;

    public MessageDeleteActionListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void confirm() {
        fragment.mBinding.conversationList.deleteSelectItems();
    }

    @Override
    public void cancel() {
    }
}
