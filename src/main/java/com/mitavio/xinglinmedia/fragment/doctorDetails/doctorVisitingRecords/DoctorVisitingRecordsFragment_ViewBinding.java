/*
 * Connects DoctorVisitingRecordsFragment's recVisitingRecords field to the view with id
 * rec_visiting_records, and clears it again on unbind.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.doctorVisitingRecords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class DoctorVisitingRecordsFragment_ViewBinding implements Unbinder {
    private DoctorVisitingRecordsFragment target;

    @UiThread
    public DoctorVisitingRecordsFragment_ViewBinding(DoctorVisitingRecordsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, so a renamed id fails at bind time
        // instead of leaving the field null.
        target.recVisitingRecords = Utils.findRequiredViewAsType(source, R.id.rec_visiting_records, "field 'recVisitingRecords'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorVisitingRecordsFragment target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recVisitingRecords = null;
    }
}
