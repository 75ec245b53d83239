/*
 * Binds the fragment's five view fields to views found by id in the inflated layout, on top of the
 * base fragment's bindings, and sets them to null again on unbind.
 */
package com.mitavio.xinglinmedia.fragment.oldFragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.PicCountDownTimerView;
import com.mitavio.xinglinmedia.view.PullZoomView;
import com.youth.banner.Banner;

public class XlSummaryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private XlSummaryFragment target;

  @UiThread
  public XlSummaryFragment_ViewBinding(XlSummaryFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.pullZoomView = Utils.findRequiredViewAsType(source, R.id.pull_zoom_view, "field 'pullZoomView'", PullZoomView.class);
    target.mRecylerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mRecylerView'", ListView.class);
    target.tvSuspensionBar = Utils.findRequiredViewAsType(source, R.id.tv_suspension_bar, "field 'tvSuspensionBar'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.picCountdonwnTimer = Utils.findRequiredViewAsType(source, R.id.pic_countdonwn_timer, "field 'picCountdonwnTimer'", PicCountDownTimerView.class);
  }

  @Override
  public void unbind() {
    XlSummaryFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullZoomView = null;
    target.mRecylerView = null;
    target.tvSuspensionBar = null;
    target.mBanner = null;
    target.picCountdonwnTimer = null;

    // The base bindings are released after this class's fields.
    super.unbind();
  }
}
