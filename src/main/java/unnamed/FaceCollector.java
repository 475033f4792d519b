/*
 * Turns a stream of per-frame face flags into one verdict per five samples while collecting is on.
 * startCollection and stopCollection both reset the buffer. addFaceData appends under the object
 * lock and, when the window is full, computes a majority and clears the buffer before calling the
 * listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects face-tracking samples during a call and, for every window of samples, tells the
 * listener whether a face was seen in most of them.
 */
public class FaceCollector {
    public static final int WINDOW_SIZE = 5;

    public final List<Boolean> samples = new ArrayList<>();
    public FaceCollectionListener listener;
    public boolean collecting;

    public void setFaceCollectionListener(FaceCollectionListener listener) {
        this.listener = listener;
    }

    public synchronized void startCollection() {
        collecting = true;
        samples.clear();
    }

    public synchronized void stopCollection() {
        collecting = false;
        samples.clear();
    }

    public void addFaceData(boolean hasFace) {
        Boolean result = null;
        synchronized (this) {
            if (!collecting) {
                return;
            }
            samples.add(hasFace);
            // The buffer is cleared whenever it reaches WINDOW_SIZE, so its size here is exactly 5
            // when a window closes.
            if (samples.size() >= WINDOW_SIZE) {
                int faces = 0;
                for (Boolean sample : samples) {
                    if (sample) {
                        faces++;
                    }
                }
                // This needs a strict majority: 3 faces of 5 gives 6 > 5, true, while 2 of 5 gives
                // 4 > 5, false.
                result = faces * 2 > samples.size();
                samples.clear();
            }
        }
        // The listener is read into a local and called after the lock is released, so a slow
        // callback does not block other threads adding samples.
        FaceCollectionListener l = listener;
        if (result != null && l != null) {
            l.onFaceDetectResult(result);
        }
    }

    public interface FaceCollectionListener {
        void onFaceDetectResult(boolean hasFace);
    }
}
