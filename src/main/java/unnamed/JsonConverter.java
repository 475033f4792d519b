/*
 * Holds one Gson instance for all conversions.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson wrapper: objects to JSON text and back.
 */
public class JsonConverter {

    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    /**
     * Taking a Type rather than a Class lets callers ask for generic types such as a List of
     * items.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
