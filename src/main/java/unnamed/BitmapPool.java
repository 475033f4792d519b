/*
 * Static helpers over Glide's shared bitmap pool, which is looked up afresh through the
 * application context on every call.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * Reuse of bitmaps through the image loader's pool: getBitmap gives a bitmap of that size and
 * config (a pooled one when there is one), putBitmap hands one back for reuse.
 */
public class BitmapPool {
    public static com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool() {
        return Glide.get(AppContextHolder.getInstance().getContext()).getBitmapPool();
    }

    public static Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        // A width or height below 1 is raised to 1, because a bitmap needs a positive size; for
        // example, a request for 0x200 asks for 1x200.
        return pool().get(Math.max(width, 1), Math.max(height, 1), config);
    }

    public static void putBitmap(Bitmap bitmap) {
        // Null or recycled bitmaps are never put into the pool, because they could not be reused.
        if (bitmap != null && !bitmap.isRecycled()) {
            pool().put(bitmap);
        }
    }

    public static void clearMemory() {
        pool().clearMemory();
    }
}
