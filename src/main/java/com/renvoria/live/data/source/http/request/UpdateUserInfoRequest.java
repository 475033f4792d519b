/*
 * Collects optional profile changes through a fluent Builder and turns them into JSON with Gson.
 * Each setter writes straight into one shared request object, so a field stays null unless its
 * setter ran.
 */
package com.renvoria.live.data.source.http.request;

import com.google.gson.Gson;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Profile fields to change; fields left null are not sent. toString gives the JSON body.
 */
public class UpdateUserInfoRequest implements Serializable {
    public String name;
    public String introduce;
    public String language;
    public UserInfoEntity.Language translateLanguage;
    public ArrayList<UserInfoEntity.Language> adeptLanguages;

    @Override
    public String toString() {
        // Makes a new Gson with default settings on every call. That default setting is what
        // leaves null fields out of the output.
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

        public Builder setLanguage(String language) {
            request.language = language;
            return this;
        }

        public Builder setTranslateLanguage(UserInfoEntity.Language translateLanguage) {
            request.translateLanguage = translateLanguage;
            return this;
        }

        /**
         * Stores the list as passed; it is not copied, so later edits to it change the request.
         */
        public Builder setAdeptLanguages(ArrayList<UserInfoEntity.Language> adeptLanguages) {
            request.adeptLanguages = adeptLanguages;
            return this;
        }

        /**
         * Returns the builder's single instance, not a copy. Setters called after build therefore
         * still change the request already returned.
         */
        public UpdateUserInfoRequest build() {
            return request;
        }
    }
}
