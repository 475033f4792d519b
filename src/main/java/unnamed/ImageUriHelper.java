/*
 * One static helper that registers a new JPEG in shared external images.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Makes the media-store entry a camera capture is written to.
 */
public class ImageUriHelper {
    public static Uri createImageUri(Context context) {
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps names distinct between captures. insert may return null
        // when the media store refuses the entry, and callers must handle that.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
