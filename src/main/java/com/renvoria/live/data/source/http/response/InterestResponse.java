/*
 * Wraps the interest list from the reply. getInterests returns that same list, and it is null if
 * the field was never set.
 */
package com.renvoria.live.data.source.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Interest tags the server offers.
 */
public class InterestResponse implements Serializable {
    public List<UserInfoEntity.Interest> interests;

    public List<UserInfoEntity.Interest> getInterests() {
        return interests;
    }
}
