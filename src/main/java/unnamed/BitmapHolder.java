/*
 * Holds a bitmap and its loader; clearBitmap drops only the bitmap reference.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapHolder {

    public Bitmap bitmap;
    public BitmapLoader loader;

    public void clearBitmap() {
        bitmap = null;
    }

    public void reset() {

    }
}
