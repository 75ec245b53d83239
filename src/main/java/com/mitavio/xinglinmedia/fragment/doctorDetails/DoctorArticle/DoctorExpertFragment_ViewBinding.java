/*
 * Connects DoctorExpertFragment's doctorsDetailsRec field to the XRecyclerView with id
 * doctors_details_rec in the given view, failing if that view is absent or of another type.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.DoctorArticle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mitavio.xinglinmedia.R;

public class DoctorExpertFragment_ViewBinding implements Unbinder {
  private DoctorExpertFragment target;

  @UiThread
  public DoctorExpertFragment_ViewBinding(DoctorExpertFragment target, View source) {
    this.target = target;

    target.doctorsDetailsRec = Utils.findRequiredViewAsType(source, R.id.doctors_details_rec, "field 'doctorsDetailsRec'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorExpertFragment target = this.target;
    // A second unbind throws, because target is cleared on the first; the field is then nulled so
    // the fragment keeps no stale view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doctorsDetailsRec = null;
  }
}
