/*
 * Builds a request that is itself a JSONObject. The Builder collects keys in a HashMap, starting
 * with friendUid. build then copies every entry into a fresh CollectFriendRequest, which serves
 * directly as the JSON payload.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectFriendRequest extends JSONObject implements Serializable {

    public static class Builder {

        public HashMap<String,Object> params;

        public Builder(long friendUid) {
            params = new HashMap<>();
            // friendUid is stored as a boxed Long. collect and onlineNotification appear only if
            // their setters run, and a repeat call replaces the earlier value.
            params.put("friendUid",friendUid);
        }

        public Builder setCollect(int collect) {
            params.put("collect",collect);
            return this;
        }

        public Builder setOnlineNotification(int onlineNotification) {
            params.put("onlineNotification",onlineNotification);
            return this;
        }

        public CollectFriendRequest build() {
            CollectFriendRequest collectFriendRequest = new CollectFriendRequest();
            for (String key:params.keySet()){
                try {
                    collectFriendRequest.put(key,params.get(key));
                } catch (JSONException e) {
                    // A put that throws JSONException is printed and skipped, so build still
                    // returns an object that simply lacks that key.
                    e.printStackTrace();
                }
            }
            return collectFriendRequest;
        }

    }
}
