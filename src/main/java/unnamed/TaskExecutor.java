package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared pool of background threads and posts results to the main thread.
 */
public final class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService workExecutor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public Handler mainHandler() {
        return mainHandler;
    }

    public void execWorkTask(Runnable task) {
        workExecutor.execute(task);
    }

    public static void execute(Runnable task) {
        INSTANCE.execWorkTask(task);
    }

    /**
     * Runs doInBackground on a worker thread, then onSuccess with its result (null too) or onFail with
     * the error on the main thread.
     */
    public static <T> void execute(BackgroundTask<T> task) {
        INSTANCE.execWorkTask(() -> {
            try {
                T result = task.doInBackground();
                runOnUIThread(() -> task.onSuccess(result));
            } catch (Throwable t) {
                runOnUIThread(() -> task.onFail(t));
            }
        });
    }

    public static void runOnUIThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            INSTANCE.mainHandler.post(task);
        }
    }

    public static void runOnUIThread(Runnable task, long delayMillis) {
        INSTANCE.mainHandler.postDelayed(task, delayMillis);
    }
}
