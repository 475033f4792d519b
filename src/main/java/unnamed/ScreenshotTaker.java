package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Saves a screenshot bitmap as a PNG in the app's cache off the main thread and reports the file.
 */
public class ScreenshotTaker {

    public final Context context;

    public ScreenshotTaker(Context context) {
        this.context = context;
    }

    /**
     * Saves the bitmap. With async the PNG is written on a background task, else on the calling
     * thread; with checkEmpty a missing or recycled bitmap is reported as a failure at once.
     */
    public void takeScreenshot(Bitmap bitmap, BitmapLoader loader, boolean async, boolean checkEmpty) {
        if (checkEmpty && (bitmap == null || bitmap.isRecycled())) {
            loader.onFailure();
            return;
        }
        BitmapHolder holder = new BitmapHolder();
        holder.bitmap = bitmap;
        holder.loader = loader;
        ScreenshotSaveTask task = new ScreenshotSaveTask(context, holder);
        if (async) {
            task.execute();
        } else {
            task.onPostExecute(task.doInBackground());
        }
    }
}
