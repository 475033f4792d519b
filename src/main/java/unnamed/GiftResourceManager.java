/*
 * Uses a single shared instance holding one OkHttpClient and a set of URLs in flight. downloadGift
 * skips URLs already on disk or already downloading. It then streams the body to a temporary file
 * on TaskExecutor and renames that file to the name from getGiftFile.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Gift animations kept on the device: downloadGift fetches one in the background (once), and
 * getGiftFile names the file it is stored in, which exists once the download has finished.
 */
public class GiftResourceManager {
    public static final GiftResourceManager instance = new GiftResourceManager();

    public final OkHttpClient client = new OkHttpClient();
    public final Set<String> downloading = new HashSet<>();

    public static GiftResourceManager get() {
        return instance;
    }

    public File getGiftDir() {
        File dir = new File(AppContextHolder.getInstance().getContext().getFilesDir(), "gift");
        // This runs on every lookup, so the folder is recreated if it was deleted.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public File getGiftFile(String url) {
        return new File(getGiftDir(), CacheKeyUtils.encodeKey(url));
    }

    public void downloadGift(final String url) {
        if (TextUtils.isEmpty(url) || getGiftFile(url).exists()) {
            return;
        }
        // The set is guarded by its own lock. add returns false when another call already claimed
        // the URL, so only one download per URL runs at a time.
        synchronized (downloading) {
            if (!downloading.add(url)) {
                return;
            }
        }
        TaskExecutor.execute(() -> {
            File target = getGiftFile(url);
            // Writing to a .tmp file and renaming only after the copy finishes means the target
            // name never points at a partial file.
            File temp = new File(target.getPath() + ".tmp");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    temp.renameTo(target);
                }
            } catch (Exception e) {
                LogUtils.w("GiftResourceManager", e);
                // Removes any partial temp file after an error.
                temp.delete();
            } finally {
                // Always releases the URL, so a failed download can be tried again by a later
                // call.
                synchronized (downloading) {
                    downloading.remove(url);
                }
            }
        });
    }
}
