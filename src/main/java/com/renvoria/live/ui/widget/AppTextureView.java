/*
 * Fans out surface callbacks. The constructor installs an internal dispatcher as the real
 * TextureView listener, and setSurfaceTextureListener is overridden to store a primary listener
 * instead of replacing the dispatcher. Each callback builds a fresh list with the primary listener
 * first, then the added listeners in the order they were added, and calls each one in turn.
 * Because the loop runs over a copy, a listener may add or remove listeners during a callback
 * without disturbing the dispatch.
 */
package com.renvoria.live.ui.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A TextureView that hands its surface events to any number of listeners: the one set with
 * setSurfaceTextureListener plus those added with addSurfaceTextureListener.
 */
public class AppTextureView extends TextureView {

    /**
     * Extra listeners, with no duplicates. They are kept apart from primaryListener, so setting a
     * new primary never drops them.
     */
    private final CopyOnWriteArrayList<SurfaceTextureListener> listeners = new CopyOnWriteArrayList<>();
    private SurfaceTextureListener primaryListener;

    private final SurfaceTextureListener dispatcher = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            for (SurfaceTextureListener l : all()) {
                l.onSurfaceTextureAvailable(surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            for (SurfaceTextureListener l : all()) {
                l.onSurfaceTextureSizeChanged(surface, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            // The texture is released only when every listener agrees.
            boolean release = true;
            for (SurfaceTextureListener l : all()) {
                // Uses the non-short-circuit &=, so every listener is called even after one
                // returns false. If the primary returns true and an added one returns false, the
                // result is false and the texture is not released by the view.
                release &= l.onSurfaceTextureDestroyed(surface);
            }
            return release;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            for (SurfaceTextureListener l : all()) {
                l.onSurfaceTextureUpdated(surface);
            }
        }
    };

    public AppTextureView(Context context) {
        this(context, null);
    }

    public AppTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly, because this class's own override only stores the primary
        // listener.
        super.setSurfaceTextureListener(dispatcher);
    }

    private java.util.List<SurfaceTextureListener> all() {
        // A new copy on every call, so the dispatch loops never iterate the live list.
        java.util.List<SurfaceTextureListener> all = new java.util.ArrayList<>(listeners);
        if (primaryListener != null) {
            all.add(0, primaryListener);
        }
        return all;
    }

    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        primaryListener = listener;
    }

    public void addSurfaceTextureListener(SurfaceTextureListener listener) {
        // Adding the same listener twice keeps one entry, so it is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSurfaceTextureListener(SurfaceTextureListener listener) {
        listeners.remove(listener);
    }
}
