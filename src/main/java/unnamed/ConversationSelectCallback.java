/*
 * selectAll is true when every row is selected and false when at least one is not.
 */
package unnamed;

/**
 * The conversation list tells whether all its rows are now selected in edit mode.
 */
public interface ConversationSelectCallback {
    void onSelectAllOrNot(boolean selectAll);
}
