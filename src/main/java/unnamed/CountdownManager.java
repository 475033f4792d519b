/*
 * One shared instance holds a single end time. initTimer posts a ticker on the main-thread
 * handler, and the ticker reads the time left, notifies listeners and reschedules itself until the
 * time runs out; finish then clears the flag and calls onFinish. Time comes from elapsedRealtime,
 * so changes to the wall clock do not affect it. Listeners are called in the order their keys were
 * first registered.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's one offer countdown (limited discount, free-diamond expiry). initTimer starts it for
 * a duration; every second each registered listener gets the time left, and onFinish when it runs
 * out or is stopped. Listeners are registered under a key, one per key, on the main thread.
 */
public class CountdownManager {
    public static final long TICK_INTERVAL = 1000L;
    public static final String DEFAULT_KEY = "TimeTickListener";

    public static final CountdownManager instance = new CountdownManager();

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registering again under the same key replaces the old listener and keeps the key's original
     * position.
     */
    public final Map<String, TickListener> listeners = new LinkedHashMap<>();
    public long endTime;
    /**
     * Separates running from finished; getLeftTime is 0 whenever this is false.
     */
    public boolean started;

    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long left = getLeftTime();
            if (left <= 0) {
                finish();
                return;
            }
            // Iterates a copy, so a listener may register or unregister during onTick without a
            // ConcurrentModificationException.
            for (TickListener listener : new ArrayList<>(listeners.values())) {
                listener.onTick(left);
            }
            // The last delay shrinks to what remains: with 2,300 ms left, ticks report 2,300,
            // 1,300 and 300, then after 300 ms the time left is 0 and finish runs.
            handler.postDelayed(this, Math.min(TICK_INTERVAL, left));
        }
    };

    public static CountdownManager get() {
        return instance;
    }

    public void initTimer(long durationMillis) {
        // Removing a pending ticker first means a restart never leaves two tick chains running.
        handler.removeCallbacks(ticker);
        endTime = SystemClock.elapsedRealtime() + durationMillis;
        started = true;
        // The first tick runs on the next pass of the main loop, not a second later, so listeners
        // see the full duration at once.
        handler.post(ticker);
    }

    public boolean isStart() {
        return started;
    }

    public long getLeftTime() {
        return started ? Math.max(0, endTime - SystemClock.elapsedRealtime()) : 0;
    }

    public void stopTimer() {
        if (started) {
            // Stopping a timer that is not running does nothing, so onFinish is not sent a second
            // time.
            finish();
        }
    }

    public void finish() {
        handler.removeCallbacks(ticker);
        started = false;
        for (TickListener listener : new ArrayList<>(listeners.values())) {
            listener.onFinish();
        }
    }

    public void registerTickTimer(String key, TickListener listener) {
        listeners.put(key, listener);
    }

    public void unRegisterTickTimer(String key) {
        listeners.remove(key);
    }

    public void setTimeTickListener(TickListener listener) {
        // A shortcut for a single default listener; a second call replaces the first.
        registerTickTimer(DEFAULT_KEY, listener);
    }

    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
