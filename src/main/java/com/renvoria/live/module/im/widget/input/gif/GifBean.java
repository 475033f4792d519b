/*
 * An immutable value, set once in the constructor and only read back through getters. Being
 * Serializable, it can be handed on whole, as InputGifPanel does when it passes a tapped GIF to
 * the callback.
 */
package com.renvoria.live.module.im.widget.input.gif;

import java.io.Serializable;

/**
 * One GIF of the GIF panel: where it is online, its size in pixels and its file size in bytes.
 */
public class GifBean implements Serializable {
    private final String url;
    private final int width;
    private final int height;
    private final long size;

    public GifBean(String url, int width, int height, long size) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }
}
