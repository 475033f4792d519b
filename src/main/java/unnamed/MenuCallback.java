/*
 * Three no-argument callbacks, one per input-bar button: emoji, GIF and camera switch.
 */
package unnamed;

/**
 * Menu taps of the live-call input bar.
 */
public interface MenuCallback {
    void onClickMenuEmoji();

    void onClickMenuGif();

    void onClickSwitchCamera();
}
