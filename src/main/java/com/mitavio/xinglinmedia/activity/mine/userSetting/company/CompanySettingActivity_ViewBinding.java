/*
 * Connects CompanySettingActivity's bound fields to views under a root view, and sends taps on its
 * four image views to onViewClicked. unbind later undoes all of it. Each lookup throws if a
 * required view is missing or has the wrong type. The four clickable views are kept in fields so
 * their listeners can be removed.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;

public class CompanySettingActivity_ViewBinding implements Unbinder {
  private CompanySettingActivity target;

  /**
   * Each clickable view is held here only so unbind can detach its listener.
   */
  private View view2131689814;

  private View view2131689829;

  private View view2131689830;

  private View view2131689819;

  @UiThread
  public CompanySettingActivity_ViewBinding(CompanySettingActivity target) {
    // Uses the activity's decor view as root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySettingActivity_ViewBinding(final CompanySettingActivity target, View source) {
    this.target = target;

    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", RoundedImageView.class);
    target.ivUserImageClick = Utils.findRequiredViewAsType(source, R.id.iv_user_image_click, "field 'ivUserImageClick'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener: the view is cast into relUserImage
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.linear_user_image, "field 'relUserImage' and method 'onViewClicked'");
    target.relUserImage = Utils.castView(view, R.id.linear_user_image, "field 'relUserImage'", RelativeLayout.class);
    view2131689814 = view;
    // ButterKnife's debouncing listener drops further taps until the first is handled, so a quick
    // double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.recBossCard = Utils.findRequiredViewAsType(source, R.id.rec_boss_card, "field 'recBossCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_company_wx, "field 'imgCompanyWx' and method 'onViewClicked'");
    target.imgCompanyWx = Utils.castView(view, R.id.img_company_wx, "field 'imgCompanyWx'", ImageView.class);
    view2131689829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_company_wb, "field 'imgCompanyWb' and method 'onViewClicked'");
    target.imgCompanyWb = Utils.castView(view, R.id.img_company_wb, "field 'imgCompanyWb'", ImageView.class);
    view2131689830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_certificate, "field 'imgCertificate' and method 'onViewClicked'");
    target.imgCertificate = Utils.castView(view, R.id.img_certificate, "field 'imgCertificate'", ImageView.class);
    view2131689819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only found and cast into their fields.
    target.editBusinessLicense = Utils.findRequiredViewAsType(source, R.id.edit_business_license, "field 'editBusinessLicense'", EditText.class);
    target.tvExclusiveCode = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_code, "field 'tvExclusiveCode'", TextView.class);
    target.relUserExclusiveCode = Utils.findRequiredViewAsType(source, R.id.rel_user_exclusive_code, "field 'relUserExclusiveCode'", LinearLayout.class);
    target.editBossName = Utils.findRequiredViewAsType(source, R.id.edit_boss_name, "field 'editBossName'", EditText.class);
    target.editBossPhone = Utils.findRequiredViewAsType(source, R.id.edit_boss_phone, "field 'editBossPhone'", EditText.class);
    target.editCompanyInfo = Utils.findRequiredViewAsType(source, R.id.edit_company_info, "field 'editCompanyInfo'", EditText.class);
    target.tvCompanyInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_company_info_num, "field 'tvCompanyInfoNum'", TextView.class);
    target.editCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edit_company_phone, "field 'editCompanyPhone'", EditText.class);
    target.editCompanyEmail = Utils.findRequiredViewAsType(source, R.id.edit_company_email, "field 'editCompanyEmail'", EditText.class);
    target.editCompanyWebsite = Utils.findRequiredViewAsType(source, R.id.edit_company_website, "field 'editCompanyWebsite'", EditText.class);
  }

  /**
   * Runs at most once: target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbinding.
    target.ivUserImage = null;
    target.ivUserImageClick = null;
    target.relUserImage = null;
    target.editName = null;
    target.recBossCard = null;
    target.imgCompanyWx = null;
    target.imgCompanyWb = null;
    target.imgCertificate = null;
    target.editBusinessLicense = null;
    target.tvExclusiveCode = null;
    target.relUserExclusiveCode = null;
    target.editBossName = null;
    target.editBossPhone = null;
    target.editCompanyInfo = null;
    target.tvCompanyInfoNum = null;
    target.editCompanyPhone = null;
    target.editCompanyEmail = null;
    target.editCompanyWebsite = null;

    // Removing each listener drops the anonymous handler that refers to the activity.
    view2131689814.setOnClickListener(null);
    view2131689814 = null;
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689830.setOnClickListener(null);
    view2131689830 = null;
    view2131689819.setOnClickListener(null);
    view2131689819 = null;
  }
}
