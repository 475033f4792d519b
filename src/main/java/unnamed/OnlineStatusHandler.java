/*
 * Single-method callback that receives the subscribed users' status updates as one batch.
 */
package unnamed;

import com.android.im.model.imstatus.SubOnlineStatusInfo;

import java.util.List;

/**
 * Online status of subscribed users as the IM server reports it; called on the main thread.
 */
public interface OnlineStatusHandler {
    void onSubscribeStatusChanged(List<SubOnlineStatusInfo> infoList);
}
