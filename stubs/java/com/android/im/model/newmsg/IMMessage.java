/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.newmsg;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;

import java.io.Serializable;

/** One chat message. convId is the peer's uid (the official account's for official messages). */
public class IMMessage implements Serializable {
    public String msgId;
    public String preMsgId;
    public long convId;
    public long fromId;
    public String fromNick;
    public String avater;
    public String content;
    public ChatType msgType = ChatType.TEXT;
    public ChatStatus status;
    public ChatDirection direction;
    public long timestamp;
    public MsgExtensionData extensionData;
    public int tranlateState;
    public String tranlatedContent;
    /** Milliseconds a received (burn-after-reading) picture stays; 0 for none. */
    public long ttl;
    public boolean typing;
    public long typingTime;

    @Override
    public String toString() {
        return "IMMessage{msgId='" + msgId + "', convId=" + convId + ", fromId=" + fromId + ", msgType=" + msgType
                + ", status=" + status + ", direction=" + direction + ", content='" + content + "', timestamp=" + timestamp + '}';
    }
}
