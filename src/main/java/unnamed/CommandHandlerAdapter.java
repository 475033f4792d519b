/*
 * Gives onSimpleCommand an empty body too, so a subclass can override just one of the two methods
 * and still compile.
 */
package unnamed;

import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.MsgVideoPreloadEntity;

/**
 * A CommandHandler that ignores every command; subclasses override those they want.
 */
public abstract class CommandHandlerAdapter implements CommandHandler {
    @Override
    public void onSimpleCommand(CmdType cmdType, Object params) {
    }

    @Override
    public void onVideoPreload(MsgVideoPreloadEntity entity) {
    }
}
