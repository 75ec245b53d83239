/*
 * Binds the six views of MainActivity3's layout (the content frame and five tab labels) into its
 * fields, and clears them again. The one-argument constructor searches under the window's decor
 * view, and the two-argument one under any given root. ButterKnife's findRequiredViewAsType throws
 * if a view is missing or of another type. unbind may run only once per binding: it clears target
 * first, so a second call throws IllegalStateException.
 */
package com.mitavio.xinglinmedia.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;

public class MainActivity3_ViewBinding implements Unbinder {
  private MainActivity3 target;

  @UiThread
  public MainActivity3_ViewBinding(MainActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity3_ViewBinding(MainActivity3 target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", FrameLayout.class);
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", TextView.class);
    target.tabInformation = Utils.findRequiredViewAsType(source, R.id.tab_information, "field 'tabInformation'", TextView.class);
    target.tabCircle = Utils.findRequiredViewAsType(source, R.id.tab_circle, "field 'tabCircle'", TextView.class);
    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", TextView.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tabMain = null;
    target.tabInformation = null;
    target.tabCircle = null;
    target.tabShop = null;
    target.tabMine = null;
  }
}
