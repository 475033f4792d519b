// Stand-in for Huawei HMS push token access (com.huawei.hms.aaid.HmsInstanceId), which no public
// registry serves. There is no HMS Core on this machine, so asking for a token fails as it does on
// a device without HMS Core.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available");
    }
}
