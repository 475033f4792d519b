/*
 * Wraps a list of ImageOrder items, each holding an id, an image string and an imageOrder number,
 * as the sample in the existing comments shows. Nothing here sorts the list by imageOrder, so
 * items keep the order they were added in.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;
import java.util.List;

public class ImageOrderResponse implements Serializable {
    /**
     * result : [{"id":1,"image":"http://xxxxxxxxx","imageOrder":1}]
     */

    public List<ImageOrder> result;

    public List<ImageOrder> getResult() {
        return result;
    }

    public void setResult(List<ImageOrder> result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so code outside ImageOrderResponse needs an enclosing instance to
     * create one, as in outer.new ImageOrder().
     */
    public class ImageOrder implements Serializable {
        public ImageOrder() {
        }

        /**
         * id : 1
         * image : http://xxxxxxxxx
         * imageOrder : 1
         */

        public int id;
        public String image;
        public int imageOrder;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getImageOrder() {
            return imageOrder;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageOrder(int imageOrder) {
            this.imageOrder = imageOrder;
        }
    }
}
