/*
 * Callback that receives the new scroll state as an int.
 */
package unnamed;

public interface ScrollStateListener {
    void onScrollStateChanged(int newState);
}
