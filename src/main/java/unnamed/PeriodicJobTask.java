/*
 * Job wrapper whose after hook writes the current time under lastJobTimeKey in the manager's
 * preferences.
 */
package unnamed;

/**
 * Runs a periodic job and records when it last ran, so a restarted schedule keeps the interval.
 */
public class PeriodicJobTask extends PushJobManager.JobWrapper {

    public final PushJobManager manager;
    public final String lastJobTimeKey;

    public PeriodicJobTask(PushJobManager manager, PushJobManager.PushJob job, String lastJobTimeKey) {
        super(job);
        this.manager = manager;
        this.lastJobTimeKey = lastJobTimeKey;
    }

    @Override
    public void after() {
        // commit writes synchronously, so the time is on disk before after returns.
        PushJobManager.getPrefs(manager).edit().putLong(lastJobTimeKey, System.currentTimeMillis()).commit();
    }
}
