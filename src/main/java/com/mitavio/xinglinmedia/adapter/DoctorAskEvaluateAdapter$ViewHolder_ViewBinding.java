/*
 * Links the rating bar of an evaluation row to its ViewHolder field and clears that link again on
 * unbind.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.RatingBarView;

public class DoctorAskEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorAskEvaluateAdapter.ViewHolder target;

  @UiThread
  public DoctorAskEvaluateAdapter$ViewHolder_ViewBinding(DoctorAskEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Binding fails if no RatingBarView with this id is in the row layout.
    target.ratingBarView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'ratingBarView'", RatingBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorAskEvaluateAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBarView = null;
  }
}
