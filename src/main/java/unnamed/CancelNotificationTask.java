/*
 * A push job that cancels one system notification by its id through the NotificationManager it was
 * given.
 */
package unnamed;

import android.app.NotificationManager;

/**
 * ClassName: CancelNotificationTask
 */
public final class CancelNotificationTask extends PushJobManager.PushJob {
    public final int notificationId;
    public final NotificationManager notificationManager;

    public CancelNotificationTask(int notificationId, NotificationManager notificationManager) {
        this.notificationId = notificationId;
        this.notificationManager = notificationManager;
    }

    @Override // unnamed.PushJobManager.PushJob
    public void run() {
        NotificationManager notificationManager = this.notificationManager;
        int i = this.notificationId;
        notificationManager.cancel(i);
    }

    @Override // unnamed.PushJobManager.PushJob
    public int getJobId() {
        // The notification id is also the job id, so jobs for the same notification share an id.
        return this.notificationId;
    }
}
