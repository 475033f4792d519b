/*
 * Carries the reply's list of template strings. getResult returns that same list, and it is null
 * when unset.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Message templates in the requested language.
 */
public class TemplateResponse implements Serializable {
    public ArrayList<String> result;

    public ArrayList<String> getResult() {
        return result;
    }
}
