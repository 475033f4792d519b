/*
 * Singleton that downloads videos into a folder under the app's files directory and acts as its
 * own download listener. Each file is named by the encoded URL plus ".mp4". downloadVideo skips
 * URLs whose file already exists or that are still in pendingUrls; otherwise it adds the URL there
 * and starts a task. The paused, completed and error callbacks remove the URL again so it can be
 * submitted later. getVideoFile, getVideoFilePath and hasVideoFile all derive the same path from
 * the URL, so lookups match the names used when downloading.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.renvoria.live.app.VideoChatApp;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 下载视频文件并保存到本地
 */
public class VideoDownloadManager extends DownloadListener {

    public static final String TAG = "o92";

    /**
     * Created eagerly when the class loads, which also runs the constructor's downloader setup and
     * folder creation.
     */
    public static final VideoDownloadManager INSTANCE = new VideoDownloadManager();

    /**
     * URLs submitted and not yet paused, completed or failed; downloadVideo checks it to avoid
     * submitting the same URL twice.
     */
    public Set<String> pendingUrls = Collections.synchronizedSet(new HashSet<String>());

    public FileDownloader downloader;

    /**
     * 视频下载目录
     */
    public File videoDir = new File(VideoChatApp.get().getFilesDir(), "video/");

    public static VideoDownloadManager get() {
        return INSTANCE;
    }

    public VideoDownloadManager() {
        downloader = FileDownloader.getImpl();
        // Caps the shared downloader at one network thread.
        downloader.setMaxNetworkThreadCount(1);

        if (!videoDir.exists()) {
            // The mkdirs result is only logged; construction continues even if the folder could
            // not be made.
            boolean isCreated = videoDir.mkdirs();
            LogUtils.i(TAG, "create video folder result:" + isCreated);
        }
    }

    @Override
    public void onPaused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        LogUtils.d(TAG, "paused");
        pendingUrls.remove(task.getUrl());
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        LogUtils.d(TAG, "completed");
        getVideoFile(task.getUrl());
        pendingUrls.remove(task.getUrl());
    }

    @Override
    public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Logs the percentage as soFar × 100 / total; for example, 512 of 2048 bytes logs 25.
        LogUtils.d(TAG, "progress = " + (int) (soFarBytes * 100 * 1.0f / totalBytes));
    }

    @Override
    public void onError(BaseDownloadTask task, Throwable e) {
        LogUtils.d(TAG, "error = " + e.toString());
        // Removing the URL on error lets a later downloadVideo call try it again.
        pendingUrls.remove(task.getUrl());
    }

    @Override
    public void onWarn(BaseDownloadTask task) {
        LogUtils.d(TAG, "warn ");
    }

    @Override
    public void onRetry(BaseDownloadTask task, int retryingTimes, int soFarBytes) {

    }

    /**
     * 下载视频
     *
     * @param url 视频远程路径
     */
    public void downloadVideo(String url) {
        // 如果已经下载了就不必再下载了
        if (getVideoFile(url).exists()) {
            return;
        }
        // 正在下载的禁止重复提交
        if (pendingUrls.contains(url)) {
            return;
        }

        // Same name as getVideoFile(url), so the existence check above finds this file once the
        // download is done.
        String filePath = new File(videoDir, CacheKeyUtils.encodeKey(url) + ".mp4")
                .getPath();
        // The status is fetched only for the log and does not change what happens below.
        byte status = downloader.getStatus(url, filePath);
        LogUtils.i(TAG, "status:" + status);
        // Up to three automatic retries before the task reports through onError.
        BaseDownloadTask task = downloader.create(url)
                .setPath(filePath)
                .setAutoRetryTimes(3)
                .setSyncCallback(true)
                .setListener(this);
        // Marked pending before start, so a callback that runs right away can clear it, and the
        // duplicate check above covers later calls, not this one.
        pendingUrls.add(url);
        task.start();
    }

    /**
     * 通过视频远程地址获取本地文件路径
     *
     * @param url 视频远程地址
     * @return 本地文件路径
     */
    public File getVideoFile(String url) {
        String videoFileName = CacheKeyUtils.encodeKey(url) + ".mp4";
        return new File(videoDir, videoFileName);
    }

    /**
     * 通过视频远程地址获取本地文件绝对路径
     *
     * @param url 视频远程地址
     * @return 本地文件路径
     */
    public String getVideoFilePath(String url) {
        return getVideoFile(url).getPath();
    }

    /**
     * 通过视频远程地址判断本地文件是否存在
     *
     * @param url 视频远程地址
     * @return 本地文件存在返回true，否则返回false
     */
    public boolean hasVideoFile(String url) {
        return getVideoFile(url).exists();
    }

    public void pauseAll() {
        // Tasks paused this way report through onPaused, which drops their URLs from pendingUrls
        // so they can be submitted again.
        downloader.pauseAll();
    }
}
