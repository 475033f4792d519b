package com.renvoria.live.data.source.http.request;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Profile fields to change; fields left null are not sent. toString gives the JSON body.
 */
public class UpdateUserInfoRequest implements Serializable {
    public String name;
    public String introduce;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class Builder {
        private final UpdateUserInfoRequest request = new UpdateUserInfoRequest();

        public Builder setName(String name) {
            request.name = name;
            return this;
        }

        public Builder setIntroduce(String introduce) {
            request.introduce = introduce;
            return this;
        }

        public UpdateUserInfoRequest build() {
            return request;
        }
    }
}
