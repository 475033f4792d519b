/*
 * Holds a request body: a list of Images entries, each pairing an int image id with the position
 * it should take. Every field is filled through setters after construction.
 */
package com.renvoria.live.data.source.http.request;

import java.io.Serializable;
import java.util.List;

/**
 * New order of the profile photos: each image id with its position.
 */
public class ImageOrderRequest implements Serializable {
    public List<Images> images;

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * the request.
     */
    public void setImages(List<Images> images) {
        this.images = images;
    }

    public static class Images implements Serializable {
        public int id;
        public int imageOrder;

        public void setId(int id) {
            this.id = id;
        }

        public void setImageOrder(int imageOrder) {
            this.imageOrder = imageOrder;
        }
    }
}
