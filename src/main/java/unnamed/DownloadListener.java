/*
 * FileDownloader calls the protected callbacks, and each one is forwarded to a public abstract
 * onXxx. Subclasses therefore implement six methods and never see pending, and retry passes only
 * the attempt count and the bytes so far.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * FileDownloader listener that hands each task event to an onXxx method. Only pause, completion,
 * progress, error, warning and retry matter to its users; pending is ignored.
 */
public abstract class DownloadListener extends FileDownloadListener {

    public abstract void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void onCompleted(BaseDownloadTask task);

    public abstract void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    public abstract void onError(BaseDownloadTask task, Throwable e);

    public abstract void onWarn(BaseDownloadTask task);

    public abstract void onRetry(BaseDownloadTask task, int retryingTimes, int soFarBytes);

    /**
     * Empty, so a queued task produces no call until it reports progress or another event.
     */
    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The byte counts are passed on unchanged; subclasses work out any percentage themselves,
        // e.g. 512 of 2,048 bytes is 25%.
        onProgress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        onCompleted(task);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        onPaused(task, soFarBytes, totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        onError(task, e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        onWarn(task);
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        // The Throwable that caused the retry is dropped; subclasses see only the attempt number
        // and the bytes done.
        onRetry(task, retryingTimes, soFarBytes);
    }
}
