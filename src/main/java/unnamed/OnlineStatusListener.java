/*
 * Single-method callback that receives a batch of SubOnlineStatusInfo entries as an ArrayList.
 */
package unnamed;

import com.android.im.model.imstatus.SubOnlineStatusInfo;

import java.util.ArrayList;

/**
 * A screen that lists users and shows their online status as the IM server reports it; called on
 * the main thread.
 */
public interface OnlineStatusListener {
    void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> infoList);
}
