/*
 * Mutable serializable value that pairs a product id string with an integer pay channel; both
 * fields are public and can also be read or changed through getters and setters.
 */
package com.renvoria.live.module.pay.event;

import java.io.Serializable;

public class PayResultEvent implements Serializable {
    public int payChannel;
    public String productId;

    public PayResultEvent(String productId,int payChannel) {
        this.productId = productId;
        this.payChannel = payChannel;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getProductId() {
        return productId;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
