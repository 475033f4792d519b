/*
 * Extends the Apache SetCookie contract with setters for ports, a comment URL and a discard flag.
 */
package unnamed;

import org.apache.http.cookie.SetCookie;

public interface ExtendedCookie extends SetCookie {
    void setPorts(int[] ports);

    void setCommentURL(String commentUrl);

    void setDiscard(boolean discard);
}
