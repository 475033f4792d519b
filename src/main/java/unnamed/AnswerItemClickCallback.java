/*
 * Defines a single callback through which an answer list reports a tapped row, leaving the
 * reaction to the implementer.
 */
package unnamed;

import android.view.View;

import com.android.im.model.newmsg.MsgAnswerInfo;

/**
 * Told when an answer row is tapped: the row, the action, the answer and its position.
 */
public interface AnswerItemClickCallback {
    void onItemClickCallback(View view, String action, MsgAnswerInfo answer, int position);
}
