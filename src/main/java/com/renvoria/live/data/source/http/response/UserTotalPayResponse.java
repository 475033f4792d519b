/*
 * Carries the total as a double, so amounts that are not exact binary fractions are approximate.
 * It is 0.0 when unset.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

/**
 * Total amount the user has paid.
 */
public class UserTotalPayResponse implements Serializable {
    public double amount;

    public double getAmount() {
        return amount;
    }
}
