package unnamed;

/**
 * The total of unread messages over all conversations changed; called on the main thread.
 */
public interface UnreadCountHandler {
    void onTotalUnreadCountChanged(int count);
}
