/*
 * Measures transfer speed in bytes per millisecond from running byte totals. start records a
 * baseline, and update samples the rate between calls at least minIntervalMillis apart. end
 * replaces the rate with the average since start.
 */
package unnamed;

import android.os.SystemClock;

public class SpeedMeter implements TimeTracker, SpeedProvider {
    public long startTime;
    public long startBytes;
    public long lastSampleTime;
    public long lastSampleBytes;
    public int speed;
    public int minIntervalMillis = 1000;


    @Override
    public void end(long total) {
        // Without an earlier start there is no baseline, so the speed is left as it is.
        if (startTime <= 0) return;

        long dt = total - startBytes;
        // Clearing this makes the next update store a fresh sample instead of computing a rate.
        lastSampleTime = 0;
        long duration = SystemClock.uptimeMillis() - startTime;
        if (duration > 0) {
            // Example: 50000 bytes over 10000 ms gives 5; integer division drops the remainder,
            // and within the same millisecond the byte count itself is used.
            long bytesPerMilSecond = dt / duration;
            speed = (int) bytesPerMilSecond;
        }
        else
            speed = (int) dt;
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public void reset() {
        speed = 0;
        lastSampleTime = 0;
    }

    /**
     * 更新速率的最小时间间隔
     *
     * @param millis
     */
    @Override
    public void setMinIntervalUpdateSpeed(int millis) {
        minIntervalMillis = millis;
    }

    @Override
    public void start(long total) {
        startTime = SystemClock.uptimeMillis();
        startBytes = total;
    }

    @Override
    public void update(long total) {
        if (minIntervalMillis <= 0)return;
        boolean needNotifyUpdate = true;
        long dt, dv;
        // The first call only stores a sample. Later calls compute a rate once the interval has
        // passed, or sooner while the speed is still 0.
        if (lastSampleTime != 0) {
            long now = SystemClock.uptimeMillis();
            dt = now - lastSampleTime;

            if (dt >= minIntervalMillis || (speed == 0 && dt > 0)) {
                dv = total - lastSampleBytes;
                speed = Math.max(0, (int) (dv / dt));

            } else
                needNotifyUpdate = false;
        }

        if (needNotifyUpdate) {
            lastSampleBytes = total;
            lastSampleTime = SystemClock.uptimeMillis();
        }
    }

}
