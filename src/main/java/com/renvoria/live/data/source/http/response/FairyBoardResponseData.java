/*
 * Holds one page of board entries: the page number, the page count, the page size and a list of
 * FairyBoardResponse records. Each record is a flat, Serializable set of user and video fields.
 * Every accessor only reads or writes its field. The single renamed pair maps the accessor name
 * price onto the field boardVideoPrice, so code using the accessors and code using the field name
 * refer to the same value under different names.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class FairyBoardResponseData implements Serializable {

    /**
     * current, pages and size are ints that stay 0 when never assigned, so 0 cannot be told apart
     * from a missing value.
     */
    public int current;

    /**
     * Stays null until assigned, so an empty page may appear as null rather than as an empty list.
     */
    public ArrayList<FairyBoardResponse> records;

    public int pages;

    public int size;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<FairyBoardResponse> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<FairyBoardResponse> records) {
        this.records = records;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Prints current, records and pages; size is not part of the output.
     */
    @Override
    public String toString() {
        return "FairyBoardResponseData{" +
                "current=" + current +
                ", records=" + records +
                ", pages=" + pages +
                '}';
    }

    /**
     * One board entry; it implements Serializable itself and does not inherit any user fields, so
     * all its data is declared below.
     */
    public static class FairyBoardResponse implements Serializable {

        public String birthday;

        public String avatar;

        public String country;

        public int gender;

        public String mediaType;

        public String timeZone;

        public String translateLanguage;

        /**
         * uid is a long here, while some sibling response types in this package use an int uid.
         */
        public long uid;

        public int userType;

        public String username;

        public String videoCoverUrl;

        public String videoUrl;

        /**
         * Read and written through getPrice and setPrice, not through accessors named after the
         * field.
         */
        public int boardVideoPrice;

        public int onlineStatus;

        public String anchorGroup;

        public String getAnchorGroup() {
            return anchorGroup;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCountry() {
            return country;
        }

        public int getGender() {
            return gender;
        }

        public String getMediaType() {
            return mediaType;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        /**
         * Returns boardVideoPrice; for example, after setPrice(30) this returns 30, and the field
         * boardVideoPrice also holds 30.
         */
        public int getPrice() {
            return boardVideoPrice;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getTranslateLanguage() {
            return translateLanguage;
        }

        public long getUid() {
            return uid;
        }

        public int getUserType() {
            return userType;
        }

        public String getUsername() {
            return username;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setAnchorGroup(String anchorGroup) {
            this.anchorGroup = anchorGroup;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        /**
         * Writes into boardVideoPrice, which is the only price field in this class.
         */
        public void setPrice(int boardVideoPrice) {
            this.boardVideoPrice = boardVideoPrice;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setTranslateLanguage(String translateLanguage) {
            this.translateLanguage = translateLanguage;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Labels the price with the field name boardVideoPrice rather than the accessor name
         * price, and quotes each string field.
         */
        @Override
        public String toString() {
            return "FairyBoardResponse{" +
                    "birthday='" + birthday + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", country='" + country + '\'' +
                    ", gender=" + gender +
                    ", mediaType='" + mediaType + '\'' +
                    ", timeZone='" + timeZone + '\'' +
                    ", translateLanguage='" + translateLanguage + '\'' +
                    ", uid=" + uid +
                    ", userType=" + userType +
                    ", username='" + username + '\'' +
                    ", videoCoverUrl='" + videoCoverUrl + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", boardVideoPrice=" + boardVideoPrice +
                    ", onlineStatus=" + onlineStatus +
                    ", anchorGroup='" + anchorGroup + '\'' +
                    '}';
        }
    }
}
