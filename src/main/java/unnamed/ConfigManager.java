/*
 * Holds the process-wide cloud configuration, a cached device UUID and a list of listeners. The
 * configuration is read lazily from a private file the first time its version or value is
 * requested. dispatch is the entry point for incoming config messages. When a message carries a
 * version newer than the local one, it schedules a sync task, then passes the message to every
 * registered listener.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: ConfigManager
 */
public class ConfigManager {
    public static ConfigManager instance = new ConfigManager();
    /**
     * Cached once it is resolved. It stays null while no id can be found, and the lookup is
     * retried on the next call.
     */
    public static String deviceUuid = null;
    public List<ConfigListener> listeners = new ArrayList();
    public CloudConfig config = null;
    public TaskPool.Task syncTask = null;

    public static abstract class ConfigListener {
        public void onConfigUpdated(CloudConfig config) {
        }

        public void onPacketReceived(PushConfigMessage pushMessage) {
        }
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public static synchronized String getDeviceUuid() {
        // Lookup order is memory, then shared preferences, then a newly derived device id. The new
        // id is saved only when it is not null.
        if (deviceUuid == null) {
            SharedPreferences sharedPreferences = PushContextHolder.getContext().getSharedPreferences("XMPushServiceConfig", 0);
            String string = sharedPreferences.getString("DeviceUUID", null);
            deviceUuid = string;
            if (string == null) {
                String uuid = DeviceIdUtils.getDeviceId(PushContextHolder.getContext(), false);
                deviceUuid = uuid;
                if (uuid != null) {
                    sharedPreferences.edit().putString("DeviceUUID", deviceUuid).commit();
                }
            }
        }
        return deviceUuid;
    }

    private void ensureConfigLoaded() {
        if (this.config == null) {
            loadConfig();
        }
    }

    private void scheduleSync() {
        // Skips scheduling while a sync task is already recorded, so repeated newer-version
        // messages do not queue duplicate syncs.
        if (this.syncTask != null) {
            return;
        }
        ConfigSyncTask task = new ConfigSyncTask(this);
        this.syncTask = task;
        TaskDispatcher.dispatch(task);
    }

    private void loadConfig() {
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(PushContextHolder.getContext().openFileInput("XMCloudCfg"));
            this.config = CloudConfig.parseFrom(CodedInputReader.from(bufferedInputStream));
            bufferedInputStream.close();
        } catch (Exception e) {
            // Any failure, including a missing file, is logged and leaves config unset.
            PushLogger.log("load config failure: " + e.getMessage());
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
        }
        // Falls back to an empty config, so config is non-null after this method returns.
        if (this.config == null) {
            this.config = new CloudConfig();
        }
    }

    private void saveConfig() {
        try {
            if (this.config != null) {
                FileOutputStream openFileOutput = PushContextHolder.getContext().openFileOutput("XMCloudCfg", 0);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(openFileOutput);
                com.xiaomi.push.c output = com.xiaomi.push.c.a(bufferedOutputStream);
                this.config.writeTo(output);
                output.a_6();
                bufferedOutputStream.close();
            }
        } catch (Exception e) {
            // Write errors are logged and swallowed, and the in-memory config is kept.
            PushLogger.log("save config failure: " + e.getMessage());
        }
    }

    public int getConfigVersion() {
        ensureConfigLoaded();
        CloudConfig currentConfig = this.config;
        return currentConfig != null ? currentConfig.getVersion() : 0;
    }

    public CloudConfig getConfigOrLoad() {
        ensureConfigLoaded();
        return this.config;
    }

    public synchronized void clearListeners() {
        this.listeners.clear();
    }

    public void dispatch(PushConfigMessage pushMessage) {
        ConfigListener[] configListenerArr;
        // A message with version 5 against a local version 3 triggers a sync. A message with
        // version 3, or with no version, does not.
        if (pushMessage.hasConfigVersion() && pushMessage.getConfigVersion() > getConfigVersion()) {
            scheduleSync();
        }
        synchronized (this) {
            // Listeners are copied under the lock and called outside it, so a callback can add or
            // clear listeners without disturbing this loop.
            configListenerArr = this.listeners.toArray(new ConfigListener[this.listeners.size()]);
        }
        for (ConfigListener configListener : configListenerArr) {
            configListener.onPacketReceived(pushMessage);
        }
    }

    public synchronized void addListener(ConfigListener configListener) {
        this.listeners.add(configListener);
    }
}
