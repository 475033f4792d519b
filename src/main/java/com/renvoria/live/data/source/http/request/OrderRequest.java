/*
 * Mutable pair of an int product id and a source string, filled through setters after the no-arg
 * constructor; productId is 0 and source is null until set.
 */
package com.renvoria.live.data.source.http.request;

public class OrderRequest {

    public int productId;

    public String source;

    public int getProductId() {
        return productId;
    }

    public String getSource() {
        return source;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
