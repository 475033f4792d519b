/*
 * Runs on the task pool: it fetches the config first, then notifies a snapshot of the manager's
 * listeners.
 */
package unnamed;

/**
 * Brings the push client's cloud config up to date when the server announces a newer version:
 * the stored config is read (loaded from disk if not yet in memory) and every listener is told.
 */
public class ConfigSyncTask extends TaskPool.Task implements Runnable {
    public final ConfigManager manager;

    public ConfigSyncTask(ConfigManager manager) {
        this.manager = manager;
    }

    public void run() {
        CloudConfig config = manager.getConfigOrLoad();
        ConfigManager.ConfigListener[] listeners;
        synchronized (manager) {
            // The copy is taken while holding the manager's monitor, and the callbacks run after
            // it is released, so a listener may change the list during its callback.
            listeners = manager.listeners.toArray(new ConfigManager.ConfigListener[0]);
        }
        for (ConfigManager.ConfigListener listener : listeners) {
            listener.onConfigUpdated(config);
        }
    }
}
