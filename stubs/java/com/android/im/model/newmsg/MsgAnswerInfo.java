/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

import java.io.Serializable;

/** One answer offered under a question message. */
public class MsgAnswerInfo implements Serializable {
    public String answerId;
    public String text;
    public String image;

    public MsgAnswerInfo(String answerId, String text, String image) {
        this.answerId = answerId;
        this.text = text;
        this.image = image;
    }
}
