package unnamed;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.SingleNotifyInfo;

import java.util.List;

/**
 * System notices the IM server sends; a handler overrides the kinds it cares about. Called on the
 * main thread.
 */
public interface SysNotifyHandler {
    default void onSimulationNotified(List<IMMediaCallConnectInfo> connectInfoList) {
    }

    default void onMediaCallNotified(List<IMMediaCallConnectInfo> connectInfoList) {
    }

    default void onMessagesNotified(List<IMMessage> messageList) {
    }

    default void onSysMessagesNotified(List<SingleNotifyInfo> notifyInfoList) {
    }

    default void onAdultPicNotified(List<SingleNotifyInfo> notifyInfoList) {
    }

    default void onPayNotified(List<PayNotifyEntity> list) {
    }

    default void onInstructionNotified(List<SingleNotifyInfo> notifyInfoList) {
    }

    default void onLiveReport(List<SingleNotifyInfo> notifyInfoList) {
    }
}
