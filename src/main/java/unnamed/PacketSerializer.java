/*
 * Flattens a container's package, app id and action name, plus the packet's id, type and extra
 * map, into one JSON object and encodes it as UTF-8 bytes.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Turns a packet container into the bytes handed to the push service (UTF-8 JSON).
 */
public class PacketSerializer {

    public static byte[] serialize(PushContainerFactory.Container container) {
        try {
            JSONObject json = new JSONObject();
            json.put("package", container.packageName);
            json.put("appId", container.appId);
            json.put("action", container.action.name());
            json.put("id", container.packet.id);
            json.put("type", container.packet.type);
            JSONObject extra = new JSONObject();
            // A null extra map still yields an empty "extra" object, so the key is always present.
            if (container.packet.extra != null) {
                for (Map.Entry<String, String> entry : container.packet.extra.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            json.put("extra", extra);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
