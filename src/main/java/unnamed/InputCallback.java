/*
 * Every method has an empty default, so an implementer overrides only the events it handles.
 */
package unnamed;

/**
 * Events of the chat input bar; each is optional.
 */
public interface InputCallback {
    default void onSendText(String text) {
    }

    default void onInputting(String text) {
    }

    default void onFocusChanged(boolean hasFocus) {
    }

    /**
     * Delivers the recorded file path and its length in seconds.
     */
    default void onSpeakFinished(String voiceFilePath, int seconds) {
    }

    default void onClickEmoji() {
    }
}
