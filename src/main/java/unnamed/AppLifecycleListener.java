/*
 * Callback pair for work to run at app start-up and at release, each given a Context.
 */
package unnamed;

import android.content.Context;

public interface AppLifecycleListener {

    void onInit(Context context);

    void onRelease(Context context);
}
