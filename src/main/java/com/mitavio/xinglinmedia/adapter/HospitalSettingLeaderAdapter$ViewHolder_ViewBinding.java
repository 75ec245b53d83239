/*
 * Connects the leader row holder's four view fields to views found by id inside the row's root
 * view, and clears them again on unbind. The constructor must run before any of the holder's
 * fields are read. unbind may be called only once, because the first call clears the target
 * reference and a second call throws.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class HospitalSettingLeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalSettingLeaderAdapter.ViewHolder target;

  @UiThread
  public HospitalSettingLeaderAdapter$ViewHolder_ViewBinding(HospitalSettingLeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, using the quoted field description in its message, when the id is
    // missing from the row or the view found is not of the given class.
    target.imgLeader = Utils.findRequiredViewAsType(source, R.id.img_leader, "field 'imgLeader'", ImageView.class);
    target.editLeaderName = Utils.findRequiredViewAsType(source, R.id.edit_leader_name, "field 'editLeaderName'", EditText.class);
    target.editLeaderInfo = Utils.findRequiredViewAsType(source, R.id.edit_leader_info, "field 'editLeaderInfo'", EditText.class);
    target.tvLeaderInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_leader_info_num, "field 'tvLeaderInfoNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalSettingLeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeader = null;
    target.editLeaderName = null;
    target.editLeaderInfo = null;
    target.tvLeaderInfoNum = null;
  }
}
