/*
 * Declares a video player that draws into a caller-supplied ViewGroup. Callers attach the display,
 * register one listener per event kind, begin with prepareAsync and end with stop, while
 * getPlayState reports where playback stands. Most callbacks pass the player back, so one listener
 * can serve several players.
 */
package unnamed;

import android.view.TextureView;
import android.view.ViewGroup;

import com.renvoria.live.player.PlayStateEnum;

/**
 * A video player that renders into a given view group, with its event listener types.
 */
public interface VideoPlayer {

    PlayStateEnum getPlayState();

    /**
     * Both lifecycle calls declare IllegalStateException, which is unchecked, so callers get no
     * compiler prompt to expect it.
     */
    void prepareAsync() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void resetListeners();

    void setDisplay(ViewGroup display);

    /**
     * The one-argument form takes no autoStart flag and leaves that choice to the implementation.
     */
    void setDisplay(ViewGroup display, boolean autoStart);

    void setNeedVideoView(boolean needVideoView);

    void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnPauseListener(OnPauseListener listener);

    void setOnPlayStartListener(OnPlayStartListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnPublishListener(OnPublishListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    interface OnPreparedListener {
        void onPrepared(VideoPlayer player);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(VideoPlayer player, int percent);
    }

    interface OnCompletionListener {
        void onCompletion(VideoPlayer player);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(VideoPlayer player);
    }

    interface OnErrorListener {
        boolean onError(VideoPlayer player, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(VideoPlayer player, int what, int extra);
    }

    /**
     * Receives the play position in milliseconds while playing.
     */
    interface OnPublishListener {
        void onPublish(int position);
    }

    interface OnPlayStartListener {
        void onPlayStart();
    }

    interface OnPauseListener {
        void onPlayPause();
    }

    /**
     * Groups the surface-ready, prepared, total-length, position and completion callbacks in one
     * listener instead of one interface each.
     */
    interface OnProgressListener {
        void onSurfaceCreated();

        void onPreparedListener(VideoPlayer player);

        void onTotalProgressListener(int totalProgress);

        void onPlayProgress(int progress);

        void onCompletion();
    }
}
