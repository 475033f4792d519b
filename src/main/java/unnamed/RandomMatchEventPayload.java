/*
 * A JSONObject filled with its three properties at construction. Because JSONObject.put removes
 * the key for a null value, a null gender leaves the gender key out.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The properties every random-match event carries: the gender chosen for matching, the user's
 * diamonds and which random match of the user this is.
 */
public class RandomMatchEventPayload extends JSONObject {
    public RandomMatchEventPayload(String gender, long diamond, int matchIndex) throws JSONException {
        put("gender", gender);
        put("diamond", diamond);
        put("match_index", matchIndex);
    }
}
