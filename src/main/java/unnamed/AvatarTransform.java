/*
 * A Glide bitmap transformation that delegates entirely to centre-crop. Every instance behaves the
 * same, so equality, hash and cache key all come from one fixed id, and Glide treats any two
 * instances as the same transformation and shares their cached results.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation for avatar images: scales the picture to fill the target size and crops
 * the overflow around the centre, so a face photo of any aspect fills a square avatar view.
 */
public class AvatarTransform extends BitmapTransformation {
    private static final String ID = "unnamed.AvatarTransform";
    /**
     * Encoded once, so updateDiskCacheKey need not encode the id again on every load.
     */
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    public AvatarTransform() {
    }

    /**
     * The context is ignored; this constructor only matches the no-argument one.
     */
    public AvatarTransform(Context context) {
        this();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any AvatarTransform equals any other, which agrees with hashCode returning the same
        // value for all.
        return o instanceof AvatarTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the id goes into the disk cache key; any setting added to this class would have to
        // be fed in here too, or crops made with different settings would be served from the same
        // cache entry.
        messageDigest.update(ID_BYTES);
    }
}
