/*
 * Hands out the application object as a Context, so callers need no activity or view to reach
 * app-level services.
 */
package unnamed;

import android.content.Context;

import com.common.architecture.base.BaseApplication;

/**
 * Gives code outside activities the application context.
 */
public class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        // The application object lives as long as the process, so holding it keeps no screen
        // alive.
        return BaseApplication.getInstance();
    }
}
