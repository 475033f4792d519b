/*
 * Implemented by the page that waits on PreloadManager.startPreloadPublish, and registered with
 * setPreloadListener.
 */
package unnamed;

/**
 * Outcome of a preload before a match connects.
 */
public interface PreloadCallback {

    void onPreloadPublishFailure();

    /**
     * @param loadTime milliseconds from the start of the preload
     */
    void onPreloadPublishSuccess(long loadTime);

    void onPreloadPublishTimeOut();
}
