/*
 * Carries an order's channel name, link, pay channel number and product id, plus a pageNode string
 * kept only in memory; every member is a plain field with a getter and setter that do no checks.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class OrderResponse implements Serializable {

    public String channelName;
    public String link;
    /**
     * Transient, so Java serialization skips it: a copy read back from a stream has pageNode null
     * until setPageNode is called.
     */
    public transient String pageNode;
    public int payChannel;
    public int productId;

    public String getChannelName() {
        return channelName;
    }

    public String getLink() {
        return link;
    }

    public String getPageNode() {
        return pageNode;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getProductId() {
        return productId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPageNode(String pageNode) {
        this.pageNode = pageNode;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
