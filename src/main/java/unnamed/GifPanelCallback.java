/*
 * Declares the four events a GIF panel reports to its host; only onSentGif carries data.
 */
package unnamed;

import com.renvoria.live.module.im.widget.input.gif.GifBean;

/**
 * Events of the GIF panel: back key, back and clear buttons, and a GIF chosen to send.
 */
public interface GifPanelCallback {
    void onBackPress();

    void onClickBack();

    void onClickClear();

    void onSentGif(GifBean bean);
}
