package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

/**
 * A reply whose data carries nothing.
 */
public class EmptyResponse implements Serializable {
}
