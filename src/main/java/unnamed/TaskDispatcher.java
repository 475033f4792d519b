package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the push client's background tasks one after another on a single worker thread.
 */
public class TaskDispatcher {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void dispatch(TaskPool.Task task) {
        EXECUTOR.execute(task);
    }
}
