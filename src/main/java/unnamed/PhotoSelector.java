/*
 * Fluent builder: from takes the activity, the option methods record settings, and forResult
 * launches a chooser over an image GET_CONTENT intent, optionally with a camera intent that saves
 * to a new file. The static obtainResult and obtainPathResult then read the returned Intent. They
 * rely on the static pendingCapture left by the last forResult, so a result must be read before
 * another selector is launched.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.common.architecture.base.BaseApplication;
import com.module.common.photocrop.filter.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Photo picker. Stands in for the picker library the app was built with (not available here): it
 * opens the system image picker, offering the camera too when capture is on, and reads the picked
 * images back from the result. The library's own gallery screen (thumbnail scale, image engine) and
 * its crop step are not part of the system picker, so those settings are accepted and not used.
 */
public final class PhotoSelector {

    /**
     * Static so the static result readers can find it. It is cleared on each forResult and set
     * only once the camera intent is built; like any static, it does not survive the process being
     * killed.
     */
    private static File pendingCapture;

    private final Activity activity;
    private Set<MimeType> mimeTypes;
    /**
     * Only compared with 1: any value above 1 turns on multiple selection.
     */
    private int maxSelectable = 1;
    private boolean capture;
    private CaptureStrategy captureStrategy;

    private PhotoSelector(Activity activity) {
        this.activity = activity;
    }

    public static PhotoSelector from(Activity activity) {
        return new PhotoSelector(activity);
    }

    public PhotoSelector choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public PhotoSelector maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public PhotoSelector thumbnailScale(float scale) {
        return this;
    }

    public PhotoSelector capture(boolean capture) {
        this.capture = capture;
        return this;
    }

    public PhotoSelector enableCrop(boolean enableCrop) {
        return this;
    }

    public PhotoSelector captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public PhotoSelector imageEngine(ImageLoader2 engine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            String[] names = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) {
                names[i++] = type.mimeTypeName;
            }
            pick.putExtra(Intent.EXTRA_MIME_TYPES, names);
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        // A chooser is needed so the camera intent can be offered beside the picker through
        // EXTRA_INITIAL_INTENTS.
        Intent chooser = Intent.createChooser(pick, null);
        pendingCapture = null;
        // The camera is offered only when capture is on and a CaptureStrategy supplies the
        // FileProvider authority and subdirectory.
        if (capture && captureStrategy != null) {
            try {
                // The app-specific external pictures directory, which needs no storage permission.
                File dir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), captureStrategy.directory);
                dir.mkdirs();
                // Millisecond timestamps keep successive capture files apart.
                File file = new File(dir, "capture_" + System.currentTimeMillis() + ".jpg");
                // getUriForFile throws IllegalArgumentException when the authority's configured
                // paths do not cover the file; the catch then launches the picker without the
                // camera.
                Uri output = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, output)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                // Set last, so pendingCapture names a file only when the camera option was
                // actually added.
                pendingCapture = file;
            } catch (RuntimeException e) {
                LogUtils.w("PhotoSelector", "camera not offered: " + e);
            }
        }
        activity.startActivityForResult(chooser, requestCode);
    }

    /**
     * The picked images' URIs, or the camera capture's when nothing was picked.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            // Multi-select results come as ClipData; a single pick may come only through getData.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // The camera writes to the file rather than returning data, so an empty result with a
        // non-empty file means a capture. Length 0, from a cancelled or never-opened camera or a
        // missing file, is ignored.
        if (uris.isEmpty() && pendingCapture != null && pendingCapture.length() > 0) {
            uris.add(Uri.fromFile(pendingCapture));
        }
        return uris;
    }

    /**
     * Local file paths of the picked images; a picked content URI is first copied into the cache.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        Context context = BaseApplication.getInstance();
        for (Uri uri : obtainResult(data)) {
            // file: URIs, such as the capture, are used as they are; content URIs have no readable
            // path and must be copied.
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            // nanoTime keeps copies within one call distinct; the .jpg suffix is fixed whatever
            // the image type.
            File copy = new File(context.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                // openInputStream can return null; that URI is then skipped.
                if (in == null) {
                    continue;
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                paths.add(copy.getPath());
            } catch (Exception e) {
                LogUtils.w("PhotoSelector", "cannot read " + uri + ": " + e);
            }
        }
        return paths;
    }
}
