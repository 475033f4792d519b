// Stands in for the maker's video-player module (com.module.common): a TextureView that plays a looping
// video from a URI once its surface exists, telling the listener when the surface is ready.
package com.module.common.videoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import unnamed.VideoPlayer;

public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private VideoPlayer.OnProgressListener listener;
    private MediaPlayer player;
    private Surface surface;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setOnProgressListener(VideoPlayer.OnProgressListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(Uri uri) {
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), uri);
            player.setSurface(surface);
            player.setLooping(true);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (listener != null) {
            listener.onSurfaceCreated();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
