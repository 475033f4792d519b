/*
 * Captures a view as a bitmap by enabling and building its drawing cache, then returning the
 * cached image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

public class ViewScreenshot {
    public static Bitmap screenshot(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        view.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
        return view.getDrawingCache();
    }
}
