/*
 * Holds the ProfileVideoPreviewFragment it was made for. Because onClick is empty, the span only
 * marks the coin's range of text as clickable.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.renvoria.live.module.profile.detail.ProfileVideoPreviewFragment;

/**
 * Click span over the price coin icon of the video preview's text; like the same span of the dream
 * lover preview, a tap on the coin does nothing.
 */
public class PriceSpan extends ClickableSpan {

    public final ProfileVideoPreviewFragment fragment;

    public PriceSpan(ProfileVideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
    }
}
