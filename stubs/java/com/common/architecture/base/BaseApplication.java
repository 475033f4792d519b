// Stands in for the maker's framework library (com.common.architecture), which no registry serves:
// the Application base that the app's VideoChatApp extends. Written from the app's calls.
package com.common.architecture.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private final ContextWrapperProvider contextWrapperProvider = new ContextWrapperProvider();

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public ContextWrapperProvider getContextWrapperProvider() {
        return contextWrapperProvider;
    }

    /** Gives a context (an activity) the locale that the application's configuration holds. */
    public static class ContextWrapperProvider {
        @SuppressWarnings("deprecation")
        public void setLocale(Context context) {
            Configuration appConfig = instance.getResources().getConfiguration();
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(appConfig.getLocales().get(0));
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }
}
