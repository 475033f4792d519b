/*
 * Carries a single string from the reply, read through getResult. It is null when unset.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

/**
 * URL to PUT the media file to.
 */
public class MediaUploadResponse implements Serializable {
    public String result;

    public String getResult() {
        return result;
    }
}
