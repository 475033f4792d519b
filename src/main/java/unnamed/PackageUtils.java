/*
 * Checks whether an app with the given package name is installed by asking the application's
 * PackageManager for its info; a NameNotFoundException means it is absent.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.common.architecture.base.BaseApplication;

public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isApkInstalled(String packageName) {
        try {
            BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
