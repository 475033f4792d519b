/*
 * Bottom sheet that asks the user to confirm deleting messages. The close and cancel buttons only
 * dismiss it; the delete button reports confirmation to the action listener and then dismisses.
 */
package com.renvoria.live.module.message;

import android.os.Bundle;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.renvoria.live.R;
import com.renvoria.live.databinding.DialogMessageDeleteBinding;

public class MessageDeleteDialog extends BaseBottomDialogFragment<DialogMessageDeleteBinding> {
  public MessageDeleteDialog(String from) {
    super(from);
  }

  public static MessageDeleteDialog create(String from) {
    return new MessageDeleteDialog(from);
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getResId() {
    return R.layout.dialog_message_delete;
  }

  @Override
  public void bindData() {
    mBinding.closeButton.setOnClickListener(v -> {
      // Dismissing while allowing state loss avoids an exception if the click arrives after the
      // host has saved its state.
      dismissAllowingStateLoss();
    });
    mBinding.deleteButton.setOnClickListener(v -> {
      delete();
    });

    mBinding.cancelButton.setOnClickListener(v -> {
      dismissAllowingStateLoss();
    });
  }

  /**
   * With no listener set, the dialog still closes but nothing is confirmed; the listener is called
   * before the dismissal.
   */
  private void delete() {
    if (dialogActionListener != null) {
      dialogActionListener.confirm();
    }
    dismissAllowingStateLoss();
  }

}
