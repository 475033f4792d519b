/*
 * Runs two kinds of video preparation. Preload tasks run one at a time on a single background
 * thread. Each one reads the head of a video through the cache proxy URL and throws the bytes
 * away. preloadTasks is guarded by its own monitor and holds at most one unfinished task per URL.
 * A preload publish makes a new VideoPlayer2 with this object as its prepared and error listener,
 * and arms a 30-second timeout on the main-looper handler; whichever of prepare, error or timeout
 * comes first moves preloadStatus out of RUNNING and tells the listener. Once getVideoPlayer has
 * handed the player out, a new publish no longer releases it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.AppViewModel;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Gets videos ready ahead of time. A preload task reads the first bytes of a video through the app's
 * video cache proxy so it starts at once later. A preload publish prepares a matched user's video in a
 * fresh player, with a 30-second timeout, and reports to the listener; the live page then takes that
 * player with getVideoPlayer().
 */
public final class PreloadManager implements VideoPlayer.OnPreparedListener, VideoPlayer.OnErrorListener {

    public static final String TAG = "PreloadManager";
    private static final long TIMEOUT_MILLIS = 30_000L;
    private static final PreloadManager INSTANCE = new PreloadManager();

    /**
     * There is a single worker thread, so queued preload tasks run one after another in the order
     * they were added.
     */
    private final ExecutorService preloadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Keyed by URL. An entry lives from submission until its task finishes or removePreloadTask
     * cancels it. The map is touched only inside synchronized (preloadTasks), both from callers
     * and from the worker thread.
     */
    private final Map<String, Future<?>> preloadTasks = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper TIMEOUT_MILLIS after startPreloadPublish. stopPreloadPublish resets
     * the running player and sets IDLE, so any later prepare or error callback from that player is
     * ignored.
     */
    private final Runnable timeoutTask = () -> {
        stopPreloadPublish();
        PreloadCallback callback = this.preloadListener;
        if (callback != null) {
            callback.onPreloadPublishTimeOut();
        }
    };

    private VideoPlayer2 videoPlayer;
    /**
     * True once getVideoPlayer has given videoPlayer out. From then on the caller owns it:
     * startPreloadPublish must not release it, and getVideoPlayer makes a new one for the next
     * caller.
     */
    private boolean playerHandedOver;
    private PreloadCallback preloadListener;
    /**
     * RUNNING only from startPreloadPublish until the first of prepared, error, timeout or
     * stopPreloadPublish. The callbacks check it so that each publish is reported once.
     */
    private LoadStatus preloadStatus = LoadStatus.IDLE;
    /**
     * Clock real time at the start of the publish; onPrepared subtracts it to give loadTime.
     */
    private long startTime;

    private PreloadManager() {
    }

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads up to maxBytes of the video through the cache proxy in the background, then runs onDone
     * (may be null) on the main thread. A url already being preloaded is not queued again.
     */
    public void addPreloadTask(String url, int maxBytes, Runnable onDone) {
        // A null or empty url queues nothing, and its onDone never runs.
        if (url == null || url.isEmpty()) {
            return;
        }
        synchronized (preloadTasks) {
            Future<?> running = preloadTasks.get(url);
            // Only an unfinished task blocks a new one; an entry whose Future is already done is
            // replaced.
            if (running != null && !running.isDone()) {
                return;
            }
            // The put happens while this thread holds the lock. The worker's own remove needs the
            // same lock, so the remove can never run ahead of the put even if readAhead finishes
            // at once.
            preloadTasks.put(url, preloadExecutor.submit(() -> {
                readAhead(url, maxBytes);
                synchronized (preloadTasks) {
                    // The entry is removed before onDone is posted, so onDone may queue the same
                    // url again.
                    preloadTasks.remove(url);
                }
                // onDone is posted even when readAhead failed, because readAhead catches its own
                // errors.
                if (onDone != null) {
                    handler.post(onDone);
                }
            }));
        }
    }

    public void removePreloadTask(String url) {
        synchronized (preloadTasks) {
            Future<?> task = preloadTasks.remove(url);
            if (task != null) {
                // cancel(true) on a task that has not started means it never runs and its onDone
                // is never posted. A running task is interrupted instead; it stops at the next
                // loop check and still posts onDone.
                task.cancel(true);
            }
        }
    }

    private void readAhead(String url, int maxBytes) {
        HttpURLConnection connection = null;
        try {
            String proxyUrl = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class).getCacheProxyUrl(url);
            connection = (HttpURLConnection) new URL(proxyUrl).openConnection();
            // The 10-second connect and read timeouts limit how long one stalled URL holds the
            // single worker and delays the tasks queued behind it.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int read;
                // Each read asks only for the bytes still allowed, so total stops exactly at
                // maxBytes. For example, maxBytes 20000 reads 8192, 8192, then at most 3616. The
                // loop also ends at end of stream or on interrupt. A maxBytes of zero or less
                // reads nothing, but the connection is still opened.
                while (total < maxBytes && !Thread.currentThread().isInterrupted()
                        && (read = in.read(buffer, 0, Math.min(buffer.length, maxBytes - total))) != -1) {
                    total += read;
                }
            }
        } catch (Exception e) {
            // Any failure, including a proxy lookup error or an interrupted read, is only logged,
            // so the task still removes its entry and posts onDone.
            LogUtils.w(TAG, "preload failed: " + url + " " + e);
        } finally {
            if (connection != null) {
                // Runs on success and failure alike, after try-with-resources has closed the
                // stream.
                connection.disconnect();
            }
        }
    }

    public void setPreloadListener(PreloadCallback listener) {
        preloadListener = listener;
    }

    public LoadStatus getPreloadStatus() {
        return preloadStatus;
    }

    /**
     * The player of the last preload publish; from now on it belongs to the caller. A page with no
     * preloaded video waiting (a call) gets an idle player of its own.
     */
    public VideoPlayer2 getVideoPlayer() {
        // A fresh idle player is made when none exists or the current one was already handed over,
        // so two callers never get the same player.
        if (videoPlayer == null || playerHandedOver) {
            videoPlayer = new VideoPlayer2();
        }
        // The player is marked handed over even if its publish is still running or has failed; the
        // caller then owns it in that state.
        playerHandedOver = true;
        return videoPlayer;
    }

    public void startPreloadPublish(String videoUrl) {
        // Only a player still owned here is released; one given out by getVideoPlayer belongs to
        // its caller and is left alone.
        if (videoPlayer != null && !playerHandedOver) {
            videoPlayer.release();
        }
        videoPlayer = new VideoPlayer2();
        playerHandedOver = false;
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnErrorListener(this);
        startTime = Clock.get().getRealTime();
        preloadStatus = LoadStatus.RUNNING;
        // Clears the timeout of any earlier publish, so only this publish's 30 seconds count.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, TIMEOUT_MILLIS);
        // Playback starts last, after the listeners, the status and the timer are set. A callback
        // that arrives during startPlayVideo therefore finds RUNNING and an armed timeout.
        videoPlayer.startPlayVideo(null, videoUrl);
    }

    /**
     * Stops a preload still running; a prepared player is kept for the live page.
     */
    public void stopPreloadPublish() {
        // After FAILURE nothing is reset either; in every case the status ends as IDLE and the
        // timer is cleared.
        if (preloadStatus == LoadStatus.RUNNING && videoPlayer != null) {
            videoPlayer.resetMediaPlayer();
        }
        preloadStatus = LoadStatus.IDLE;
        handler.removeCallbacks(timeoutTask);
    }

    @Override
    public void onPrepared(VideoPlayer player) {
        // Callbacks that come after a stop, a timeout or an earlier error are ignored, so the
        // listener hears about each publish once.
        if (preloadStatus != LoadStatus.RUNNING) {
            return;
        }
        preloadStatus = LoadStatus.SUCCESS;
        handler.removeCallbacks(timeoutTask);
        PreloadCallback callback = preloadListener;
        if (callback != null) {
            // loadTime is the elapsed Clock real time: a start of 5000 and a prepare at 7350 give
            // 2350.
            callback.onPreloadPublishSuccess(Clock.get().getRealTime() - startTime);
        }
    }

    @Override
    public boolean onError(VideoPlayer player, int what, int extra) {
        if (preloadStatus != LoadStatus.RUNNING) {
            // Returns false for an error outside a running publish, and true for one it has
            // reported.
            return false;
        }
        preloadStatus = LoadStatus.FAILURE;
        handler.removeCallbacks(timeoutTask);
        PreloadCallback callback = preloadListener;
        if (callback != null) {
            callback.onPreloadPublishFailure();
        }
        return true;
    }
}
