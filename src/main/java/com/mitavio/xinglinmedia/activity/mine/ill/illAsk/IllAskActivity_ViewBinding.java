/*
 * Binds the views of an IllAskActivity layout into the activity's fields. It also wires five
 * clickable views to the activity's single onViewClicked handler, each through a debouncing
 * listener. The two-argument constructor looks up every view under a given root, and the
 * one-argument form uses the activity window's decor view as that root. unbind reverses the work:
 * it nulls the activity's fields, detaches the listeners and drops its own references, and a
 * second call throws.
 */
package com.mitavio.xinglinmedia.activity.mine.ill.illAsk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.ReboundScrollView;

public class IllAskActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * bindings as already cleared.
   */
  private IllAskActivity target;

  /**
   * The five clickable views are kept here only so unbind can detach their listeners.
   */
  private View imgDelAnswer3View;
  private View imgDelAnswer4View;
  private View imgDelAnswer5View;
  private View imgAddView;
  private View tvSaveView;

  @UiThread
  public IllAskActivity_ViewBinding(IllAskActivity target) {
    // Every id must be found somewhere in the activity window, because the decor view is the root
    // of the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllAskActivity_ViewBinding(final IllAskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error if the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.tvTitleSize = Utils.findRequiredViewAsType(source, R.id.tv_title_size, "field 'tvTitleSize'", TextView.class);
    target.recyclerAnswer = Utils.findRequiredViewAsType(source, R.id.recycler_answer, "field 'recyclerAnswer'", RecyclerView.class);
    target.linAdd = Utils.findRequiredViewAsType(source, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ReboundScrollView.class);
    target.editAnswer1 = Utils.findRequiredViewAsType(source, R.id.edit_answer1, "field 'editAnswer1'", EditText.class);
    target.editAnswer2 = Utils.findRequiredViewAsType(source, R.id.edit_answer2, "field 'editAnswer2'", EditText.class);
    target.editAnswer3 = Utils.findRequiredViewAsType(source, R.id.edit_answer3, "field 'editAnswer3'", EditText.class);
    // The view is looked up once, cast to ImageView for the activity's field, and kept uncast for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.img_del_answer3, "field 'imgDelAnswer3' and method 'onViewClicked'");
    target.imgDelAnswer3 = Utils.castView(view, R.id.img_del_answer3, "field 'imgDelAnswer3'", ImageView.class);
    imgDelAnswer3View = view;
    // The debouncing listener drops a repeat click that comes before the main thread has handled
    // the previous one. Each of the five handlers passes the clicked view to the same method, so
    // onViewClicked must tell the buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linAnswer3 = Utils.findRequiredViewAsType(source, R.id.lin_answer3, "field 'linAnswer3'", LinearLayout.class);
    target.editAnswer4 = Utils.findRequiredViewAsType(source, R.id.edit_answer4, "field 'editAnswer4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_del_answer4, "field 'imgDelAnswer4' and method 'onViewClicked'");
    target.imgDelAnswer4 = Utils.castView(view, R.id.img_del_answer4, "field 'imgDelAnswer4'", ImageView.class);
    imgDelAnswer4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linAnswer4 = Utils.findRequiredViewAsType(source, R.id.lin_answer4, "field 'linAnswer4'", LinearLayout.class);
    target.editAnswer5 = Utils.findRequiredViewAsType(source, R.id.edit_answer5, "field 'editAnswer5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_del_answer5, "field 'imgDelAnswer5' and method 'onViewClicked'");
    target.imgDelAnswer5 = Utils.castView(view, R.id.img_del_answer5, "field 'imgDelAnswer5'", ImageView.class);
    imgDelAnswer5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linAnswer5 = Utils.findRequiredViewAsType(source, R.id.lin_answer5, "field 'linAnswer5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // tv_save has no field on the activity; it is bound only for its click, so tvSaveView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IllAskActivity target = this.target;
    // unbind may run only once per binding; the second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any code in the activity that reads these fields gets null.
    target.recyclerView = null;
    target.tvNum = null;
    target.editTitle = null;
    target.tvTitleSize = null;
    target.recyclerAnswer = null;
    target.linAdd = null;
    target.scrollView = null;
    target.editAnswer1 = null;
    target.editAnswer2 = null;
    target.editAnswer3 = null;
    target.imgDelAnswer3 = null;
    target.linAnswer3 = null;
    target.editAnswer4 = null;
    target.imgDelAnswer4 = null;
    target.linAnswer4 = null;
    target.editAnswer5 = null;
    target.imgDelAnswer5 = null;
    target.linAnswer5 = null;
    target.imgAdd = null;
    target.tvEmpty = null;

    // Removing the listeners stops the views from holding the anonymous handlers, which capture
    // the activity.
    imgDelAnswer3View.setOnClickListener(null);
    imgDelAnswer3View = null;
    imgDelAnswer4View.setOnClickListener(null);
    imgDelAnswer4View = null;
    imgDelAnswer5View.setOnClickListener(null);
    imgDelAnswer5View = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
