/*
 * Wraps one TextureVideoPlayer, created on the application context at construction, and adds URL
 * tracking and lifecycle gating. startPlayVideo reuses the current source when the same URL is
 * paused or prepared. Otherwise it resets the player and prepares the new URL, by default through
 * the view model's cache proxy URL. activityResume sets resumed and activityPause clears it, and
 * resume() restarts playback only while it is set, so resume() does nothing while the activity is
 * paused. Most other methods forward straight to the player.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.ViewGroup;

import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.AppViewModel;
import com.renvoria.live.player.PlayStateEnum;
import com.renvoria.live.player.ScaleType;
import com.renvoria.live.ui.widget.AppTextureView;

public class VideoPlayer2
{
    public static final String TAG = "vb2";

    public AppViewModel appViewModel;
    public TextureVideoPlayer player;
    /**
     * Original URL as passed in, not the proxy URL. Later calls compare against it to decide
     * whether the source can be reused.
     */
    public String currentUrl;
    /**
     * True between activityResume and activityPause, and checked by resume().
     */
    public boolean resumed;

    public VideoPlayer2()
    {
        // The application-level view model supplies the cache proxy URLs used in startPlayVideo.
        appViewModel = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        initMediaPlayer();
    }


    private void initMediaPlayer()
    {
        // Built on the application context, so the player does not depend on any one activity.
        player = new TextureVideoPlayer(VideoChatApp.get());
        player.setNeedVideoView(true);
    }

    public void activityPause()
    {
        resumed = false;
        pause();
    }


    public void activityResume()
    {
        activityResume(true);
    }

    public int getCurrentPosition()
    {
        return player.getCurrentPosition();
    }

    public int getDuration()
    {
        return player.getDuration();
    }

    public Bitmap getFrameBitmap()
    {
        return player.getFrameBitmap();
    }

    public PlayStateEnum getPlayState()
    {
        return player.getPlayState();
    }

    public AppTextureView getTextureView()
    {
        return player.getAppTextureView();
    }

    public void mute()
    {
        player.mute();
    }

    public void pause()
    {
        player.pause();
    }

    /**
     * Preparing stops, playing pauses and paused restarts. Any other state, such as idle after a
     * reset, restarts currentUrl in the player's current display through the cache proxy.
     */
    public void playPause()
    {
        if (player.getPlayState() == PlayStateEnum.STATE_PREPARING)
        {
            player.stop();
        } else if (player.getPlayState() == PlayStateEnum.STATE_PLAYING)
        {
            player.pause();
        } else if (player.getPlayState() == PlayStateEnum.STATE_PAUSE)
        {
            player.start();
        } else
        {
            startPlayVideo(player.getDisPlay(), currentUrl);
        }
    }

    /**
     * Pauses, then resets, then releases. The player must not be used after this.
     */
    public void release()
    {
        pause();
        resetMediaPlayer();
        player.release();
    }

    public void resetMediaPlayer()
    {
        player.reset();
    }

    public void resume()
    {
        // Without a preceding activityResume this is a no-op, so callbacks arriving while the
        // activity is paused cannot restart playback.
        if (resumed)
        {
            player.start();
            player.getPlayState();
        }
    }

    public void seekTo(int i)
    {
        player.seekTo(i);
    }

    public void setLooping(boolean z)
    {
        player.setLooping(z);
    }

    public void setOnCompletionListener(VideoPlayer.OnCompletionListener onCompletionListener)
    {
        player.setOnCompletionListener(onCompletionListener);
    }

    public void setOnErrorListener(VideoPlayer.OnErrorListener onErrorListener)
    {
        player.setOnErrorListener(onErrorListener);
    }

    public void setOnPauseListener(VideoPlayer.OnPauseListener onPauseListener)
    {
        player.setOnPauseListener(onPauseListener);
    }

    public void setOnPlayStartListener(VideoPlayer.OnPlayStartListener onPlayStartListener)
    {
        player.setOnPlayStartListener(onPlayStartListener);
    }

    public void setOnPreparedListener(VideoPlayer.OnPreparedListener onPreparedListener)
    {
        player.setOnPreparedListener(onPreparedListener);
    }

    public void setScaleType(ScaleType scaleType)
    {
        player.setScaleType(scaleType);
    }

    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener surfaceTextureListener)
    {
        player.setSurfaceTextureListener(surfaceTextureListener);
    }

    public void start()
    {
        player.start();
    }

    public void startPlayVideo(ViewGroup viewGroup, String str)
    {
        startPlayVideo(viewGroup, str, true);
    }

    public void unMute()
    {
        player.unMute();
    }

    /**
     * Always marks the activity as resumed. Passing false defers restarting until a later resume()
     * call.
     */
    public void activityResume(boolean z)
    {
        resumed = true;
        if (z)
        {
            resume();
        }
    }

    public Bitmap getFrameBitmap(Bitmap bitmap)
    {
        return player.getFrameBitmap(bitmap);
    }

    public void startPlayVideo(ViewGroup viewGroup, String str, boolean z)
    {
        LogUtils.i(TAG, "startPlayVideo videoUrl:" + str);
        // Reuse needs the same URL and a paused or prepared state. TextUtils.equals treats two
        // nulls as equal. For example, the same URL while STATE_PLAYING falls to the else branch
        // and is reloaded from scratch.
        if (TextUtils.equals(currentUrl, str) && ((player.getPlayState() == PlayStateEnum.STATE_PAUSE || player.getPlayState() == PlayStateEnum.STATE_PREPARED)))
        {
            player.setDisplay(viewGroup, true);
            resume();
        } else
        {
            // Reset before changing the source, because a player that already has a source cannot
            // take another.
            resetMediaPlayer();
            currentUrl = str;
            player.setDisplay(viewGroup);
            if (z)
            {
                // When z is true, playback goes through the proxy URL, while currentUrl keeps the
                // original for later comparisons.
                player.setDataSource(appViewModel.getCacheProxyUrl(currentUrl));
            } else
            {
                player.setDataSource(currentUrl);
            }
            // Replaces any earlier publish listener with one that does nothing.
            player.setOnPublishListener(new VideoPlayer.OnPublishListener()
            {
                @Override
                public void onPublish(int i)
                {

                }
            });
            // Returns before preparation finishes. While it is preparing, playPause stops rather
            // than pauses.
            player.prepareAsync();
        }
    }
}
