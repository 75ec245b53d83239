package com.mitavio.xinglinmedia.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131690247;

  private View view2131690060;

  private View view2131690222;

  private View view2131690240;

  private View view2131690242;

  private View view2131690017;

  private View view2131690245;

  private View view2131689857;

  private View view2131690249;

  private View view2131690250;

  private View view2131690253;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_activity, "field 'tvActivity' and method 'onViewClicked'");
    target.tvActivity = Utils.castView(view, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    view2131690247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vActivity = Utils.findRequiredView(source, R.id.v_activity, "field 'vActivity'");
    target.vBalanceLine = Utils.findRequiredView(source, R.id.v_balance_line, "field 'vBalanceLine'");
    view = Utils.findRequiredView(source, R.id.lin_balance, "field 'linBalance' and method 'onViewClicked'");
    target.linBalance = Utils.castView(view, R.id.lin_balance, "field 'linBalance'", LinearLayout.class);
    view2131690060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linTopBg = Utils.findRequiredViewAsType(source, R.id.lin_top_bg, "field 'linTopBg'", LinearLayout.class);
    target.imgTitleIcon = Utils.findRequiredViewAsType(source, R.id.img_title_icon, "field 'imgTitleIcon'", RoundedImageView.class);
    target.tvTitleBg = Utils.findRequiredViewAsType(source, R.id.tv_title_bg, "field 'tvTitleBg'", TextView.class);
    target.imgMsgDot = Utils.findRequiredViewAsType(source, R.id.img_msg_dot, "field 'imgMsgDot'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHosp = Utils.findRequiredViewAsType(source, R.id.tv_hosp, "field 'tvHosp'", TextView.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_user, "field 'linUser' and method 'onViewClicked'");
    target.linUser = Utils.castView(view, R.id.lin_user, "field 'linUser'", LinearLayout.class);
    view2131690222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_release, "field 'linRelease' and method 'onViewClicked'");
    target.linRelease = Utils.castView(view, R.id.lin_release, "field 'linRelease'", LinearLayout.class);
    view2131690240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collection, "field 'linCollection' and method 'onViewClicked'");
    target.linCollection = Utils.castView(view, R.id.lin_collection, "field 'linCollection'", LinearLayout.class);
    view2131690242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_appointment, "field 'linAppointment' and method 'onViewClicked'");
    target.linAppointment = Utils.castView(view, R.id.lin_appointment, "field 'linAppointment'", LinearLayout.class);
    view2131690017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view2131690245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view2131689857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view2131690249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view2131690250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollAll = Utils.findRequiredViewAsType(source, R.id.scroll_all, "field 'scrollAll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onViewClicked'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    view2131690253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    target.linLoginedInfo = Utils.findRequiredViewAsType(source, R.id.lin_logined_info, "field 'linLoginedInfo'", LinearLayout.class);
    target.tvLoginPlease = Utils.findRequiredViewAsType(source, R.id.tv_login_please, "field 'tvLoginPlease'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivity = null;
    target.vActivity = null;
    target.vBalanceLine = null;
    target.linBalance = null;
    target.linTopBg = null;
    target.imgTitleIcon = null;
    target.tvTitleBg = null;
    target.imgMsgDot = null;
    target.tvBalance = null;
    target.tvName = null;
    target.tvHosp = null;
    target.tvPositionName = null;
    target.linUser = null;
    target.linRelease = null;
    target.linCollection = null;
    target.linAppointment = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.tvSetting = null;
    target.tvHelp = null;
    target.scrollAll = null;
    target.imgMsg = null;
    target.imgIcon = null;
    target.tvRelease = null;
    target.tvCollection = null;
    target.tvAppointment = null;
    target.linLoginedInfo = null;
    target.tvLoginPlease = null;
    target.imgGender = null;

    view2131690247.setOnClickListener(null);
    view2131690247 = null;
    view2131690060.setOnClickListener(null);
    view2131690060 = null;
    view2131690222.setOnClickListener(null);
    view2131690222 = null;
    view2131690240.setOnClickListener(null);
    view2131690240 = null;
    view2131690242.setOnClickListener(null);
    view2131690242 = null;
    view2131690017.setOnClickListener(null);
    view2131690017 = null;
    view2131690245.setOnClickListener(null);
    view2131690245 = null;
    view2131689857.setOnClickListener(null);
    view2131689857 = null;
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131690250.setOnClickListener(null);
    view2131690250 = null;
    view2131690253.setOnClickListener(null);
    view2131690253 = null;
  }
}
