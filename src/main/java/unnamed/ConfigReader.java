/*
 * fromContext copies the asset into one JSONObject, and getString walks it by slash-separated
 * keys, returning null at the first missing step.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the push service's config file packaged in the assets (agconnect-services.json): a value
 * is named by its path, e.g. "client/app_id". A missing file or value reads as null.
 */
public class ConfigReader {
    public static final String CONFIG_ASSET = "agconnect-services.json";

    public final JSONObject config;

    public ConfigReader(JSONObject config) {
        this.config = config;
    }

    public static ConfigReader fromContext(Context context) {
        JSONObject json = new JSONObject();
        // A missing asset or bad JSON is only logged and leaves json empty, so the reader is still
        // built and every lookup returns null.
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            json = new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return new ConfigReader(json);
    }

    public String getString(String path) {
        JSONObject node = config;
        String[] parts = path.split("/");
        // Every part but the last must name a nested object: "client/app_id" descends into
        // "client" and then reads "app_id". A missing or non-object step returns null.
        for (int i = 0; i < parts.length - 1; i++) {
            node = node.optJSONObject(parts[i]);
            if (node == null) {
                return null;
            }
        }
        // has separates an absent key (null) from a present one; optString turns a present
        // non-string value, such as a number, into its text.
        return node.has(parts[parts.length - 1]) ? node.optString(parts[parts.length - 1]) : null;
    }
}
