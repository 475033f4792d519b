package unnamed;

/**
 * Cookie that also carries ports, a comment URL and a discard flag.
 */
public interface ExtendedCookie extends MutableCookie {
    void setPorts(int[] ports);

    void setCommentURL(String commentUrl);

    void setDiscard(boolean discard);
}
