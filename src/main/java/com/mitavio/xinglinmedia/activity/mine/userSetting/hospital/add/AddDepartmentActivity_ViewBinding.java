/*
 * Binds AddDepartmentActivity's three annotated view fields by resource id and clears them again
 * in unbind.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class AddDepartmentActivity_ViewBinding implements Unbinder {
  private AddDepartmentActivity target;

  @UiThread
  public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so a
    // mismatched layout fails at bind time rather than later.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editDetails = Utils.findRequiredViewAsType(source, R.id.edit_details, "field 'editDetails'", EditText.class);
    target.tvDetailsNum = Utils.findRequiredViewAsType(source, R.id.tv_details_num, "field 'tvDetailsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDepartmentActivity target = this.target;
    // The target is nulled first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editDetails = null;
    target.tvDetailsNum = null;
  }
}
