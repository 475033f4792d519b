/*
 * Wraps a list of banner entries. Each entry is a Data record with position and sort ints,
 * language, title, remark, an image, a jump link, and start and end times. The outer object only
 * exposes the list through its field or accessors. Data holds the per-banner values and does no
 * checking or filtering of its own, so date windows and ordering are left to callers.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerResponse implements Serializable {
    /**
     * result stays null when no list was set, so callers must check it before iterating.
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
        // ArrayList's toString calls each Data.toString, giving "BannerResponse{result=[Data{...},
        // Data{...}]}", or "result=null" when unset.
        return "BannerResponse{" +
                "result=" + result +
                '}';
    }

    /**
     * Static, so entries can be built and serialized without an outer BannerResponse; a non-static
     * inner class would hold a reference to one.
     */
    public static class Data implements Serializable {

        public int id;
        public int location;
        /**
         * sort is stored only; the list is not ordered by it here.
         */
        public int sort;
        public String remark;
        public String language;
        public String title;
        public String image;
        public String jumpLink;
        /**
         * startTime and endTime are raw strings, and no comparison against the current time
         * happens in this class.
         */
        public String startTime;
        public String endTime;

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public String getLanguage() {
            return language;
        }

        public int getLocation() {
            return location;
        }

        public String getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "id=" + id +
                    ", location=" + location +
                    ", sort=" + sort +
                    ", remark='" + remark + '\'' +
                    ", language='" + language + '\'' +
                    ", title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", jumpLink='" + jumpLink + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    '}';
        }
    }
}
