/*
 * Builds one CacheManager lazily on the first call and returns that same instance on every later
 * call.
 */
package unnamed;

import android.content.Context;

/**
 * Gives the app's one CacheManager.
 */
public class CacheManagerFactory {
    public static CacheManager instance;

    public static synchronized CacheManager with(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity; contexts passed
            // on later calls are ignored.
            instance = new CacheManager(context.getApplicationContext());
        }
        return instance;
    }
}
