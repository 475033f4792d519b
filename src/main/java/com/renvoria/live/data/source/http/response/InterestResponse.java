package com.renvoria.live.data.source.http.response;

import java.io.Serializable;

/**
 * Interest tags the server offers.
 */
public class InterestResponse implements Serializable {
}
