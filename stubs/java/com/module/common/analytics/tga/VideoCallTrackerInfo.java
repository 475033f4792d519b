// Stands in for the maker's analytics module (com.module.common): what a video call's analytics events
// carry about where the call came from and its price.
package com.module.common.analytics.tga;

import java.io.Serializable;

public class VideoCallTrackerInfo implements Serializable {
    public int profileFrom;
    public int from;
    public int callPrice;
    public int priceType;

    public VideoCallTrackerInfo(int from, int callPrice, int priceType) {
        this(-1, from, callPrice, priceType);
    }

    public VideoCallTrackerInfo(int profileFrom, int from, int callPrice, int priceType) {
        this.profileFrom = profileFrom;
        this.from = from;
        this.callPrice = callPrice;
        this.priceType = priceType;
    }
}
