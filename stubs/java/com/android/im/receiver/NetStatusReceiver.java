/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * On a connectivity change that leaves a network up, runs the IM session's reconnect hook (set by
 * the session when it connects).
 */
public class NetStatusReceiver extends BroadcastReceiver {
    public static volatile Runnable onNetworkAvailable;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        Runnable hook = onNetworkAvailable;
        if (info != null && info.isConnected() && hook != null) {
            hook.run();
        }
    }
}
