/*
 * Schedules two log lines on a main-thread Handler, one at the configured start second and one at
 * the end second, both counted from the call to start; destroy cancels whatever is still waiting.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.LiveVideoConfigResponse;

/**
 * Moderation recording of a call between the configured start and end second. The video engine in
 * this build (a stand-in) has no recorder of the remote stream, so the window is only logged;
 * nothing is recorded or uploaded.
 */
public class VideoRecordHelper {

    public static final String TAG = "VideoRecordHelper";

    public final LiveVideoConfigResponse.VideoRecord config;
    public final String roomId;
    public final long otherUid;
    public final ServerProtocol.LiveVideoType source;
    /**
     * Bound to the main looper, so both log tasks run on the main thread whichever thread calls
     * start.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public VideoRecordHelper(LiveVideoConfigResponse.VideoRecord config, String roomId, long otherUid,
                             ServerProtocol.LiveVideoType source) {
        this.config = config;
        this.roomId = roomId;
        this.otherUid = otherUid;
        this.source = source;
    }

    public void start() {
        // Negative seconds clamp to zero, and 1000L keeps the product a long: a start second of 5
        // logs after 5000 ms.
        handler.postDelayed(() -> LogUtils.i(TAG, "recording window opens in room " + roomId
                + " (no recorder in this build)"), Math.max(0, config.getStartSecond()) * 1000L);
        handler.postDelayed(() -> LogUtils.i(TAG, "recording window closes in room " + roomId),
                Math.max(0, config.getEndSecond()) * 1000L);
    }

    public void destroy() {
        // A null token removes every callback posted here, so a destroy between the two times
        // drops the closing log.
        handler.removeCallbacksAndMessages(null);
    }
}
