/*
 * Returns the BaseApplication instance itself, which is an application-level Context.
 */
package unnamed;

import android.content.Context;

import com.common.architecture.base.BaseApplication;

/**
 * Gives the push client the application context.
 */
public class PushContextHolder {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }
}
