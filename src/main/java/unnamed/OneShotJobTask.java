/*
 * Job wrapper whose after hook removes the job's entry from the manager's futures map, keyed by
 * job id, while holding the manager's lock.
 */
package unnamed;

import android.util.SparseArray;

/**
 * Runs a job scheduled once, then frees its id so the same job can be scheduled again.
 */
public class OneShotJobTask extends PushJobManager.JobWrapper {

    public final PushJobManager manager;

    public OneShotJobTask(PushJobManager manager, PushJobManager.PushJob job) {
        super(job);
        this.manager = manager;
    }

    @Override
    public void after() {
        // The futures SparseArray is not thread-safe, so it is changed only under the manager's
        // lock.
        synchronized (PushJobManager.getLock(manager)) {
            SparseArray<?> futures = PushJobManager.getFutures(manager);
            futures.remove(job.getJobId());
        }
    }
}
