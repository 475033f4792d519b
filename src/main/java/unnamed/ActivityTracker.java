/*
 * Follows activity lifecycle callbacks to keep a list of live activities whose last entry is the
 * top one, moved there on each resume, and a count of started activities for the foreground state.
 * The single instance is replaced and registered anew when BaseApplication returns another
 * application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.common.architecture.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in creation order and counts the started ones: the top activity
 * is the last one still alive, and the app is in the foreground while any activity is started.
 * It follows the application's activity callbacks from the first getInstance call on.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static ActivityTracker instance;

    public final List<Activity> activities = new ArrayList<>();
    public int startedCount;
    public Application application;

    public static synchronized ActivityTracker getInstance() {
        Application app = BaseApplication.getInstance();
        // A new application (a new process, or a test's fresh app) gets a tracker of its own.
        if (instance == null || instance.application != app) {
            instance = new ActivityTracker();
            instance.application = app;
            if (app != null) {
                // Activities created or started before this registration are in neither the list
                // nor the count.
                app.registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean isAppForeground() {
        return startedCount > 0;
    }

    public void finishAllActivity() {
        // Loops over a copy so the list may change while activities finish; the list is then
        // emptied without waiting for their destroy callbacks.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity is the top one.
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count at zero when a stop arrives for an activity started before
        // registration.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
