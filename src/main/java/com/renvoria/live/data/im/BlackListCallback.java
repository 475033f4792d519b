/*
 * Declares a single callback that hands back a list of blocked user ids.
 */
package com.renvoria.live.data.im;

import java.util.List;

/**
 * Receives the uids of the users the signed-in user has blocked, as fetched for the IM module.
 */
public interface BlackListCallback {
    void onBlackListFetched(List<Long> blackList);
}
