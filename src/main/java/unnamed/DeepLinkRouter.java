/*
 * The overloads add an optional referrer uid and an ignoreDirect flag; implementers return true
 * only when they handled the url.
 */
package unnamed;

import android.content.Context;

/**
 * Opens the page an in-app link names; answers whether the link was handled.
 */
public interface DeepLinkRouter {
    boolean handleMessage(Context context, String url);

    boolean handleMessage(Context context, String url, String referrerUid);

    boolean handleMessage(Context context, String url, String referrerUid, boolean ignoreDirect);
}
