/*
 * Request states: IDLE before start, RUNNING while in flight, then SUCCESS or a failure state.
 */
package com.renvoria.live.constants;

/**
 * State of a load request. FAIL is the state of a match request that ended without a result.
 */
public enum LoadStatus {
    IDLE,
    RUNNING,
    SUCCESS,
    FAILURE,
    FAIL
}
