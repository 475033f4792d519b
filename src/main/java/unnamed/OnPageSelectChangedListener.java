/*
 * Callback given perpos and curpos when the selected page changes.
 */
package unnamed;

/**
 * 页面选中
 */
public interface OnPageSelectChangedListener {
	public void dispatchPageSelectChanged(int perpos, int curpos);
}
