/* Stand-in for the androidkun PullToRefreshRecyclerView library (not served here): only what this app calls. */
package com.androidkun.callback;

public interface PullToRefreshListener {

    void onRefresh();

    void onLoadMore();
}
