package com.mitavio.xinglinmedia.adapter;

import android.content.Context;

/**
 * Services of a company; rows, edit mode and callbacks are those of ProductAdapter.
 */
public class ServiceAdapter extends ProductAdapter {

    public ServiceAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Adds no methods; any ServiceListener is a ProductListener.
     */
    public interface ServiceListener extends ProductListener {
    }
}
