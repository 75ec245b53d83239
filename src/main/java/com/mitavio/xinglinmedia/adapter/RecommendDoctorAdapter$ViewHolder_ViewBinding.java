/*
 * Implements ButterKnife's Unbinder for RecommendDoctorAdapter.ViewHolder. The constructor looks
 * up each required child of the item view by id, casts it and stores it in the holder's fields.
 * unbind sets those fields back to null. unbind works once; a second call throws.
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

public class RecommendDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private RecommendDoctorAdapter.ViewHolder target;

  @UiThread
  public RecommendDoctorAdapter$ViewHolder_ViewBinding(RecommendDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the view tree or the view has a
    // different type. The quoted field name is used in that error message.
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
    // The target is read into a local and the field cleared before the views are released, so a
    // second call finds null and throws IllegalStateException.
    RecommendDoctorAdapter.ViewHolder target = this.target;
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
