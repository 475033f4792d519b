/*
 * Carries a single string id in a serializable request object; toString quotes it, so a null id
 * prints as id='null'.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;

public class AdConfigRequest implements Serializable {

    public String id;

    public AdConfigRequest(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "AdConfigRequest{" +
                "id='" + id + '\'' +
                '}';
    }
}
