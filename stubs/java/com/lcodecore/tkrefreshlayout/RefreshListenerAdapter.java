/* Stand-in for the TwinklingRefreshLayout library (not served here): only what this app calls. */
package com.lcodecore.tkrefreshlayout;

/**
 * Told when a pull starts a refresh (from the top) or a load (from the bottom).
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
