/*
 * Links the three TextViews of an answer row to the ViewHolder's fields and clears those links
 * again on unbind.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class AnswerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerListAdapter.ViewHolder target;

  @UiThread
  public AnswerListAdapter$ViewHolder_ViewBinding(AnswerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires that view to exist with the given type. The quoted field name is used
    // in the error message if the lookup fails.
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitles = null;
    target.tvDetails = null;
    target.tvDateTime = null;
  }
}
