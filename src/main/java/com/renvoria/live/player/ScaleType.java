/*
 * Only these two ways of fitting a frame are offered.
 */
package com.renvoria.live.player;

/**
 * How a video frame is fitted into its view: FIT_CENTER shows the whole frame, CENTER_CROP fills
 * the view and crops what overflows.
 */
public enum ScaleType {
    FIT_CENTER,
    CENTER_CROP
}
