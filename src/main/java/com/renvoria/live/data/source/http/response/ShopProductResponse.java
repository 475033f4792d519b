/*
 * Wraps a list of ShopProductInfo entries as a response result; result stays null until set, and
 * toString prints each entry through its own toString.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;
import java.util.List;

public class ShopProductResponse implements Serializable {

    public List<ShopProductInfo> result;

    public List<ShopProductInfo> getResult() {
        return result;
    }

    public void setResult(List<ShopProductInfo> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CoinProductResponse{" +
                "result=" + result +
                '}';
    }
}
