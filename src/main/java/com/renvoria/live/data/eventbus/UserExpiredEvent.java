/*
 * Serializable holder for one int code; no fixed set of code values is defined here.
 */
package com.renvoria.live.data.eventbus;

import java.io.Serializable;

public class UserExpiredEvent implements Serializable {
    public int code;

    public UserExpiredEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
