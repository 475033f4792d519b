/*
 * A single-method factory that produces an instance of T each time create is called.
 */
package com.renvoria.live.data.source.http.service;

public interface ServiceFactory<T> {
    T create();
}
