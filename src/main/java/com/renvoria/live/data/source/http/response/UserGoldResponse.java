/*
 * Holds a user's gold balance from a response; an unset value reads as 0.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

public class UserGoldResponse implements Serializable {

    public int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
