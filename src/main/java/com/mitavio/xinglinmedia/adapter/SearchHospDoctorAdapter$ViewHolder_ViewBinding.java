/*
 * Binds each child view of a search result row to the matching field of that row's view holder,
 * and clears those fields again on unbind. The constructor looks up every view by id inside the
 * given row view and casts it to the field's type. unbind nulls the same fields and drops the
 * holder reference, so a second unbind call fails.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchHospDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SearchHospDoctorAdapter.ViewHolder target;

  @UiThread
  public SearchHospDoctorAdapter$ViewHolder_ViewBinding(SearchHospDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted field name appears in that error.
    target.roundImg = Utils.findRequiredViewAsType(source, R.id.round_img, "field 'roundImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tagBing = Utils.findRequiredViewAsType(source, R.id.tag_bing, "field 'tagBing'", TagFlowLayout.class);
    target.tagTitle = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'tagTitle'", TagFlowLayout.class);
    // Only this separator is bound as a plain View, with no cast.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHospDoctorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.roundImg = null;
    target.tvName = null;
    target.tvKeshi = null;
    target.tvZhiwei = null;
    target.tvHospital = null;
    target.tvDistance = null;
    target.tagBing = null;
    target.tagTitle = null;
    target.vLine = null;
  }
}
