/*
 * Runs push jobs on one shared single-thread scheduler and keeps at most one pending future per
 * job id, so a job can be cancelled by id and is not scheduled twice. A periodic job's first delay
 * comes from a last-run time kept in shared preferences under a per-id key, so a restart does not
 * run it early. The futures table is guarded by its own lock, while the scheduling methods also
 * hold the manager's monitor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PushJobManager {
    public volatile static PushJobManager instance;
    // ----- 以下是实例字段 -----
    public ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
    /**
     * Maps each job id to its pending future; in this class it is read and written only inside
     * lock.
     */
    public SparseArray<ScheduledFuture> futures = new SparseArray<>();
    public Object lock = new Object();
    public SharedPreferences prefs;

    public static abstract class PushJob implements Runnable {
        public abstract int getJobId();
    }

    public PushJobManager(Context context) {
        this.prefs = context.getSharedPreferences("mipush_extra", 0);
    }

    public static SharedPreferences getPrefs(PushJobManager manager) {
        return manager.prefs;
    }

    public static SparseArray getFutures(PushJobManager manager) {
        return manager.futures;
    }

    public static Object getLock(PushJobManager manager) {
        return manager.lock;
    }

    /**
     * Plain schedules are not recorded in futures, so cancel cannot stop them and they skip the
     * one-per-id check.
     */
    public void schedule(Runnable job) {
        scheduleDelayed(job, 0);
    }

    public void scheduleDelayed(Runnable job, int delayInSeconds) {
        this.executor.schedule(job, delayInSeconds, TimeUnit.SECONDS);
    }

    public static class JobWrapper implements Runnable {

        public PushJob job;

        public JobWrapper(PushJob job) {
            this.job = job;
        }

        public void before() {}

        public void after() {}

        @Override
        public void run() {
            // If the job throws, after is skipped.
            before();
            job.run();
            after();
        }
    }

    public boolean cancel(int jobId) {
        ScheduledFuture future;
        synchronized (lock) {
            future = futures.get(jobId);
            if (future == null) {
                return false;
            }
            futures.remove(jobId);
        }
        // The entry is removed first, then the future is cancelled without interrupting a job
        // already running; the result is false if the id had no entry or the cancel fails.
        return future.cancel(false);
    }

    public boolean schedulePeriodic(PushJob job, int interval) {
        return schedulePeriodic(job, interval, 0);
    }

    public static String lastJobTimeKey(int jobId) {
        return "last_job_time" + jobId;
    }

    private ScheduledFuture getFuture(PushJob job) {
        synchronized (lock) {
            ScheduledFuture future = futures.get(job.getJobId());
            return future;
        }
    }

    public synchronized boolean schedulePeriodic(PushJob job, int interval, int initDelay) {
        // Only one future per job id: a second request for the same id is refused until cancel
        // removes the entry. Scheduling calls run one at a time, so two cannot both find the id
        // free.
        if (job != null && getFuture(job) == null) {
            String lastJobTimeKey = lastJobTimeKey(job.getJobId());
            PeriodicJobTask jobTask = new PeriodicJobTask(this, job, lastJobTimeKey);
            // 上次job后距现在使用了多少时间
            long timeUsed = Math.abs(System.currentTimeMillis() -
                    prefs.getLong(lastJobTimeKey, 0)) / 1000;
            // Example: with interval 3600, initDelay 0 and a last run 600 s ago, 600 < 3600, so
            // the first run waits 3000 s and keeps the interval from the previous run.
            if (timeUsed < interval - initDelay) {
                initDelay = (int) (interval - timeUsed);
            }
            try {
                ScheduledFuture future = this.executor.scheduleAtFixedRate(jobTask,
                        initDelay, interval, TimeUnit.SECONDS);
                synchronized (lock) {
                    futures.put(job.getJobId(), future);
                }
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
            return true;
        }
        return false;
    }

    /**
     * @param delay in seconds
     */
    public synchronized boolean scheduleOneShot(PushJob job, int delay) {
        if (job != null &&
                getFuture(job) == null) {
            OneShotJobTask oneShot = new OneShotJobTask(this, job);
            ScheduledFuture future = this.executor.schedule(oneShot, delay, TimeUnit.SECONDS);
            synchronized (lock) {
                futures.put(job.getJobId(), future);
            }
            return true;
        }
        return false;
    }

    public static PushJobManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushJobManager.class) {
                if (instance == null) {
                    instance = new PushJobManager(context);
                }
            }
        }
        return instance;
    }
}
