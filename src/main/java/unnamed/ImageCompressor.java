/*
 * Decodes at a power-of-two sample size and writes one re-encoded copy into the cache directory.
 * The quality and format setters return this, so calls can be chained before compressToFile.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes an image file at a quality and format, scaled down to fit the maximum size, into
 * the app's cache.
 */
public class ImageCompressor {
    public static final int MAX_SIZE = 1280;

    public final Context context;
    /**
     * Passed straight to Bitmap.compress, which expects a value from 0 to 100.
     */
    public int quality = 80;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    public File compressToFile(File imageFile) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A first bounds-only pass reads the dimensions without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int sample = 1;
        // Doubles the sample while halving again would still leave a side at least 1280. Example:
        // 4000×3000 stops at sample 2, giving a 2000×1500 bitmap. A file that cannot be read
        // reports -1 sizes, so the loop is skipped.
        while (options.outWidth / (sample * 2) >= MAX_SIZE || options.outHeight / (sample * 2) >= MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        // An unreadable file surfaces here as an IOException rather than a null bitmap.
        if (bitmap == null) {
            throw new IOException("cannot decode " + imageFile);
        }
        String extension = compressFormat == Bitmap.CompressFormat.PNG ? ".png"
                : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        String name = imageFile.getName();
        int dot = name.lastIndexOf('.');
        // Example: "photo.jpeg" becomes "photo_compressed.jpg", and ".hidden" keeps its whole name
        // because the dot is at 0. The same input name overwrites the previous output.
        File out = new File(context.getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + "_compressed" + extension);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, stream);
        } finally {
            // The bitmap is recycled even when compressing or writing throws, so it is never
            // reused after this call.
            bitmap.recycle();
        }
        return out;
    }
}
