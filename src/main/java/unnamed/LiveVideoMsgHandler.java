/*
 * Callback that MessageDispatcher.dispatchLiveMessage invokes on each registered live handler.
 */
package unnamed;

import com.android.im.model.newmsg.IMMessage;

/**
 * Messages (text, pictures, gifts, guides) exchanged inside a running video chat; called on the
 * main thread.
 */
public interface LiveVideoMsgHandler {
    void onLiveMessage(IMMessage message);
}
