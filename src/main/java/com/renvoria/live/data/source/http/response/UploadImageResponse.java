/*
 * Carries one int position from the reply. It is 0 when the field is missing.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

/**
 * The uploaded profile photo's position.
 */
public class UploadImageResponse implements Serializable {
    public int imageOrder;

    public int getImageOrder() {
        return imageOrder;
    }
}
