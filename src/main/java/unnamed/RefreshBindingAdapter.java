package unnamed;

import com.common.architecture.ui.widget.refreshLayout.BaseRefreshLayout;

/**
 * Binding adapter for the refresh commands of a list screen: a pull on the refresh layout runs the
 * refresh command. Load-more and auto-refresh are not bound here; the screen runs those itself (its
 * list's load-more and the first refreshData call).
 */
public class RefreshBindingAdapter {

    public static void onRefreshCommand(BaseRefreshLayout refreshLayout, final BindingCommand onRefreshCommand,
            final BindingCommand onLoadMoreCommand, final BindingCommand onAutoRefreshCommand) {
        refreshLayout.setOnRefreshListener(() -> {
            if (onRefreshCommand != null) {
                onRefreshCommand.execute();
            }
        });
    }
}
