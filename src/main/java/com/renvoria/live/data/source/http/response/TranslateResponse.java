/*
 * Carries a single string from the reply, read through getResult. It is null when unset.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

/**
 * The translated text.
 */
public class TranslateResponse implements Serializable {
    public String result;

    public String getResult() {
        return result;
    }
}
