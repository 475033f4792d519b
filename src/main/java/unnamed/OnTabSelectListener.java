/*
 * Callback for a tab being selected, or selected again, by index.
 */
package unnamed;

public interface OnTabSelectListener {
    void onTabSelect(int i);
    void onTabReselect(int i);
}
