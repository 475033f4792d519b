/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

import java.util.List;

/** Payload of a question message with its answers; isAnswered is set once replied. */
public class MsgQuestionEntity extends MsgExtensionData {
    public String questionId;
    public String scriptMessageId;
    public String text;
    public String image;
    public List<MsgAnswerInfo> answerList;
    public boolean isAnswered;
}
