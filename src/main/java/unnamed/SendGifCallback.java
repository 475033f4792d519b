package unnamed;

import com.renvoria.live.module.im.widget.input.gif.GifBean;

/**
 * A gif picked in the input panel, to be sent.
 */
public interface SendGifCallback {
    void sendGif(GifBean gif);
}
