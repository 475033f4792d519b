/*
 * Base class with empty callbacks, so a caller overrides only the events of an ad request it cares
 * about.
 */
package unnamed;

/**
 * Callbacks of one ad request: loaded, shown, clicked, closed (a reward ad closes once watched),
 * failed (true when the network had no ad to fill). Every callback is optional.
 */
public abstract class AdListener {
    public void onLoaded() {
    }

    public void onShow() {
    }

    public void onClick() {
    }

    public void onClosed() {
    }

    public void onFailed(boolean notFill) {
    }
}
