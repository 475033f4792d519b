/*
 * Extends PageProvider with building a page View inside a given container.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface PageFactory extends PageProvider {
    View onCreatePage(ViewGroup container, boolean lazyLoad, OnPageSelectChangedListener listener);
}
