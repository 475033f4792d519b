/*
 * Pairs a url with a numeric item type that views can switch on; video entries also carry a play
 * position that can be changed. Because the class is Serializable, the progress travels with the
 * entity when the list is passed on.
 */
package com.renvoria.live.module.profile.detail;

import java.io.Serializable;

/**
 * One page of the profile media pager: an image (item type 0) or a video (item type 1). The list is
 * handed to FullProfileActivity as a Serializable extra.
 */
public abstract class ProfileUIEntity implements Serializable {
    public String url;

    public ProfileUIEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Image returns 0 and Video returns 1. Any new subclass needs a value of its own.
     */
    public abstract int getItemType();

    public static class Image extends ProfileUIEntity {
        public Image(String url) {
            super(url);
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * progress is the play position to resume from; -1 means start from the beginning.
     */
    public static class Video extends ProfileUIEntity {
        /**
         * This field is mutable and serialized with the entity, so a position set before the list
         * is passed on goes along with it.
         */
        public int progress = -1;

        public Video(String url) {
            super(url);
        }

        @Override
        public int getItemType() {
            return 1;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
