/*
 * Schedules snapshot due points on a main-looper handler. start() runs the first cycle, which
 * posts one task per configured second. When the cycle length is positive, the cycle also posts
 * itself again for the next round. The timers repeat until destroy() clears the handler's queue.
 * Each due point writes only a log line with its absolute second and the room.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.LiveVideoConfigResponse;

import java.util.List;

/**
 * Moderation snapshots of a call: at the configured seconds of each cycle a frame of the other
 * user's stream is due. The video engine in this build (a stand-in) plays no remote stream and has
 * no snapshot of one, so each due point is only logged; nothing is uploaded.
 */
public class MatchPlayer {

    public static final String TAG = "MatchPlayer";

    public final LiveVideoConfigResponse config;
    public final String roomId;
    public final long otherUid;
    public final ServerProtocol.LiveVideoType source;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MatchPlayer(LiveVideoConfigResponse config, String roomId, long otherUid, ServerProtocol.LiveVideoType source) {
        this.config = config;
        this.roomId = roomId;
        this.otherUid = otherUid;
        this.source = source;
    }

    public void start() {
        scheduleCycle(0);
    }

    /**
     * Delays count from when this pass runs, while the logged second is absolute. Example: random
     * [5, 20] with cycle 30 logs at 5 s and 20 s and reruns at 30 s. That second pass logs 35 and
     * 50. Null and negative entries are skipped.
     */
    private void scheduleCycle(long cycleStartSecond) {
        List<Integer> seconds = config.getRandom();
        if (seconds != null) {
            for (Integer second : seconds) {
                if (second != null && second >= 0) {
                    long at = cycleStartSecond + second;
                    handler.postDelayed(() -> LogUtils.i(TAG, "snapshot due at " + at + "s of room " + roomId
                            + " (no remote frame in this build)"), second * 1000L);
                }
            }
        }
        // With a cycle of zero or less, only one round is ever scheduled.
        if (config.getCycle() > 0) {
            long next = cycleStartSecond + config.getCycle();
            handler.postDelayed(() -> scheduleCycle(next), config.getCycle() * 1000L);
        }
    }

    public void destroy() {
        // A null token removes every pending due point and the next cycle, but only on this
        // player's handler.
        handler.removeCallbacksAndMessages(null);
    }
}
