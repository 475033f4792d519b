/*
 * Builds a JSON object with two string properties, "from" and "relation", filled in at
 * construction.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The properties of a profile event: where the profile was opened from and the friend relation.
 */
public class EventParams extends JSONObject {
    public EventParams(String from, String relation) throws JSONException {
        put("from", from);
        put("relation", relation);
    }
}
