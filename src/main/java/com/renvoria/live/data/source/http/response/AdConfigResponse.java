/*
 * Holds one boolean from the reply, read through isResult. It stays false unless the field is set.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

/**
 * Whether a diamond reward offer is available now.
 */
public class AdConfigResponse implements Serializable {
    public boolean result;

    public boolean isResult() {
        return result;
    }
}
