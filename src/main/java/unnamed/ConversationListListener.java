package unnamed;

/**
 * Implemented by screens that host the conversation list and follow its orientation.
 */
public interface ConversationListListener {
    /**
     * @return true, if the conversation list is resumed
     */
    boolean isConversationListResume();

    /**
     * Called with the new orientation when the view mode switches.
     */
    void onViewModeChanged(boolean isPortraitView);
}
