/*
 * Callback that receives the clicked message, its question text and the chosen answer.
 */
package unnamed;

import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;

public interface MsgAnswerClickListener {
    void onClickAnswerItem(IMMessage item, String question, MsgAnswerInfo answer);
}
