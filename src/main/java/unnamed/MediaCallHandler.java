/*
 * Base class of empty callbacks, so a subclass overrides only the events it needs. Instances are
 * kept in MessageDispatcher's media-call handler list.
 */
package unnamed;

import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallPreparedInfo;

/**
 * Call signalling events; a handler overrides the ones it cares about. Called on the main thread.
 */
public class MediaCallHandler {
    /** A peer calls us. */
    public void onComingIn(IMMediaCallConnectInfo info) {
    }

    /** The server took our call request; tells the callee's online status. */
    public void onPrepared(IMMediaCallPreparedInfo info) {
    }

    /** A call was accepted (told to the caller and to the side that accepted). */
    public void onAccepted(IMMediaCallAcceptedInfo info) {
    }

    /**
     * Reported to the side that accepted, once the relay has its acceptance, as described at
     * MessageSender.answerMediaCall.
     */
    public void onConnected(IMMediaCallConnectInfo info) {
    }

    /** A call ended by cancel, decline or hang-up. */
    public void onFinished(IMMediaCallFinishInfo info) {
    }

    /**
     * A call attempt failed, for example when the call signal could not be written.
     */
    public void onError(IMMediaCallErrorInfo info) {
    }

    /** The server's answer whether the running call may go on. */
    public void onPermission(IMMediaCallPermissionInfo info) {
    }
}
