/*
 * Attaches the two RecyclerViews of ExpertListActivity to its fields by view id, and nulls them
 * again in unbind, following ButterKnife's Unbinder contract.
 */
package com.mitavio.xinglinmedia.activity.metting.expertList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class ExpertListActivity_ViewBinding implements Unbinder {
  private ExpertListActivity target;

  @UiThread
  public ExpertListActivity_ViewBinding(ExpertListActivity target) {
    // The one-argument form searches the activity's whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertListActivity_ViewBinding(ExpertListActivity target, View source) {
    this.target = target;

    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertListActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLeft = null;
    target.recyclerRight = null;
  }
}
