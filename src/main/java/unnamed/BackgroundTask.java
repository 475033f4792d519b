/*
 * Subclasses supply doInBackground and may override onSuccess and onFail; by default a success
 * does nothing and a failure is logged.
 */
package unnamed;

/**
 * Work for TaskExecutor.execute: doInBackground runs on a worker thread, then onSuccess gets its
 * result, or onFail the error, on the main thread.
 */
public abstract class BackgroundTask<T> {
    public abstract T doInBackground() throws Exception;

    public void onSuccess(T result) {
    }

    public void onFail(Throwable error) {
        LogUtils.e(error);
    }
}
