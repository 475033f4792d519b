// Stand-in for the Zego sample utility DeviceInfoManager (com.zego.utils), which no registry
// serves: device model and screen height.
package com.zego.utils;

import android.content.Context;
import android.os.Build;

public class DeviceInfoManager {

    public static String getProductName() {
        return Build.MODEL;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
