/*
 * Job that, when run, checks the SDK config's event-upload switch and, if it is open, logs a start
 * message and asks the SDK manager to upload events; any exception is logged rather than thrown.
 */
package unnamed;

import android.content.Context;

public class EventUploadJob extends PushJobManager.PushJob {
    public Context context;

    public EventUploadJob(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            if (isUploadEnabled()) {
                ErrorLogger.logMessage(context.getPackageName() + " begin upload event");
                PushSdkManager.getInstance(context).uploadEvents();
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public int getJobId() {
        return 100886;
    }

    private boolean isUploadEnabled() {
        return PushSdkManager.getInstance(context).getConfig().isEventUploadSwitchOpen();
    }
}
