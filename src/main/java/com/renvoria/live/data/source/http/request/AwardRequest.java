/*
 * Carries the two values sent to claim an award: a string code and a long id. Both are set by the
 * constructor and stay public.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

/**
 * Claims the award with the given code and config id.
 */
public class AwardRequest implements Serializable {
    public String code;
    public long id;

    public AwardRequest(String code, long id) {
        this.code = code;
        this.id = id;
    }
}
