/*
 * Writes a bitmap as a PNG into the app cache's images folder on a background thread. The
 * resulting file, or a failure, is then reported to the holder's loader, and the holder is reset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Process;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreenshotSaveTask extends AsyncTask<Void, Void, File> {

    public final BitmapHolder request;
    public final long startTime;
    public final String filePath;

    public ScreenshotSaveTask(Context context, BitmapHolder request) {
        this.request = request;
        // The name is fixed at construction with one-second resolution, so two tasks created in
        // the same second write to the same path.
        startTime = System.currentTimeMillis();
        String imageTime = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date(startTime));
        filePath = context.getCacheDir().getPath() + File.separator + "images"+ File.separator + String.format("Screenshot_%s.png", imageTime);
    }

    @Override
    public File doInBackground(Void... params) {
        // If cancelled, AsyncTask calls onCancelled instead of onPostExecute with this result.
        if (isCancelled()) {
            return null;
        }
        Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
        Bitmap iconSize = request.bitmap;
        FileOutputStream fout = null;
        File imageFile = new File(filePath);
        File imageFileDir = imageFile.getParentFile();

        if (!imageFileDir.exists()) { // 目录不存在 则创建
            imageFileDir.mkdirs();
        }
        try {
            fout = new FileOutputStream(filePath);
            //Bitmap  质量  输出流
            iconSize.compress(Bitmap.CompressFormat.PNG, 75, fout);
            // The bitmap is recycled once written, so it must not be drawn afterwards.
            iconSize.recycle();
            return new File(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Close or flush errors are only printed; the file path is still returned.
            if (fout != null) {
                try {
                    fout.flush();
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPostExecute(File file) {
        // A null result, from a file that could not be opened, is reported as a failure; the
        // holder is reset in both cases.
        if (file == null) {
            request.loader.onFailure();
        } else {
            request.loader.onSuccess(file);
        }
        request.reset();
    }

    @Override
    public void onCancelled(File file) {
        request.loader.onFailure();
        request.clearBitmap();
        request.reset();
    }

}
