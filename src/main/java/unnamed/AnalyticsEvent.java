/*
 * Builds the property set of a video-call event in its constructor, storing each argument under a
 * fixed snake_case key; a JSONException from put reaches the caller.
 */
package unnamed;

import org.json.JSONException;

/**
 * The properties every video-call event carries: the other user, the caller's diamonds, where
 * the call started and its price.
 */
public class AnalyticsEvent extends EventProperties {
    public AnalyticsEvent(String toUid, String toUserType, long diamond, String from, String profileFrom,
                          long callPrice, long priceType) throws JSONException {
        put("to_uid", toUid);
        put("user_type", toUserType);
        put("diamond", diamond);
        put("from", from);
        put("profile_from", profileFrom);
        put("call_price", callPrice);
        put("price_type", priceType);
    }
}
