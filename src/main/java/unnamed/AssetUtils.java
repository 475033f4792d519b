/*
 * Wraps a Uri and builds one that points at a packaged asset.
 */
package unnamed;

import android.net.Uri;

/**
 * An image source for the zoomable image views: an image packaged in the app's assets.
 */
public class AssetUtils {
    public static final String ASSET_PREFIX = "file:///android_asset/";

    public final Uri uri;

    public AssetUtils(Uri uri) {
        this.uri = uri;
    }

    public static AssetUtils asset(String assetName) {
        return new AssetUtils(Uri.parse(ASSET_PREFIX + assetName));
    }
}
