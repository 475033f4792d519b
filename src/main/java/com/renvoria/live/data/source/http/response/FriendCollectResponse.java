package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

/**
 * Collect (favourite) status of one friend.
 */
public class FriendCollectResponse implements Serializable {
}
