/*
 * Wraps a list of item entries. Each entry is a Data record with an id, name, image, optional
 * animation, several int codes, a voice flag and a label. The outer class only exposes the list,
 * while Data adds one derived check, isLiveGift, on top of its plain bean accessors.
 */
package com.renvoria.live.data.source.http.response;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class CommodityResponse implements Serializable {
    /**
     * result is null until set, so callers must check it before iterating.
     */
    public ArrayList<Data> result;

    public ArrayList<Data> getResult() {
        return result;
    }

    public void setResult(ArrayList<Data> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Printing the list delegates to ArrayList, which calls Data.toString on each entry.
        return "GiftResponse{" +
                "result=" + result +
                '}';
    }

    /**
     * Static, so each entry can be created and serialized on its own without an enclosing
     * CommodityResponse.
     */
    public static class Data implements Serializable {

        public String animation;
        public int id;
        public String image;
        public String name;
        public int type;
        public int value;
        public int kind;
        /**
         * voice follows the boolean bean pattern, so its getter is isVoice rather than getVoice.
         */
        public boolean voice;
        public int source;
        public int callType;
        public String label;

        public String getAnimation() {
            return animation;
        }

        public int getCallType() {
            return callType;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getKind() {
            return kind;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public int getSource() {
            return source;
        }

        public int getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        /**
         * TextUtils.isEmpty is true for null or length 0, so an animation of null or "" gives
         * false while " " gives true. Because it is an Android call, this method needs the
         * framework or a stub in plain JVM tests.
         */
        public boolean isLiveGift() {
            return !TextUtils.isEmpty(animation);
        }

        public boolean isVoice() {
            return voice;
        }

        public void setAnimation(String animation) {
            this.animation = animation;
        }

        public void setCallType(int callType) {
            this.callType = callType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setVoice(boolean voice) {
            this.voice = voice;
        }

        /**
         * label is printed without quotes, while the other string fields are quoted.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "animation='" + animation + '\'' +
                    ", id=" + id +
                    ", image='" + image + '\'' +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", value=" + value +
                    ", kind=" + kind +
                    ", voice=" + voice +
                    ", source=" + source +
                    ", callType=" + callType +
                    ", label=" + label +
                    '}';
        }
    }
}
