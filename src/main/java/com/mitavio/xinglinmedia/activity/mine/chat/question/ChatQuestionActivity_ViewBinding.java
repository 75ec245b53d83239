/*
 * Connects ChatQuestionActivity's view fields to the widgets in its layout. The constructor looks
 * up each id under a root view, checks its type and stores it in the matching activity field.
 * unbind clears those fields again and can run only once per binding. The field names and view
 * types here must match the @BindView fields in the activity, or lookup or assignment fails.
 */
package com.mitavio.xinglinmedia.activity.mine.chat.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class ChatQuestionActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind and serves as the "still bound" flag.
   */
  private ChatQuestionActivity target;

  @UiThread
  public ChatQuestionActivity_ViewBinding(ChatQuestionActivity target) {
    // With no root given, the window's decor view is used, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatQuestionActivity_ViewBinding(ChatQuestionActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field in the description string if the id is
    // missing or the view has another type, so layout and field must stay in sync.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", EditText.class);
    target.tvIllness = Utils.findRequiredViewAsType(source, R.id.tv_illness, "field 'tvIllness'", TextView.class);
    target.editIllness = Utils.findRequiredViewAsType(source, R.id.edit_illness, "field 'editIllness'", EditText.class);
    target.editIllnessBefore = Utils.findRequiredViewAsType(source, R.id.edit_illness_before, "field 'editIllnessBefore'", EditText.class);
    target.editIllnessOther = Utils.findRequiredViewAsType(source, R.id.edit_illness_other, "field 'editIllnessOther'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tvIllChoose = Utils.findRequiredViewAsType(source, R.id.tv_ill_choose, "field 'tvIllChoose'", TextView.class);
    target.imgIllRight = Utils.findRequiredViewAsType(source, R.id.img_ill_right, "field 'imgIllRight'", ImageView.class);
    target.imgGenderRight = Utils.findRequiredViewAsType(source, R.id.img_gender_right, "field 'imgGenderRight'", ImageView.class);
    target.imgNameRight = Utils.findRequiredViewAsType(source, R.id.img_name_right, "field 'imgNameRight'", ImageView.class);
    target.imgAgeRight = Utils.findRequiredViewAsType(source, R.id.img_age_right, "field 'imgAgeRight'", ImageView.class);
    target.linPayLayout = Utils.findRequiredViewAsType(source, R.id.line_pay_layout, "field 'linPayLayout'", LinearLayout.class);
    target.recyclerOptions = Utils.findRequiredViewAsType(source, R.id.recycler_pay, "field 'recyclerOptions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatQuestionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so the binding no longer holds
    // the activity.
    this.target = null;

    target.editName = null;
    target.tvGender = null;
    target.editAge = null;
    target.tvIllness = null;
    target.editIllness = null;
    target.editIllnessBefore = null;
    target.editIllnessOther = null;
    target.recyclerView = null;
    target.tvIllChoose = null;
    target.imgIllRight = null;
    target.imgGenderRight = null;
    target.imgNameRight = null;
    target.imgAgeRight = null;
    target.linPayLayout = null;
    target.recyclerOptions = null;
  }
}
