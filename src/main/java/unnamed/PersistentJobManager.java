/*
 * Stores job values as strings in private SharedPreferences, one file per group, named by a fixed
 * prefix plus the group. Job subclasses read and write through the manager passed to execute.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the push client's jobs keep between runs, in one preferences file per group.
 */
public class PersistentJobManager {
    public final Context context;

    public PersistentJobManager(Context context) {
        // The application context is kept so the manager never holds an activity in memory.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs(String group) {
        return context.getSharedPreferences("mipush_job_" + group, Context.MODE_PRIVATE);
    }

    public String getValue(String group, String key) {
        // Returns null when the key was never stored.
        return prefs(group).getString(key, null);
    }

    public void putValue(String group, String key, String value) {
        // apply writes to disk asynchronously, but getValue sees the new value at once from
        // memory.
        prefs(group).edit().putString(key, value).apply();
    }

    /** A job with a name and its interval; execute runs it against the stored values. */
    public abstract static class Job {
        public final String name;
        public final long interval;

        public Job(String name, long interval) {
            this.name = name;
            this.interval = interval;
        }

        public abstract void execute(PersistentJobManager manager);
    }
}
