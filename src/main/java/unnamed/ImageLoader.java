/*
 * Thin wrapper over Glide: each with call makes a new wrapper around the RequestManager for that
 * context, fragment or view. Loads return Glide request builders for the caller to finish with
 * into.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * The app's image loading entry, on Glide: with(...) gives the requests of a context, fragment or
 * view (tied to its lifecycle), with the app's avatar sizes as extra load methods.
 */
public class ImageLoader {
    public final RequestManager requestManager;

    public ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    public static ImageLoader with(@NonNull Context context) {
        // Glide.with follows the lifecycle of the given context, fragment or view, so requests
        // stop when that owner is destroyed.
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader with(@NonNull Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    public static ImageLoader with(@NonNull View view) {
        return new ImageLoader(Glide.with(view));
    }

    /**
     * Binding adapter: shows the image at url, the placeholder while it loads, and the error image
     * (the placeholder when 0) when it fails.
     */
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int errorRes) {
        // Example: an errorRes of 0 reuses placeholderRes as the failure image.
        with(imageView).load(url)
                .placeholder(placeholderRes)
                .error(errorRes != 0 ? errorRes : placeholderRes)
                .into(imageView);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return requestManager.load(model);
    }

    public RequestBuilder<Drawable> loadMediumImage(String url) {
        // The URL is rewritten by CountryUtils.getMediumAvatar before loading.
        return requestManager.load(CountryUtils.getMediumAvatar(url));
    }

    public RequestBuilder<Drawable> load_4(String url) {
        // Same as loadMediumImage, but through CountryUtils.getLargeAvatar.
        return requestManager.load(CountryUtils.getLargeAvatar(url));
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return requestManager.asBitmap();
    }

    public RequestBuilder<File> asFile() {
        return requestManager.asFile();
    }

    public RequestBuilder<File> downloadOnly() {
        return requestManager.downloadOnly();
    }

    public void pauseRequests() {
        // Applies to every request of the wrapped RequestManager, not only this wrapper's.
        requestManager.pauseRequests();
    }

    public void resumeRequests() {
        requestManager.resumeRequests();
    }
}
