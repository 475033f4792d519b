package unnamed;

/**
 * Every callback of the chat input bar in one type, for InputView.setAllCallback.
 */
public interface InputCallbacks extends InputCallback, MenuClickListener, MsgAnswerClickListener, SendGifCallback {
}
