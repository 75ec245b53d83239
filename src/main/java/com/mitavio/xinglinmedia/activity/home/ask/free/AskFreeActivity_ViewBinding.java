/*
 * Connects AskFreeActivity's fields to its layout views and sends taps on the gender and illness
 * views to onViewClicked. The constructor looks up each id under the source view and fails if a
 * required view is missing or of the wrong type. unbind undoes this, clearing the fields and both
 * click listeners, and may be called only once.
 */
package com.mitavio.xinglinmedia.activity.home.ask.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class AskFreeActivity_ViewBinding implements Unbinder {
  private AskFreeActivity target;

  private View viewTvGender;

  private View viewTvIllness;

  @UiThread
  public AskFreeActivity_ViewBinding(AskFreeActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskFreeActivity_ViewBinding(final AskFreeActivity target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
    target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // Kept so unbind can detach this listener later.
    viewTvGender = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not open two
    // popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_illness, "field 'tvIllness' and method 'onViewClicked'");
    target.tvIllness = Utils.castView(view, R.id.tv_illness, "field 'tvIllness'", TextView.class);
    viewTvIllness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editIllness = Utils.findRequiredViewAsType(source, R.id.edit_illness, "field 'editIllness'", EditText.class);
    target.editIllnessBefore = Utils.findRequiredViewAsType(source, R.id.edit_illness_before, "field 'editIllnessBefore'", EditText.class);
    target.editIllnessOther = Utils.findRequiredViewAsType(source, R.id.edit_illness_other, "field 'editIllnessOther'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskFreeActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.tvGender = null;
    target.editAge = null;
    target.tvIllness = null;
    target.editIllness = null;
    target.editIllnessBefore = null;
    target.editIllnessOther = null;
    target.recyclerView = null;

    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewTvIllness.setOnClickListener(null);
    viewTvIllness = null;
  }
}
