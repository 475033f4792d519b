package unnamed;

import com.android.im.http.IMHttpEntity;

/**
 * Outcome of a chat media upload.
 */
public interface UploadCallback<T> {

    void onSuccess(IMHttpEntity<T> entity);

    void onFailed(int code, String message, String detail);
}
