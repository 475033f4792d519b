/*
 * Static checks run against the PackageManager. They test whether a package declares an enabled,
 * exported PushMessageHandler service owned by another package, and whether a package has a
 * service or an activity for an intent action. They also test whether an enabled, exported content
 * provider with a given authority exists. Each method catches lookup failures and logs them
 * through ErrorLogger. It then returns false, or the result found so far, instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import java.util.List;

public class ManifestChecker {
    /**
     * 检查当前应用内, 是否有其他应用注册了 com.xiaomi.mipush.sdk.PushMessageHandler 的服务
     * @param context Context
     * @param packageName 应用的包名
     * @return true-有其他应用的 push service 注册; false-无其他应用的 push service 注册
     */
    public static boolean hasForeignPushService(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // GET_SERVICES is needed for packageInfo.services to be filled; without it the array
            // is null and the method returns false.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SERVICES);
            if (packageInfo.services != null) {
                for (ServiceInfo serviceInfo : packageInfo.services) {
                    if (serviceInfo.exported && serviceInfo.enabled && "com.xiaomi.mipush.sdk.PushMessageHandler".equals(serviceInfo.name)) {
                        // Compares with the calling app's own package, not with packageName, so a
                        // matching service owned by the caller is skipped.
                        if (!context.getPackageName().equals(serviceInfo.packageName)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.log(e);
            return false;
        }
    }

    public static boolean hasServiceForAction(Context context, String packageName, String action) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            // setPackage limits the query to that one package; a single match is enough for true.
            List<ResolveInfo> resolves = pm.queryIntentServices(intent, PackageManager.GET_INTENT_FILTERS);
            return !(resolves == null || resolves.isEmpty());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }

    public static boolean hasExportedProvider(Context context, String authority) {
        boolean hasProvider = false;
        try {
            PackageManager pm = context.getPackageManager();
            // Below KitKat the method answers true without querying providers.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return true;
            }
            List<ProviderInfo> providers = pm.queryContentProviders(null, 0, PackageManager.GET_PROVIDERS);
            if (providers != null && !providers.isEmpty()) {
                for (ProviderInfo p : providers) {
                    // The loop does not stop at the first match, and one match is enough for true;
                    // any exception is logged and the flag as set so far is returned.
                    if (p.enabled && p.exported && p.authority.equals(authority)) {
                        hasProvider = true;
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return hasProvider;
    }

    public static boolean hasActivityForAction(Context context, String packageName, String action) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            List<ResolveInfo> resolves = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
            return !(resolves == null || resolves.isEmpty());

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return false;
    }
}
