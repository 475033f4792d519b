/*
 * Answers file questions by path. isFileExists rejects empty paths, and getFileCount adds up file
 * lengths recursively. getRealPathFromURI resolves a Uri in three stages and returns at the first
 * that yields a path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: existence, size on disk, and the local path behind a content URI.
 */
public class FileUtils {
    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Bytes taken by a file, or by everything under a folder.
     */
    public static long getFileCount(String path) {
        return TextUtils.isEmpty(path) ? 0 : getFileCount(new File(path));
    }

    public static long getFileCount(File file) {
        // A missing path or a null file counts as 0 bytes rather than failing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder, which then counts as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileCount(child);
            }
        }
        return size;
    }

    /**
     * The file path of a URI: a file URI's own path, a media item's stored path, or else a copy
     * of the content in the app's cache. Null when the content cannot be read.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File URIs need no resolver; their path is returned as is, without checking that it
        // exists.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // Asks the provider for the media DATA column; a provider without it, or a failed query,
        // is logged and falls through to the copy below.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // The stored path is only used when a file is actually there, so stale entries
                // also fall through to copying.
                if (index >= 0 && isFileExists(cursor.getString(index))) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // The timestamp in the name gives each copy its own file in the cache folder; copies are
        // not removed here.
        File copy = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }
}
