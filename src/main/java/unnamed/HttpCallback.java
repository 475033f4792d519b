/*
 * Base callback with no-op hooks. Only onSuccess must be implemented.
 */
package unnamed;

import com.common.architecture.http.exception.HttpError;

/**
 * Callback of the app's Call: onStart before the request goes out, then onSuccess with the
 * parsed body or onError with the failure, both on the main thread.
 */
public abstract class HttpCallback<T> {

    public void onStart(Call<T> call) {
    }

    public abstract void onSuccess(Call<T> call, T response);

    public void onError(Call<T> call, HttpError error) {
        // The default only logs, so a subclass that does not override onError silently drops the
        // failure.
        android.util.Log.w("HttpCallback", "request failed: " + error);
    }
}
