/*
 * Reports whether RECORD_AUDIO is granted now, asking PermissionHelper with the application
 * instance so no activity is needed.
 */
package unnamed;

import android.Manifest;

import com.common.architecture.base.BaseApplication;

public final class VoiceRecordUtils {

    private VoiceRecordUtils() {
    }

    /**
     * Whether the app may record audio now (the microphone permission is granted).
     */
    public static boolean canRecord() {
        return PermissionHelper.isGrantedPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO);
    }
}
