/*
 * Binds and releases the three TextView fields of ZuoZhenAdapter.ViewHolder: the constructor looks
 * each view up by id inside the row view, and unbind sets them back to null so the holder no
 * longer refers to them.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class ZuoZhenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZuoZhenAdapter.ViewHolder target;

  @UiThread
  public ZuoZhenAdapter$ViewHolder_ViewBinding(ZuoZhenAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a TextView, and the quoted
    // field name goes into that exception message.
    target.tvChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZuoZhenAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseDate = null;
    target.tvStart = null;
    target.tvEnd = null;
  }
}
