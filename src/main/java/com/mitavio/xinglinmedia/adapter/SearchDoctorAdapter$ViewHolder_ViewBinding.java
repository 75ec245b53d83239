/*
 * Implements ButterKnife's Unbinder for SearchDoctorAdapter.ViewHolder. The constructor finds each
 * required view of the row by id and assigns it to the matching holder field. unbind sets every
 * one of those fields back to null. Calling unbind a second time throws instead of clearing again.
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

public class SearchDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; null after unbind, which marks the binding as cleared.
   */
  private SearchDoctorAdapter.ViewHolder target;

  @UiThread
  public SearchDoctorAdapter$ViewHolder_ViewBinding(SearchDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the row or the found view is not of the given class. The
    // quoted text names the field in that message.
    target.roundImg = Utils.findRequiredViewAsType(source, R.id.round_img, "field 'roundImg'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tagBing = Utils.findRequiredViewAsType(source, R.id.tag_bing, "field 'tagBing'", TagFlowLayout.class);
    target.tagTitle = Utils.findRequiredViewAsType(source, R.id.tag_title, "field 'tagTitle'", TagFlowLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views are released, so any later unbind sees null and throws
    // IllegalStateException.
    SearchDoctorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
