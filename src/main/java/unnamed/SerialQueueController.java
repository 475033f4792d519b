/*
 * Starts download tasks serially or in parallel, freezes and unfreezes serial queues by number,
 * and reports on them.
 */
package unnamed;

import java.util.List;

public interface SerialQueueController {

    void freezeAllSerialQueues();

    void unFreezeSerialQueues(List<Integer> queueNumbers);

    boolean startQueueParallel(DownloadListener taskInfo);

    boolean startQueueSerial(DownloadListener taskInfo);

    int serialQueueSize();

    boolean contain(int queueNumber);
}
