/*
 * Declares a single-method callback carrying the tapped gift's position, its
 * CommodityResponse.Data and the guide type.
 */
package unnamed;

import com.renvoria.live.data.source.http.response.CommodityResponse;

/**
 * Told when a suggested gift in the chat's gift guide is tapped: its position, the gift and the
 * guide's type.
 */
public interface GiftGuideCallback {
    void onGiftGuideClick(int position, CommodityResponse.Data data, int type);
}
