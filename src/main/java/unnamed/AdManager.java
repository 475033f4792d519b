/*
 * Keeps one set of ready ad unit ids per ad kind: caching adds an id and showing removes it, so
 * each cached ad is shown once. Native and banner shows always go through showPlaceholder, cached
 * or not, which fills the container with an empty clickable view. A reward show needs a cached id;
 * it calls onShow and posts onClosed one second later on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK facade: a plain placeholder ad network. Caching an ad unit makes a
 * placeholder ad ready at once; showing a native or banner ad puts a placeholder view in the
 * container; showing a ready reward ad shows it (onShow) and closes it a second later on the main
 * looper (onClosed), as a watched ad closes after it has been on screen. An ad is used up when
 * shown, so it must be cached again for the next show.
 */
public class AdManager {
    public static AdManager instance;

    public final Set<String> nativeAds = new HashSet<>();
    public final Set<String> nativeBannerAds = new HashSet<>();
    public final Set<String> rewardAds = new HashSet<>();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void cacheNativeAd(String adUnitId) {
        nativeAds.add(adUnitId);
    }

    public boolean hasNativeAd(String adUnitId) {
        return nativeAds.contains(adUnitId);
    }

    public void showNativeAd(String adUnitId, ViewGroup container, AdListener listener) {
        nativeAds.remove(adUnitId);
        showPlaceholder(container, listener);
    }

    public void cacheNativeBannerAd(String adUnitId, int style) {
        nativeBannerAds.add(adUnitId);
    }

    public boolean hasNativeBannerAd(String adUnitId) {
        return nativeBannerAds.contains(adUnitId);
    }

    public void removeNativeBannerAdCache(String adUnitId) {
        nativeBannerAds.remove(adUnitId);
    }

    public void showNativeBannerAd(String adUnitId, int style, ViewGroup container, AdListener listener) {
        nativeBannerAds.remove(adUnitId);
        showPlaceholder(container, listener);
    }

    public void cacheRewardAd(String adUnitId, AdListener listener) {
        rewardAds.add(adUnitId);
        if (listener != null) {
            // Reports loaded at once, since the id is ready as soon as it is in the set.
            listener.onLoaded();
        }
    }

    public boolean hasReadyRewardAd(String adUnitId) {
        return rewardAds.contains(adUnitId);
    }

    public void showRewardAd(String adUnitId, AdListener listener, boolean muted) {
        // A reward ad that was not cached reports onFailed(true), the no-fill case, and nothing is
        // shown.
        if (!rewardAds.remove(adUnitId)) {
            if (listener != null) {
                listener.onFailed(true);
            }
            return;
        }
        if (listener != null) {
            listener.onShow();
            // Posting to the main looper runs onClosed on the UI thread after 1000 ms, whatever
            // thread called this.
            new Handler(Looper.getMainLooper()).postDelayed(listener::onClosed, 1000);
        }
    }

    public void showPlaceholder(ViewGroup container, AdListener listener) {
        // Without a container nothing can be shown, reported as onFailed(false), a failure other
        // than no fill.
        if (container == null) {
            if (listener != null) {
                listener.onFailed(false);
            }
            return;
        }
        // Clears earlier content so repeated shows leave a single ad view in the container.
        container.removeAllViews();
        View adView = new View(container.getContext());
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (listener != null) {
            // Loaded and shown are reported together, straight after the view is added.
            listener.onLoaded();
            listener.onShow();
        }
    }
}
