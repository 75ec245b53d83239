/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * ID, casts it to the field's type and stores it on the fragment. It also wires four clickable
 * views to onViewClicked through debouncing listeners. Those four views are kept so that unbind
 * can remove their listeners and null every field. Binding must happen before the fragment uses
 * its view fields, and unbind may run only once.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.CustomNestedScrollview;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the bindings were already released.
   */
  private HomeFragment target;

  /**
   * Clickable view kept only so unbind can detach its listener; the same holds for the three
   * fields below.
   */
  private View view2131690197;

  private View view2131690198;

  private View view2131690203;

  private View view2131690206;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the ID is missing from the layout or the view has the wrong
    // type, so layout mismatches fail at bind time.
    target.linSearchWithe = Utils.findRequiredViewAsType(source, R.id.lin_search_withe, "field 'linSearchWithe'", LinearLayout.class);
    target.linSearchNormal = Utils.findRequiredViewAsType(source, R.id.lin_search_normal, "field 'linSearchNormal'", LinearLayout.class);
    target.frameSearchLayout = Utils.findRequiredViewAsType(source, R.id.frame_search_layout, "field 'frameSearchLayout'", FrameLayout.class);
    target.vTitle = Utils.findRequiredView(source, R.id.v_title_bg, "field 'vTitle'");
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollview'", CustomNestedScrollview.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // img2 is both a field and a click target, so it is looked up once as a View, then cast for
    // the field and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view2131690197 = view;
    // The debouncing listener drops extra clicks that arrive right after one has been handled, so
    // a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerBtn = Utils.findRequiredViewAsType(source, R.id.recycler_btn, "field 'recyclerBtn'", RecyclerView.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner3, "field 'banner2'", Banner.class);
    target.recyclerNormal = Utils.findRequiredViewAsType(source, R.id.recycler_normal, "field 'recyclerNormal'", RecyclerView.class);
    // img_to_mail and the two search labels have no field on the fragment; they are bound only for
    // clicks.
    view = Utils.findRequiredView(source, R.id.img_to_mail, "method 'onViewClicked'");
    view2131690198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_normal, "method 'onViewClicked'");
    view2131690203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_white, "method 'onViewClicked'");
    view2131690206 = view;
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
    HomeFragment target = this.target;
    // A second unbind fails fast instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linSearchWithe = null;
    target.linSearchNormal = null;
    target.frameSearchLayout = null;
    target.vTitle = null;
    target.scrollview = null;
    target.banner = null;
    target.img2 = null;
    target.recyclerBtn = null;
    target.banner2 = null;
    target.recyclerNormal = null;

    // Listeners are removed so these views stop calling into a fragment whose bindings are gone.
    view2131690197.setOnClickListener(null);
    view2131690197 = null;
    view2131690198.setOnClickListener(null);
    view2131690198 = null;
    view2131690203.setOnClickListener(null);
    view2131690203 = null;
    view2131690206.setOnClickListener(null);
    view2131690206 = null;
  }
}
