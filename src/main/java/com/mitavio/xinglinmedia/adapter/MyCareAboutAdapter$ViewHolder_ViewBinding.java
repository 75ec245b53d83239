/*
 * Binds the six views of a MyCareAboutAdapter row to the holder's fields when constructed, and
 * sets them back to null on unbind. unbind may run only once per binding; a second call throws.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;

public class MyCareAboutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCareAboutAdapter.ViewHolder target;

  @UiThread
  public MyCareAboutAdapter$ViewHolder_ViewBinding(MyCareAboutAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row layout or the
    // view is of another class. The layout must therefore contain all six ids with these exact
    // types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvHosp = Utils.findRequiredViewAsType(source, R.id.tv_hosp, "field 'tvHosp'", TextView.class);
    target.tvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_type, "field 'tvFollowType'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imageView'", RoundedImageView.class);
    target.linFollowType = Utils.findRequiredViewAsType(source, R.id.lin_follow_Type, "field 'linFollowType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCareAboutAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag. It is cleared before the fields, so a repeated unbind
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvOccupation = null;
    target.tvHosp = null;
    target.tvFollowType = null;
    target.imageView = null;
    target.linFollowType = null;
  }
}
