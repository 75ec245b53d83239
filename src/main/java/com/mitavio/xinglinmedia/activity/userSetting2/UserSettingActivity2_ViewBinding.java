/*
 * Binds the views of UserSettingActivity2's layout to the activity's fields and wires eight of
 * them to its single onViewClick handler. The constructor looks up each id under the source view
 * and throws if an id is missing or the view has an unexpected type. For each clickable view it
 * also keeps the View in a private field, so unbind can remove the listener later. All eight
 * listeners call the same target.onViewClick, which has to tell them apart by the clicked view.
 * unbind clears the fields and listeners and can succeed only once.
 */
package com.mitavio.xinglinmedia.activity.userSetting2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserSettingActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private UserSettingActivity2 target;

  /**
   * This field and the seven like it below each hold one clickable view, so unbind can clear its
   * listener without searching the layout again.
   */
  private View viewLinearUserImage;

  private View viewTvUserSex;

  private View viewLinearUserDepartment;

  private View viewLinearUserJobtitle;

  private View viewImgAddZuoZhen;

  private View viewTvDate;

  private View viewTvStart;

  private View viewTvEnd;

  @UiThread
  public UserSettingActivity2_ViewBinding(UserSettingActivity2 target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity2_ViewBinding(final UserSettingActivity2 target, View source) {
    // Stored before any lookup so that unbind can later clear the fields of this same activity.
    this.target = target;

    // For clickable views, findRequiredView returns the raw View to keep for the listener, and
    // castView then gives the field its typed view.
    View view;
    // The description string is used only in the exception message thrown when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.linear_user_image, "field 'relUserImage' and method 'onViewClick'");
    target.relUserImage = Utils.castView(view, R.id.linear_user_image, "field 'relUserImage'", RelativeLayout.class);
    viewLinearUserImage = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures target, which is why unbind must remove it from the view.
        target.onViewClick(clickedView);
      }
    });
    // Display-only views use findRequiredViewAsType, which looks up and casts in one step, and no
    // reference is kept for unbind.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex' and method 'onViewClick'");
    target.tvUserSex = Utils.castView(view, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    viewTvUserSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_user_department, "field 'relUserDepartment' and method 'onViewClick'");
    target.relUserDepartment = Utils.castView(view, R.id.linear_user_department, "field 'relUserDepartment'", RelativeLayout.class);
    viewLinearUserDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.relUserExclusiveCode = Utils.findRequiredViewAsType(source, R.id.rel_user_exclusive_code, "field 'relUserExclusiveCode'", RelativeLayout.class);
    target.recPhysician = Utils.findRequiredViewAsType(source, R.id.rec_physician, "field 'recPhysician'", RecyclerView.class);
    // tvUserName and tvUserHospital are bound as EditText, so the activity's fields must be able
    // to hold an EditText or the cast throws.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", EditText.class);
    target.tvUserHospital = Utils.findRequiredViewAsType(source, R.id.tv_user_hospital, "field 'tvUserHospital'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_user_jobtitle, "field 'linearUserJobtitle' and method 'onViewClick'");
    target.linearUserJobtitle = Utils.castView(view, R.id.linear_user_jobtitle, "field 'linearUserJobtitle'", RelativeLayout.class);
    viewLinearUserJobtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvUserJobtitle = Utils.findRequiredViewAsType(source, R.id.tv_user_jobtitle, "field 'tvUserJobtitle'", TextView.class);
    target.tvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'tvUserDepartment'", TextView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // One of the eight clickable views; its listener is stored in viewImgAddZuoZhen and removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_add_zuo_zhen, "field 'imgAddZuoZhen' and method 'onViewClick'");
    target.imgAddZuoZhen = Utils.castView(view, R.id.img_add_zuo_zhen, "field 'imgAddZuoZhen'", ImageView.class);
    viewImgAddZuoZhen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.recyclerTime = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recyclerTime'", RecyclerView.class);
    // These arrow images are bound here as single fields and again below inside the backImageView
    // list, so each of the five views can be reached both ways.
    target.ivUserImageClick = Utils.findRequiredViewAsType(source, R.id.iv_user_image_click, "field 'ivUserImageClick'", ImageView.class);
    target.ivUserNameClick = Utils.findRequiredViewAsType(source, R.id.iv_user_name_click, "field 'ivUserNameClick'", ImageView.class);
    target.linearUserName = Utils.findRequiredViewAsType(source, R.id.linear_user_name, "field 'linearUserName'", RelativeLayout.class);
    target.ivUserHospitalClick = Utils.findRequiredViewAsType(source, R.id.iv_user_hospital_click, "field 'ivUserHospitalClick'", ImageView.class);
    target.linearUserHospital = Utils.findRequiredViewAsType(source, R.id.linear_user_hospital, "field 'linearUserHospital'", RelativeLayout.class);
    target.ivUserDepartmentClick = Utils.findRequiredViewAsType(source, R.id.iv_user_department_click, "field 'ivUserDepartmentClick'", ImageView.class);
    target.ivUserJobtitleClick = Utils.findRequiredViewAsType(source, R.id.iv_user_jobtitle_click, "field 'ivUserJobtitleClick'", ImageView.class);
    target.tvExclusiveCode = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_code, "field 'tvExclusiveCode'", TextView.class);
    target.ivUserExclusiveCodeClick = Utils.findRequiredViewAsType(source, R.id.iv_user_exclusive_code_click, "field 'ivUserExclusiveCodeClick'", ImageView.class);
    target.editZhiWei = Utils.findRequiredViewAsType(source, R.id.edit_zhi_wei, "field 'editZhiWei'", EditText.class);
    target.editPersonalInfo = Utils.findRequiredViewAsType(source, R.id.edit_personal_info, "field 'editPersonalInfo'", EditText.class);
    target.tvPersonalInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_num, "field 'tvPersonalInfoNum'", TextView.class);
    target.editHuoJiangInfo = Utils.findRequiredViewAsType(source, R.id.edit_huo_jiang_info, "field 'editHuoJiangInfo'", EditText.class);
    target.tvHouJiangNum = Utils.findRequiredViewAsType(source, R.id.tv_hou_jiang_num, "field 'tvHouJiangNum'", TextView.class);
    // tvDate, tvStart and tvEnd are clickable TextViews. onViewClick receives the TextView itself
    // and can tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    viewTvEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.linExpertShow = Utils.findRequiredViewAsType(source, R.id.lin_expert_show, "field 'linExpertShow'", LinearLayout.class);
    target.linDoctorShow = Utils.findRequiredViewAsType(source, R.id.lin_doctor_show, "field 'linDoctorShow'", LinearLayout.class);
    // Both tag layouts are display-only bindings, so no listener is attached here.
    target.tagIll = Utils.findRequiredViewAsType(source, R.id.tag_ill, "field 'tagIll'", TagFlowLayout.class);
    target.tagZhiWu = Utils.findRequiredViewAsType(source, R.id.tag_zhi_wu, "field 'tagZhiWu'", TagFlowLayout.class);
    // Collects five arrow images into one list in this order: name, hospital, department,
    // jobtitle, exclusive code. Index 0 is the name arrow and index 4 is the exclusive code arrow,
    // so any code that uses list positions depends on this order.
    target.backImageView = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_user_name_click, "field 'backImageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_user_hospital_click, "field 'backImageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_user_department_click, "field 'backImageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_user_jobtitle_click, "field 'backImageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_user_exclusive_code_click, "field 'backImageView'", ImageView.class));
  }

  /**
   * A second call throws IllegalStateException, because the first call has already cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared through a local copy before any other work, so a repeated call is
    // stopped at the null check.
    UserSettingActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to the views once
    // unbinding is done.
    target.relUserImage = null;
    target.ivUserImage = null;
    target.tvUserSex = null;
    target.relUserDepartment = null;
    target.tvDepartment = null;
    target.relUserExclusiveCode = null;
    target.recPhysician = null;
    target.tvUserName = null;
    target.tvUserHospital = null;
    target.linearUserJobtitle = null;
    target.tvUserJobtitle = null;
    target.tvUserDepartment = null;
    target.tvTitleText = null;
    target.ibLeft = null;
    target.scrollView = null;
    target.imgAddZuoZhen = null;
    target.recyclerTime = null;
    target.ivUserImageClick = null;
    target.ivUserNameClick = null;
    target.linearUserName = null;
    target.ivUserHospitalClick = null;
    target.linearUserHospital = null;
    target.ivUserDepartmentClick = null;
    target.ivUserJobtitleClick = null;
    target.tvExclusiveCode = null;
    target.ivUserExclusiveCodeClick = null;
    target.editZhiWei = null;
    target.editPersonalInfo = null;
    target.tvPersonalInfoNum = null;
    target.editHuoJiangInfo = null;
    target.tvHouJiangNum = null;
    target.tvDate = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.linExpertShow = null;
    target.linDoctorShow = null;
    target.tagIll = null;
    target.tagZhiWu = null;
    target.backImageView = null;

    // Clearing each stored view's listener drops the anonymous listener, and with it that
    // listener's reference to the target. The view field is nulled afterward.
    viewLinearUserImage.setOnClickListener(null);
    viewLinearUserImage = null;
    viewTvUserSex.setOnClickListener(null);
    viewTvUserSex = null;
    viewLinearUserDepartment.setOnClickListener(null);
    viewLinearUserDepartment = null;
    viewLinearUserJobtitle.setOnClickListener(null);
    viewLinearUserJobtitle = null;
    viewImgAddZuoZhen.setOnClickListener(null);
    viewImgAddZuoZhen = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewTvEnd.setOnClickListener(null);
    viewTvEnd = null;
  }
}
