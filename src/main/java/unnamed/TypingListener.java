package unnamed;

/**
 * The peer of the open conversation is typing; called on the main thread.
 */
public interface TypingListener {
    void onTyping();
}
