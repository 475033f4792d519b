/*
 * Holds one page of profile entries as plain mutable data: a current value, a lockCount and a list
 * of DreamLoverResponse items. Each item adds media links, a score, a price and status flags to
 * the user fields it inherits from BaseUserInfoEntity. Every field is public and also has a getter
 * and setter that only read or write it, so nothing here checks, derives or orders anything. The
 * outer class is Serializable, and both toString methods build a readable dump of field values.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class DreamLoverResponseData implements Serializable {

    public int current;

    public int lockCount;

    /**
     * Starts as null until a setter or direct assignment fills it, so callers should check for
     * null before iterating.
     */
    public ArrayList<DreamLoverResponse> list;

    public int getCurrent() {
        return current;
    }

    public ArrayList<DreamLoverResponse> getList() {
        return list;
    }

    public int getLockCount() {
        return lockCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setList(ArrayList<DreamLoverResponse> list) {
        this.list = list;
    }

    public void setLockCount(int lockCount) {
        this.lockCount = lockCount;
    }

    @Override
    public String toString() {
        return "DreamLoverResponseData{" +
                "current=" + current +
                ", lockCount=" + lockCount +
                ", list=" + list +
                '}';
    }

    /**
     * One entry of the list; uid, name, avatar, country and the other user fields come from
     * BaseUserInfoEntity, and toString reads them directly as inherited fields.
     */
    public static class DreamLoverResponse extends BaseUserInfoEntity {
        public String gif;

        public String video;

        /**
         * A long, unlike the int fields beside it, so it holds values beyond the int range.
         */
        public long score;

        public int onlineStatus;

        /**
         * Stored exactly as assigned; no method here sets or reads it except its own accessors and
         * toString.
         */
        public boolean show;

        public boolean adTestAnim;

        public int price;

        public String translateLanguage;

        public String getGif() {
            return gif;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public int getPrice() {
            return price;
        }

        public long getScore() {
            return score;
        }

        public String getTranslateLanguage() {
            return translateLanguage;
        }

        public String getVideo() {
            return video;
        }

        public boolean isAdTestAnim() {
            return adTestAnim;
        }

        public boolean isShow() {
            return show;
        }

        public void setAdTestAnim(boolean adTestAnim) {
            this.adTestAnim = adTestAnim;
        }

        public void setGif(String gif) {
            this.gif = gif;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setScore(long score) {
            this.score = score;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setTranslateLanguage(String translateLanguage) {
            this.translateLanguage = translateLanguage;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Prints the entry's own fields except adTestAnim, then the inherited user fields. String
         * values are wrapped in single quotes, so a null string shows as 'null'.
         */
        @Override
        public String toString() {
            return "DreamLoverResponse{" +
                    "gif='" + gif + '\'' +
                    ", video='" + video + '\'' +
                    ", score=" + score +
                    ", onlineStatus=" + onlineStatus +
                    ", show=" + show +
                    ", price=" + price +
                    ", uid=" + uid +
                    ", appId='" + appId + '\'' +
                    ", version='" + version + '\'' +
                    ", platform=" + platform +
                    ", name='" + name + '\'' +
                    ", introduce='" + introduce + '\'' +
                    ", gender=" + gender +
                    ", city='" + city + '\'' +
                    ", country='" + country + '\'' +
                    ", language='" + language + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", userType=" + userType +
                    ", createTime='" + createTime + '\'' +
                    ", translateLanguage='" + translateLanguage + '\'' +
                    '}';
        }
    }
}
