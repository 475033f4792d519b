/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.http.model;

/** An uploaded image: the URL the server returned for it. */
public class IMImageBean {
    public String url;

    public IMImageBean(String url) {
        this.url = url;
    }
}
