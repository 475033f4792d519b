package unnamed;

import androidx.room.Embedded;

/**
 * A store SKU row as read with its purchases (Room relation result).
 */
public class SkuProductHolder {
    @Embedded
    public BillingSkuDetails skuDetails;
}
