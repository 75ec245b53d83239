/* Stand-in for the zhy FlowLayout library (not served here): only what this app calls. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FlowLayout filled with the adapter's tag views.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Added bare, not inside the library's TagView, so tags can't be selected.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
