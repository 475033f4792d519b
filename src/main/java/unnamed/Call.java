/*
 * Wraps one Retrofit call. Every callback is posted to the main looper and checks for cancellation
 * after it arrives, so a cancel from a lifecycle observer stops delivery even of a response that
 * is already in flight. Successful bodies pass through checkBody before the caller sees them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.app.VideoChatApp;

import java.io.IOException;
import java.io.UncheckedIOException;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's own call handle that the service methods return (made by HttpCallAdapterFactory from
 * Retrofit's call): enqueue delivers onStart/onSuccess/onError on the main thread, execute runs
 * on the caller's thread, and a bound lifecycle owner cancels it when destroyed.
 */
public class Call<T> {
    private final retrofit2.Call<T> call;

    public Call(retrofit2.Call<T> call) {
        this.call = call;
    }

    /** Cancels this call when the owner reaches ON_DESTROY; see bindToLifecycle. */
    public Call<T> bindUntilDestroy(Object lifecycleOwner) {
        return bindToLifecycle(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Cancels this call when the owner (a LifecycleOwner) passes the given event; no callback
     * arrives after that. An owner without a lifecycle leaves the call unbound.
     */
    public Call<T> bindToLifecycle(Object lifecycleOwner, Lifecycle.Event cancelEvent) {
        // Any other value, including null, leaves the call unbound, so it runs to completion.
        if (!(lifecycleOwner instanceof LifecycleOwner)) {
            return this;
        }
        LifecycleOwner owner = (LifecycleOwner) lifecycleOwner;
        // Lifecycle observers must be added on the main thread, so this work is posted there when
        // called from another thread.
        Runnable bind = () -> {
            // An owner that is already destroyed will never send ON_DESTROY again, so the call is
            // cancelled at once.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                cancel();
                return;
            }
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // ON_DESTROY also cancels, so a cancelEvent that never fires still cannot let
                    // the call outlive its owner.
                    if (event == cancelEvent || event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself, so it acts once and the lifecycle no longer
                        // holds this call.
                        source.getLifecycle().removeObserver(this);
                        cancel();
                    }
                }
            });
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bind.run();
        } else {
            onMain(bind);
        }
        return this;
    }

    /**
     * A response that reached the app with a body (whatever its code) goes to onSuccess; a
     * transport failure or an HTTP error status goes to onError.
     */
    public void enqueue(HttpCallback<T> callback) {
        // onStart runs synchronously on the caller's thread, before the request is queued.
        callback.onStart(this);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> c, Response<T> response) {
                // Whichever thread Retrofit delivers on, the result is handled on the main looper
                // one turn later.
                onMain(() -> {
                    // Checked after the hop to the main thread, so a cancel made in between still
                    // suppresses the callback.
                    if (isCanceled()) {
                        return;
                    }
                    // Only a 2xx status with a non-null body reaches onSuccess. A 2xx with an
                    // empty body, or any other status, goes to onError with the HTTP code and
                    // message.
                    if (response.isSuccessful() && response.body() != null) {
                        // checkBody runs first, so any forced logout it triggers happens before
                        // the caller sees the data.
                        checkBody(response);
                        callback.onSuccess(Call.this, response.body());
                    } else {
                        callback.onError(Call.this, new HttpError(response.code(), response.message()));
                    }
                });
            }

            @Override
            public void onFailure(retrofit2.Call<T> c, Throwable t) {
                onMain(() -> {
                    if (!isCanceled()) {
                        // Transport failures use code -1 to tell them apart from any HTTP status,
                        // and a null message becomes the text "null".
                        callback.onError(Call.this, new HttpError(-1, String.valueOf(t.getMessage())));
                    }
                });
            }
        });
    }

    /** Runs the request on this thread and returns the parsed body (null on an HTTP error status). */
    public T execute() {
        try {
            // This blocks the calling thread, so it belongs off the main thread.
            Response<T> response = call.execute();
            // Unlike enqueue, the check runs for every status, so an error response reaches it
            // with a null body.
            checkBody(response);
            return response.body();
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers declare nothing but must still
            // expect a failure here.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The app's body check (forced logout on 10006/10007) sees every parsed response to a request
     * the signed-in user made; one sent signed out, or for an earlier user, says nothing of this session.
     */
    private static void checkBody(Response<?> response) {
        // The uid header is read from the request that was actually sent.
        String uid = response.raw().request().header("App-Uid");
        long current = DeviceInfo.getInstance().getAppUId();
        // With a current uid of 0, nothing is checked. The uids are compared as strings, so
        // current 42 matches only the header "42".
        if (VideoChatApp.get() != null && current != 0 && String.valueOf(current).equals(uid)) {
            VideoChatApp.get().bodyCheckStrategy.check(response.body());
        }
    }

    private static void onMain(Runnable task) {
        // Every post goes to the same main looper and runs in the order it was posted.
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void cancel() {
        // Cancelling makes isCanceled report true, which every pending main-thread delivery above
        // checks.
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }
}
