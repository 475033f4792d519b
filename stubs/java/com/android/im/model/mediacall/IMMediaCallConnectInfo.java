/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.model.mediacall;

import java.io.Serializable;

/** An incoming call request: who calls (fromUin and profile), which room, kind and price. */
public class IMMediaCallConnectInfo implements Serializable {
    public long fromUin;
    public String fromNickname;
    public int fromUserType;
    public String avatar;
    public int gender;
    public String age;
    public String country;
    public String countryIcon;
    public boolean isVip;
    public String translateLanguage;
    public String roomId;
    public IMMediaCallType mediaType;
    public int callType;
    public int source;
    public int style;
    public long gold;
    public int protoVersion;

    @Override
    public String toString() {
        return "IMMediaCallConnectInfo{fromUin=" + fromUin + ", roomId=" + roomId + ", mediaType=" + mediaType + '}';
    }
}
