// Stand-in for Google Play Billing 3.x (com.android.billingclient.api), which no registry serves.
// A product's details, read from its JSON (productId, type, price, price_amount_micros,
// price_currency_code).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No equals or hashCode here; Play Billing's SkuDetails compares its JSON text.
 */
public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
