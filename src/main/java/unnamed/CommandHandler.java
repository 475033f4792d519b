/*
 * Implementers must handle onSimpleCommand; onVideoPreload has an empty default, so only handlers
 * that care about preloads override it.
 */
package unnamed;

import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.MsgVideoPreloadEntity;

/**
 * Receives command messages from the chat server: simple commands with their parameters, and
 * video preload requests.
 */
public interface CommandHandler {
    void onSimpleCommand(CmdType cmdType, Object params);

    default void onVideoPreload(MsgVideoPreloadEntity entity) {
    }
}
