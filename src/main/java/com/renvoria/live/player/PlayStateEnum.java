/*
 * The states a player moves through, from idle to playing or paused.
 */
package com.renvoria.live.player;

/**
 * Life cycle of a video player.
 */
public enum PlayStateEnum {
    STATE_IDLE,
    STATE_PREPARING,
    STATE_PREPARED,
    STATE_PLAYING,
    STATE_PAUSE
}
