package unnamed;

import org.json.JSONObject;

/**
 * Properties of one tracked event.
 */
public class EventProperties extends JSONObject {
}
