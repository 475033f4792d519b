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

    public void takeScreenshot(Bitmap bitmap, BitmapLoader loader) {
        BitmapHolder holder = new BitmapHolder();
        holder.bitmap = bitmap;
        holder.loader = loader;
        new ScreenshotSaveTask(context, holder).execute();
    }
}
