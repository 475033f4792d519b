/*
 * Queries download state: whether a given model is downloading, and the id of a running task that
 * shares a target file's temp path.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadStateQuery {

    boolean isDownloading(FileDownloadModel model);

    int findRunningTaskIdBySameTempPath(String targetFilePath,int id);
}
