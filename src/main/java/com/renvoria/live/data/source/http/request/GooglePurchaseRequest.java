/*
 * Mutable holder for a receipt, its signature, an int product id and a source string, filled
 * through setters or the public fields after the no-arg constructor. Unlike most request types
 * here, it is not Serializable and has no toString.
 */
package com.renvoria.live.data.source.http.request;

public class GooglePurchaseRequest {

    public String receipt;

    public String signature;

    /**
     * Stays 0 until setProductId or the field assigns it.
     */
    public int productId;

    public String source;

    public int getProductId() {
        return productId;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getSignature() {
        return signature;
    }

    public String getSource() {
        return source;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
