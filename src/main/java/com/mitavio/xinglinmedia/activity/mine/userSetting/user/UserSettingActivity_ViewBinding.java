/*
 * Binds UserSettingActivity's annotated views by resource id, wires eight of them to its
 * onViewClick handler, and undoes all of it in unbind. Every lookup is required, so a missing id
 * or a view of the wrong class throws while binding. Each clickable view is both cast into its
 * target field and kept in a private field here, because unbind must detach the listeners it
 * attached. Five image views are also gathered into one list field on the target.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class UserSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; null afterwards marks the binding as
   * cleared.
   */
  private UserSettingActivity target;

  /**
   * Each of these eight fields keeps one view that received a click listener in the constructor,
   * so unbind can remove that listener later.
   */
  private View view2131689814;

  private View view2131690089;

  private View view2131690094;

  private View view2131690097;

  private View view2131690110;

  private View view2131689747;

  private View view2131690113;

  private View view2131690114;

  @UiThread
  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, stored for
    // unbind, then given a listener.
    View view;
    // The id linear_user_image is cast to RelativeLayout; if the layout holds another class there,
    // castView throws.
    view = Utils.findRequiredView(source, R.id.linear_user_image, "field 'relUserImage' and method 'onViewClick'");
    target.relUserImage = Utils.castView(view, R.id.linear_user_image, "field 'relUserImage'", RelativeLayout.class);
    view2131689814 = view;
    // Clicks go through ButterKnife's debouncing listener, which filters rapid repeat clicks. All
    // eight clickable views call the same onViewClick, so the handler has to tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", RoundedImageView.class);
    // Unlike the name and hospital rows, which are EditTexts bound with no click handler, the sex
    // row is a TextView that takes clicks.
    view = Utils.findRequiredView(source, R.id.tv_user_sex, "field 'tvUserSex' and method 'onViewClick'");
    target.tvUserSex = Utils.castView(view, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view2131690089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tvDepartment and tvUserDepartment, bound further down, are two distinct ids, and neither of
    // them takes clicks here.
    view = Utils.findRequiredView(source, R.id.linear_user_department, "field 'relUserDepartment' and method 'onViewClick'");
    target.relUserDepartment = Utils.castView(view, R.id.linear_user_department, "field 'relUserDepartment'", RelativeLayout.class);
    view2131690094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.relUserExclusiveCode = Utils.findRequiredViewAsType(source, R.id.rel_user_exclusive_code, "field 'relUserExclusiveCode'", RelativeLayout.class);
    target.recPhysician = Utils.findRequiredViewAsType(source, R.id.rec_physician, "field 'recPhysician'", RecyclerView.class);
    // Name and hospital are bound as EditText despite the tv prefix, so their text is edited in
    // place and they get no click listener.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", EditText.class);
    target.tvUserHospital = Utils.findRequiredViewAsType(source, R.id.tv_user_hospital, "field 'tvUserHospital'", EditText.class);
    // The id says linear, but the view is cast to RelativeLayout, like the name and hospital row
    // containers below.
    view = Utils.findRequiredView(source, R.id.linear_user_jobtitle, "field 'linearUserJobtitle' and method 'onViewClick'");
    target.linearUserJobtitle = Utils.castView(view, R.id.linear_user_jobtitle, "field 'linearUserJobtitle'", RelativeLayout.class);
    view2131690097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvUserJobtitle = Utils.findRequiredViewAsType(source, R.id.tv_user_jobtitle, "field 'tvUserJobtitle'", TextView.class);
    target.tvUserDepartment = Utils.findRequiredViewAsType(source, R.id.tv_user_department, "field 'tvUserDepartment'", TextView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    // This ImageView is the only click target that is not a row or a text view; its clicks reach
    // the same onViewClick.
    view = Utils.findRequiredView(source, R.id.img_add_zuo_zhen, "field 'imgAddZuoZhen' and method 'onViewClick'");
    target.imgAddZuoZhen = Utils.castView(view, R.id.img_add_zuo_zhen, "field 'imgAddZuoZhen'", ImageView.class);
    view2131690110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerTime = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recyclerTime'", RecyclerView.class);
    // ivUserImageClick is bound only as a field. The name, hospital, department and job-title
    // images on the following lines also appear in backImageView, so each of those is reachable
    // through two fields.
    target.ivUserImageClick = Utils.findRequiredViewAsType(source, R.id.iv_user_image_click, "field 'ivUserImageClick'", ImageView.class);
    target.ivUserNameClick = Utils.findRequiredViewAsType(source, R.id.iv_user_name_click, "field 'ivUserNameClick'", ImageView.class);
    target.linearUserName = Utils.findRequiredViewAsType(source, R.id.linear_user_name, "field 'linearUserName'", RelativeLayout.class);
    target.ivUserHospitalClick = Utils.findRequiredViewAsType(source, R.id.iv_user_hospital_click, "field 'ivUserHospitalClick'", ImageView.class);
    target.linearUserHospital = Utils.findRequiredViewAsType(source, R.id.linear_user_hospital, "field 'linearUserHospital'", RelativeLayout.class);
    target.ivUserDepartmentClick = Utils.findRequiredViewAsType(source, R.id.iv_user_department_click, "field 'ivUserDepartmentClick'", ImageView.class);
    target.ivUserJobtitleClick = Utils.findRequiredViewAsType(source, R.id.iv_user_jobtitle_click, "field 'ivUserJobtitleClick'", ImageView.class);
    target.tvExclusiveCode = Utils.findRequiredViewAsType(source, R.id.tv_exclusive_code, "field 'tvExclusiveCode'", TextView.class);
    target.editZhiWei = Utils.findRequiredViewAsType(source, R.id.edit_zhi_wei, "field 'editZhiWei'", EditText.class);
    target.editBrief = Utils.findRequiredViewAsType(source, R.id.edit_personal_info, "field 'editBrief'", EditText.class);
    target.tvPersonalInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_num, "field 'tvPersonalInfoNum'", TextView.class);
    target.editHuoJiangInfo = Utils.findRequiredViewAsType(source, R.id.edit_huo_jiang_info, "field 'editHuoJiangInfo'", EditText.class);
    target.tvHouJiangNum = Utils.findRequiredViewAsType(source, R.id.tv_hou_jiang_num, "field 'tvHouJiangNum'", TextView.class);
    // The date, start and end text views each take clicks through onViewClick, in the same way as
    // the rows above.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131690113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view2131690114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Plain container and tag-layout fields with no listeners; only unbind touches them again
    // here.
    target.linExpertShow = Utils.findRequiredViewAsType(source, R.id.lin_expert_show, "field 'linExpertShow'", LinearLayout.class);
    target.linDoctorShow = Utils.findRequiredViewAsType(source, R.id.lin_doctor_show, "field 'linDoctorShow'", LinearLayout.class);
    target.tagIll = Utils.findRequiredViewAsType(source, R.id.tag_ill, "field 'tagIll'", TagFlowLayout.class);
    target.tagZhiWu = Utils.findRequiredViewAsType(source, R.id.tag_zhi_wu, "field 'tagZhiWu'", TagFlowLayout.class);
    target.linDoctorInfoShow1 = Utils.findRequiredViewAsType(source, R.id.lin_doctor_info_show1, "field 'linDoctorInfoShow1'", LinearLayout.class);
    target.linDoctorInfoShow2 = Utils.findRequiredViewAsType(source, R.id.lin_doctor_info_show2, "field 'linDoctorInfoShow2'", LinearLayout.class);
    // The list keeps argument order: name, hospital, department, job title, exclusive code. The
    // last image has no field of its own and is reached only through this list.
    target.backImageView = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_user_name_click, "field 'backImageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_user_hospital_click, "field 'backImageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_user_department_click, "field 'backImageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_user_jobtitle_click, "field 'backImageView'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_user_exclusive_code_click, "field 'backImageView'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.editZhiWei = null;
    target.editBrief = null;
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
    target.linDoctorInfoShow1 = null;
    target.linDoctorInfoShow2 = null;
    target.backImageView = null;

    // Detaching the listeners matters because each anonymous listener captured target, so a view
    // still holding one would keep the activity reachable. The stored views are then dropped as
    // well.
    view2131689814.setOnClickListener(null);
    view2131689814 = null;
    view2131690089.setOnClickListener(null);
    view2131690089 = null;
    view2131690094.setOnClickListener(null);
    view2131690094 = null;
    view2131690097.setOnClickListener(null);
    view2131690097 = null;
    view2131690110.setOnClickListener(null);
    view2131690110 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131690113.setOnClickListener(null);
    view2131690113 = null;
    view2131690114.setOnClickListener(null);
    view2131690114 = null;
  }
}
