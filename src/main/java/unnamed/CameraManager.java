/*
 * A counter singleton whose methods all lock the instance, so starts and stops from different
 * threads keep the count exact.
 */
package unnamed;

/**
 * Counts the live pages that use the camera: a page calls onStartLive when it starts publishing
 * and onStopLive when it stops; the camera is in use while any page holds it.
 */
public class CameraManager {
    public static final CameraManager instance = new CameraManager();

    public int liveCount;

    public static CameraManager get() {
        return instance;
    }

    public synchronized void onStartLive() {
        liveCount++;
    }

    public synchronized void onStopLive() {
        // An unmatched stop leaves the count at zero instead of going negative; for example,
        // start, stop, stop gives 0.
        if (liveCount > 0) {
            liveCount--;
        }
    }

    public synchronized boolean isCameraUsed() {
        return liveCount > 0;
    }
}
