/* Stand-in for the maker's IM SDK (no registry serves it): written from the app's callers, called members only. */
package com.android.im.http.model;

/** An uploaded file (voice): the URL the server returned for it. */
public class IMFileBean {
    public String url;

    public IMFileBean(String url) {
        this.url = url;
    }
}
