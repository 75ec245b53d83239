/*
 * Binds PostCircleActivity's views to its fields by id and routes clicks on img_control to
 * onViewClicked through ButterKnife's DebouncingOnClickListener. The clicked view is kept in
 * imgControlView so that unbind can remove the listener after it clears the fields. unbind may be
 * called only once.
 */
package com.mitavio.xinglinmedia.activity.metting.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class PostCircleActivity_ViewBinding implements Unbinder {
  private PostCircleActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View imgControlView;

  @UiThread
  public PostCircleActivity_ViewBinding(PostCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCircleActivity_ViewBinding(PostCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names both the field and the
    // method so the error points at either use.
    view = Utils.findRequiredView(source, R.id.img_control, "field 'imgControl' and method 'onViewClicked'");
    target.imgControl = Utils.castView(view, R.id.img_control, "field 'imgControl'", ImageView.class);
    imgControlView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a burst of taps flips the toggle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.frameUp = Utils.findRequiredViewAsType(source, R.id.frame_up, "field 'frameUp'", FrameLayout.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfo'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCircleActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgControl = null;
    target.frameUp = null;
    target.editTitle = null;
    target.editInfo = null;
    target.recycler = null;

    // Removing the listener stops clicks from reaching the activity after unbinding.
    imgControlView.setOnClickListener(null);
    imgControlView = null;
  }
}
