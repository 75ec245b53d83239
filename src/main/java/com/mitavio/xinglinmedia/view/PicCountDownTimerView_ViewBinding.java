/*
 * Links PicCountDownTimerView's six digit fields to the TimeImageView children with matching ids
 * and clears them on unbind. findRequiredViewAsType fails with an exception naming the field when
 * an id is missing or the view has another type.
 */
package com.mitavio.xinglinmedia.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class PicCountDownTimerView_ViewBinding implements Unbinder {
  private PicCountDownTimerView target;

  @UiThread
  public PicCountDownTimerView_ViewBinding(PicCountDownTimerView target) {
    this(target, target);
  }

  @UiThread
  public PicCountDownTimerView_ViewBinding(PicCountDownTimerView target, View source) {
    this.target = target;

    target.ivHours1 = Utils.findRequiredViewAsType(source, R.id.iv_hours1, "field 'ivHours1'", TimeImageView.class);
    target.ivHours2 = Utils.findRequiredViewAsType(source, R.id.iv_hours2, "field 'ivHours2'", TimeImageView.class);
    target.ivFen1 = Utils.findRequiredViewAsType(source, R.id.iv_fen1, "field 'ivFen1'", TimeImageView.class);
    target.ivFen2 = Utils.findRequiredViewAsType(source, R.id.iv_fen2, "field 'ivFen2'", TimeImageView.class);
    target.ivMiao1 = Utils.findRequiredViewAsType(source, R.id.iv_miao1, "field 'ivMiao1'", TimeImageView.class);
    target.ivMiao2 = Utils.findRequiredViewAsType(source, R.id.iv_miao2, "field 'ivMiao2'", TimeImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicCountDownTimerView target = this.target;
    // A second unbind finds target already cleared and throws. target is set to null before the
    // fields so that this check catches repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHours1 = null;
    target.ivHours2 = null;
    target.ivFen1 = null;
    target.ivFen2 = null;
    target.ivMiao1 = null;
    target.ivMiao2 = null;
  }
}
