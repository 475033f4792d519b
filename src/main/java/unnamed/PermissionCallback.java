package unnamed;

import java.util.List;

/**
 * Result of a runtime permission request.
 */
public interface PermissionCallback {

    /**
     * @param granted the permissions granted
     * @param all     whether every requested permission was granted
     */
    void onGranted(List<String> granted, boolean all);

    /**
     * @param denied the permissions denied
     * @param never   whether one of them is denied for good (the system will not ask again), so only
     *                the app's settings screen can grant it
     */
    void onDenied(List<String> denied, boolean never);
}
