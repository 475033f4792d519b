/*
 * Carries a single string from the reply, read through getResult. It is null when unset.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

/**
 * URL of the uploaded media file.
 */
public class UploadMediaResponse implements Serializable {
    public String result;

    public String getResult() {
        return result;
    }
}
