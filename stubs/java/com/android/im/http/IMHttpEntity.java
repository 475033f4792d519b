/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.http;

/** Result of an upload the IM module asked the app to make: wraps the uploaded item. */
public class IMHttpEntity<T> {
    public T data;

    public IMHttpEntity(T data) {
        this.data = data;
    }
}
