/*
 * Looks up the required child views of an AddDepartmentActivity2 layout, stores them in the
 * activity's fields, and sends clicks on the edit text view to onViewClick. unbind reverses all of
 * this, and it may be called only once.
 */
package com.mitavio.xinglinmedia.activity.addDepartment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.DragGrid;
import com.mitavio.xinglinmedia.view.OtherGridView;

public class AddDepartmentActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a repeated unbind is detected and
   * rejected.
   */
  private AddDepartmentActivity2 target;

  /**
   * Kept apart from the activity field so unbind can still remove the click listener after tvEdit
   * has been cleared.
   */
  private View tvEditView;

  @UiThread
  public AddDepartmentActivity2_ViewBinding(AddDepartmentActivity2 target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDepartmentActivity2_ViewBinding(final AddDepartmentActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.tv_edit is absent from the layout; the text names the field and the method
    // for that error.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClick is not run twice for one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.userGridView = Utils.findRequiredViewAsType(source, R.id.userGridView, "field 'userGridView'", DragGrid.class);
    target.otherGridView = Utils.findRequiredViewAsType(source, R.id.otherGridView, "field 'otherGridView'", OtherGridView.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDepartmentActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.userGridView = null;
    target.otherGridView = null;
    target.ibLeft = null;

    // Removing the listener means the view no longer holds a reference back to the activity.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
