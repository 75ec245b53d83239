package com.mitavio.xinglinmedia.adapter;

import android.content.Context;

/**
 * The expert's current appointments; rows and callbacks are those of
 * AppointmentExpertFinishedAdapter.
 */
public class AppointmentExpertUnfinishAdapter extends AppointmentExpertFinishedAdapter {

    public AppointmentExpertUnfinishAdapter(Context mContext) {
        // Type, rows and callbacks all come from the parent.
        super(mContext);
    }
}
