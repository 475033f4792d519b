// Stand-in for Huawei HMS push token access (com.huawei.hms.aaid.HmsInstanceId), which no public
// registry serves. There is no HMS Core on this machine: the token is made here, once per install
// (kept in the app's preferences), so the app receives a push token as it does from HMS Core.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (!"HCM".equals(scope)) {
            throw new ApiException("unknown scope " + scope);
        }
        SharedPreferences prefs = context.getSharedPreferences("hms_instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // Made locally as 32 hex digits rather than issued by HMS Core; it lasts until the
            // app's data is cleared.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
