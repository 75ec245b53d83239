/* Stand-in for the NestFullListView library (not served here): only what this app calls. */
package com.mcxtzhang.nestlistview;

import java.util.List;

/**
 * Item layout and data for a NestFullListView; onBind fills each item view.
 */
public abstract class NestFullListViewAdapter<T> {
    final int mItemLayoutId;
    final List<T> mDatas;

    public NestFullListViewAdapter(int mItemLayoutId, List<T> mDatas) {
        this.mItemLayoutId = mItemLayoutId;
        this.mDatas = mDatas;
    }

    public abstract void onBind(int position, T t, NestFullViewHolder holder);
}
