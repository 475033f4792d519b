/*
 * The contract for a blur backend: prepare once for a buffer and radius, reporting success, then
 * blur, then release.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A blur implementation: prepare for a buffer of a size, blur src into dest, release.
 */
public interface BlurEngine {
    boolean prepare(Context context, Bitmap buffer, float radius);

    void blur(Bitmap src, Bitmap dest);

    void release();
}
