/*
 * Static helpers for a TwinklingRefreshLayout. They close the refresh or load-more indicator only
 * when the passed flag is false, switch load-more on or off from an int value, and route pull-down
 * and load-more gestures to binding commands.
 */
package unnamed;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RefreshHelper {
    public static void finishLoadMore(TwinklingRefreshLayout refreshLayout, boolean isRefreshOrLoading) {
        if (!isRefreshOrLoading) {
            refreshLayout.finishLoadmore();
        }
    }

    public static void finishRefresh(TwinklingRefreshLayout refreshLayout, boolean isRefreshOrLoading) {
        if (!isRefreshOrLoading) {
            refreshLayout.finishRefreshing();
        }
    }

    public static void canLoadMore(TwinklingRefreshLayout refreshLayout, int current) {
        // Load-more is turned off only when current is exactly 6; any other value, including 0 or
        // negatives, turns it on.
        if (current == 6) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
        }
    }

    public static void onRefreshAndLoadMoreCommand(TwinklingRefreshLayout refreshLayout, final BindingCommand refreshCommand, final BindingCommand loadMoreCommand) {
        // Either command may be null; that gesture then runs only the adapter's own handling.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The adapter's default runs before the command, so the command executes after it.
                super.onRefresh(refreshLayout);
                //下拉刷新
                if (refreshCommand != null) {
                    refreshCommand.execute();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //加载更多
                if (loadMoreCommand != null) {
                    loadMoreCommand.execute();
                }
            }
        });
    }
}
