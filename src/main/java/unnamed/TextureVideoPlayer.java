/*
 * Wraps an Android MediaPlayer as a video player that renders into a ResizeTextureView and reports
 * player events through the notify methods. startRender adds the texture view to the display. Its
 * surface is attached to the player at once if playback is running, or kept in surfaceTexture
 * until start attaches it. playState gates the calls: start runs only from prepared or paused
 * while the view is attached, and pause only from playing. While playing, a main-thread runnable
 * reports the position every 300 ms.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvoria.live.player.PlayStateEnum;
import com.renvoria.live.player.ScaleType;
import com.renvoria.live.ui.widget.AppTextureView;
import com.renvoria.live.ui.widget.ResizeTextureView;
import com.renvoria.live.R;

import java.io.IOException;

public class TextureVideoPlayer extends AbstractVideoPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, View.OnAttachStateChangeListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Tracks whether the texture view is in a window; start refuses to play while this is false,
     * and detaching pauses playback.
     */
    public boolean attached;
    public String dataSource;
    public final MediaPlayer mediaPlayer;
    /**
     * A surface texture that became available before playback; start hands it to the player and
     * clears it.
     */
    public SurfaceTexture surfaceTexture;
    /**
     * Static, so one Handler is shared by every player; start posts both runnables to it and pause
     * removes positionUpdater from it.
     */
    public static final Handler mainHandler = new Handler();
    public ViewGroup.LayoutParams layoutParams;
    public ResizeTextureView resizeTextureView;
    /**
     * Reposts itself every 300 ms only while the player is playing, so it stops on its own after
     * pause, stop or completion.
     */
    public Runnable positionUpdater = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()){
                TextureVideoPlayer.this.notifyPublish(mediaPlayer.getCurrentPosition());
                getMainHandler().postDelayed(this, 300);
            }
        }
    };


    /**
     * Posted once per start; it reports play start only if the player is still playing when it
     * runs.
     */
    public Runnable playbackChecker = new Runnable() {
        @Override
        public void run() {
            if(TextureVideoPlayer.this.isPlaying()){
                TextureVideoPlayer.this.notifyPlayStart();
            }
        }
    };

    /**
     * The view gets the fixed id R.id.texture_view and reports window attach and detach to this
     * player.
     */
    public TextureVideoPlayer(Context context) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        resizeTextureView = new ResizeTextureView(context);
        resizeTextureView.setId(R.id.texture_view);
        resizeTextureView.addOnAttachStateChangeListener(this);
        attachInternalListeners();
    }

    private void attachInternalListeners() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public int getAudioSessionId() {
        return this.mediaPlayer.getAudioSessionId();
    }

    public int getCurrentPosition() {
        try {
            // Preparing or idle players return 0 without asking MediaPlayer; a rejected call also
            // yields 0.
            if(playState == PlayStateEnum.STATE_PREPARING || playState == PlayStateEnum.STATE_IDLE){
                return 0;
            }else{
                return this.mediaPlayer.getCurrentPosition();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getDataSource() {
        return dataSource;

    }

    public int getDuration() {
        try {
            return mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Nullable
    public Bitmap getFrameBitmap() {
        if (this.resizeTextureView != null) {
            return this.resizeTextureView.getBitmap();
        }
        return null;
    }

    public TextureView getTextureView() {
        return getAppTextureView();
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return  false;
        }
    }

    public void mute() {
        mediaPlayer.setVolume(0,0);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        notifyBufferingUpdate(i);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        notifyCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Returns whether the error was handled; returning false makes MediaPlayer go on to call
        // onCompletion.
        return mediaPlayer != null && this.notifyError(i, i1);
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        return mediaPlayer != null && notifyInfo(i, i1);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The video size reaches the view before the state becomes prepared, and listeners are
        // told last, so they can call start at once.
        resizeTextureView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        playState = PlayStateEnum.STATE_PREPARED;
        notifyPrepared();
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        notifySeekComplete();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {
        resizeTextureView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        attached = true;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        attached = false;
        // Detaching pauses playback, and the cleared attached flag keeps start from resuming until
        // the view is back in a window.
        pause();
    }

    public void pause() throws IllegalStateException {
        try {
            // Both the player and playState must say playing; otherwise nothing changes and no
            // pause is reported.
            if (mediaPlayer.isPlaying() && playState == PlayStateEnum.STATE_PLAYING) {
                mediaPlayer.pause();
                // Stops the position updates right away rather than waiting for the updater's own
                // check.
                mainHandler.removeCallbacks(positionUpdater);
                playState = PlayStateEnum.STATE_PAUSE;
                notifyPlayPause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            mediaPlayer.prepareAsync();
            // The parent is told only after MediaPlayer accepts the call; on IllegalStateException
            // neither step happens.
            super.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // Listeners are cleared and the view is removed before the player itself is released.
        resetListeners();
        removeDisPlay();
        mediaPlayer.release();
    }

    public void removeDisPlay() {
        if (resizeTextureView != null) {
            ViewParent viewParent = resizeTextureView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(resizeTextureView);
                // autoPlay is set only when the view actually had a parent to leave.
                autoPlay = true;
            }
        }
    }

    public void reset() {
        try {
            mediaPlayer.reset();
            // The state becomes idle only when the reset succeeds.
            playState = PlayStateEnum.STATE_IDLE;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void seekTo(int i) {
        try {
            mediaPlayer.seekTo(i);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void setAuxEffectSendLevel(float v) {
        mediaPlayer.setAuxEffectSendLevel(v);
    }

    public void setDataSource(String data) throws IllegalArgumentException, SecurityException, IllegalStateException {
        try {
            // dataSource is stored first, so it holds the string even if the player rejects it,
            // and that exception is printed rather than passed on.
            dataSource = data;
            mediaPlayer.setDataSource(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLooping(boolean v) {
        mediaPlayer.setLooping(v);
    }

    public void setScaleType(ScaleType scaleType) {
        this.resizeTextureView.setScaleType(scaleType);
    }

    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void setVideoScalingMode(int i) {
        mediaPlayer.setVideoScalingMode(i);
    }

    public void setVolume(float v, float v1 ) {
        mediaPlayer.setVolume(v, v1);
    }

    public void start() throws IllegalStateException {
        try {
            // Only prepared or paused players start, and only while the view is attached;
            // otherwise the call does nothing.
            if ((playState == PlayStateEnum.STATE_PREPARED || playState == PlayStateEnum.STATE_PAUSE) && attached) {
                mediaPlayer.start();
                mainHandler.post(playbackChecker);
                mainHandler.post(positionUpdater);
                if (surfaceTexture != null) {
                    // A texture that arrived before playback is attached now and then cleared, so
                    // a later start does not attach it again.
                    mediaPlayer.setSurface(new Surface(surfaceTexture));
                    autoPlay = false;
                    surfaceTexture = null;
                }
                playState = PlayStateEnum.STATE_PLAYING;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        // The parent handles stop first; the position updater ends itself on its next run because
        // the player is no longer playing.
        super.stop();
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void unMute() {
        mediaPlayer.setVolume(1,1);
    }

    /**
     * Static setter used by the surface listener to keep a texture for start; it returns the
     * texture it stored.
     */
    public static SurfaceTexture setSurfaceTexture(TextureVideoPlayer textureVideoPlayer, SurfaceTexture surfaceTexture2) {
        textureVideoPlayer.surfaceTexture = surfaceTexture2;
        return surfaceTexture2;
    }

    public AppTextureView getAppTextureView() {
        return this.resizeTextureView;
    }

    @Override
    public void startRender() {
        // Nothing happens unless a video view is wanted and a display container is set.
        if (!needVideoView) {
            return;
        }
        if (display == null) {
            return;
        }
        // The view moves only when its parent differs. It leaves any old parent and is inserted at
        // index 0, behind the display's other children, with match-parent size unless layoutParams
        // was set earlier.
        if (display != resizeTextureView.getParent()) {
            removeDisPlay();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            display.addView(resizeTextureView, 0, layoutParams);
        }
        // No listener is installed while a texture is still waiting for start.
        if(surfaceTexture == null) {
            resizeTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
                    try {
                        // A playing player gets the new surface at once; otherwise the texture
                        // waits in surfaceTexture for start.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.setSurface(new Surface(surfaceTexture));
                            autoPlay = false;
                        } else {
                            // keep the texture until playback starts
                            setSurfaceTexture(TextureVideoPlayer.this, surfaceTexture);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    // Each callback is passed on to surfaceTextureListener when one is set.
                    if (surfaceTextureListener != null) {
                        surfaceTextureListener.onSurfaceTextureAvailable(surfaceTexture, i, i2);
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    if (surfaceTextureListener != null) {
                        surfaceTextureListener.onSurfaceTextureDestroyed(surfaceTexture);
                    }
                    // Returning false means the TextureView does not release the SurfaceTexture
                    // itself.
                    return false;
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
                    if (surfaceTextureListener != null) {
                        surfaceTextureListener.onSurfaceTextureSizeChanged(surfaceTexture, i, i2);
                    }
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                    if (surfaceTextureListener != null) {
                        surfaceTextureListener.onSurfaceTextureUpdated(surfaceTexture);
                    }
                }
            });
        }
    }

    public Bitmap getFrameBitmap(Bitmap bitmap) {
        if (this.resizeTextureView != null) {
            // Reuses the given bitmap through TextureView.getBitmap(Bitmap) instead of allocating
            // one.
            return this.resizeTextureView.getBitmap(bitmap);
        }
        return null;
    }

    public void setDataSource(@NonNull Context context, @NonNull Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // Stores the URI's path, not the whole URI; unlike the string version, failures here are
        // thrown to the caller.
        dataSource = uri.getPath();
        mediaPlayer.setDataSource(context, uri);
    }

    public boolean isSupportEffect() {
        return true;
    }
}
