/*
 * The lazily created single instance pairs a wall-clock reading with an elapsed-time reading and
 * adds the elapsed time since then on every read.
 */
package unnamed;

import android.os.SystemClock;

/**
 * The app's clock. It reads the wall time once and then advances with the monotonic clock, so
 * later changes of the device's date do not move it; freshTime takes a new reading (done on each
 * chat-server connect).
 */
public class Clock {
    public static Clock instance;

    public long baseTime;
    /**
     * Always set together with baseTime under the lock, so a reader never sees a pair from two
     * different readings.
     */
    public long baseElapsed;

    public Clock() {
        freshTime();
    }

    public static synchronized Clock get() {
        if (instance == null) {
            instance = new Clock();
        }
        return instance;
    }

    public synchronized void freshTime() {
        baseTime = System.currentTimeMillis();
        baseElapsed = SystemClock.elapsedRealtime();
    }

    public synchronized long getRealTime() {
        // Example: baseTime 1,000,000 taken at elapsed 5,000; at elapsed 8,000 this returns
        // 1,003,000.
        return baseTime + (SystemClock.elapsedRealtime() - baseElapsed);
    }
}
