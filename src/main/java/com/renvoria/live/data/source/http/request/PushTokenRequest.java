/*
 * Wraps a list of Data entries, each a token string with the int push channel it belongs to, so
 * that all tokens go out in one request.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;
import java.util.List;

/**
 * The device's push tokens, each with the push channel type it belongs to.
 */
public class PushTokenRequest implements Serializable {
    public List<Data> tokens;

    public PushTokenRequest(List<Data> tokens) {
        this.tokens = tokens;
    }

    @Override
    public String toString() {
        // Builds its text from the list's toString, which calls Data.toString on each element. For
        // example, one entry gives PushTokenRequest{tokens=[Data{token='x', type=3}]}.
        return "PushTokenRequest{" + "tokens=" + tokens + '}';
    }

    public static class Data implements Serializable {
        public String token;
        public int type;

        public Data(String token, int type) {
            this.token = token;
            this.type = type;
        }

        @Override
        public String toString() {
            return "Data{" + "token='" + token + '\'' + ", type=" + type + '}';
        }
    }
}
