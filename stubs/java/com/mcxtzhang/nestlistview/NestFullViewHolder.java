/* Stand-in for the NestFullListView library (not served here): only what this app calls. */
package com.mcxtzhang.nestlistview;

import android.view.View;

/**
 * One item view of a NestFullListView.
 */
public class NestFullViewHolder {
    private final View mConvertView;

    NestFullViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) mConvertView.findViewById(viewId);
    }
}
