/*
 * Wires list-screen commands into a BaseRefreshLayout. The refresh listener is always installed;
 * only a CommonRefreshLayout also gets a load-more listener.
 */
package unnamed;

import com.common.architecture.ui.widget.refreshLayout.BaseRefreshLayout;
import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;

/**
 * Binding adapter for the refresh commands of a list screen: a pull on the refresh layout runs the
 * refresh command, and scrolling a CommonRefreshLayout's list to its end runs the load-more command.
 * Auto-refresh is not bound here; the screen makes the first refreshData call itself.
 */
public class RefreshBindingAdapter {

    public static void onRefreshCommand(BaseRefreshLayout refreshLayout, final BindingCommand onRefreshCommand,
            final BindingCommand onLoadMoreCommand, final BindingCommand onAutoRefreshCommand) {
        refreshLayout.setOnRefreshListener(() -> {
            // A null refresh command still installs a listener, which then does nothing when the
            // user pulls.
            if (onRefreshCommand != null) {
                onRefreshCommand.execute();
            }
        });
        if (refreshLayout instanceof CommonRefreshLayout) {
            ((CommonRefreshLayout) refreshLayout).setOnLoadMoreListener(onLoadMoreCommand == null ? null : onLoadMoreCommand::execute);
        }
    }
}
