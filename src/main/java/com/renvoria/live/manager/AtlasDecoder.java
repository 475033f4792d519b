/*
 * Returns a picture from a zip archive in the assets, preferring a copy in the cache folder when
 * that copy decodes. On a cache miss it streams the archive entry by entry until the name matches
 * and decodes that entry straight from the zip stream. A successful decode is then written back
 * through saveCache. One shared instance is handed out by get.
 */
package com.renvoria.live.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.common.architecture.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads single images out of an image atlas: a zip archive in the assets holding many small
 * pictures. A decoded picture is kept in the cache folder in the given format, so the archive is
 * read only once per picture.
 */
public class AtlasDecoder {

    private static final AtlasDecoder INSTANCE = new AtlasDecoder();

    public static AtlasDecoder get() {
        return INSTANCE;
    }

    /**
     * @param atlasPath asset path of the archive
     * @param name      entry name inside the archive
     * @param format    format of the cached copy
     * @return the picture, or null when the archive or entry is missing
     */
    public Bitmap loadBitmap(String atlasPath, String name, Bitmap.CompressFormat format) {
        // Slashes in the asset path become underscores so the cache name is one flat file under
        // cache/atlas. For example, atlas path "gift/a.zip" and name "b.png" give
        // atlas/gift_a.zip_b.png.
        File cacheFile = new File(BaseApplication.getInstance().getCacheDir(),
                "atlas/" + atlasPath.replace('/', '_') + "_" + name);
        if (cacheFile.exists()) {
            Bitmap cached = BitmapFactory.decodeFile(cacheFile.getPath());
            // A cached file that no longer decodes is not fatal: the picture is read from the
            // archive again and the cache file rewritten.
            if (cached != null) {
                return cached;
            }
        }
        try (InputStream in = BaseApplication.getInstance().getAssets().open(atlasPath);
             ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (name.equals(entry.getName())) {
                    // ZipInputStream ends reads at the end of the current entry, so decodeStream
                    // sees only this picture.
                    Bitmap bitmap = BitmapFactory.decodeStream(zip);
                    if (bitmap != null) {
                        saveCache(cacheFile, bitmap, format);
                    }
                    return bitmap;
                }
            }
        } catch (Exception ignored) {
            // Missing atlas: no picture.
        }
        return null;
    }

    private void saveCache(File file, Bitmap bitmap, Bitmap.CompressFormat format) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 matters only for lossy formats such as JPEG. A failed write deletes the
            // file so no partial copy is left.
            bitmap.compress(format, 90, out);
        } catch (Exception ignored) {
            file.delete();
        }
    }
}
