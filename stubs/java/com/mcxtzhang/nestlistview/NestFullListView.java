/* Stand-in for the NestFullListView library (not served here): only what this app calls. */
package com.mcxtzhang.nestlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows every item of its adapter one under the other, at full size (no scrolling, no reuse).
 */
public class NestFullListView extends LinearLayout {

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T> void setAdapter(NestFullListViewAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.mDatas.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(adapter.mItemLayoutId, this, false);
            adapter.onBind(i, adapter.mDatas.get(i), new NestFullViewHolder(view));
            addView(view);
        }
    }
}
