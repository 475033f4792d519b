/*
 * A process-wide singleton that holds the current TextureVideoView weakly; setCurrPlayVideo swaps
 * in a new reference on each call.
 */
package unnamed;

import com.module.common.videoplayer.TextureVideoView;

import java.lang.ref.WeakReference;

/**
 * Remembers which video view is the current one (weakly, so a gone page is not kept).
 */
public final class VideoPlayerManager {

    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    /**
     * Starts as an empty reference, so a read before any set finds null.
     */
    private WeakReference<TextureVideoView> currPlayVideo = new WeakReference<>(null);

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public void setCurrPlayVideo(TextureVideoView videoView) {
        currPlayVideo = new WeakReference<>(videoView);
    }
}
