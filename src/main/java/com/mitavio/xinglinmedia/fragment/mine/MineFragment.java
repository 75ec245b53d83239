package com.mitavio.xinglinmedia.fragment.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseFragment;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.DoctorDetails.DoctorDetailsActivity;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.mine.activities.ActivitiesActivity;
import com.mitavio.xinglinmedia.activity.mine.appointment.AppointmentListActivity;
import com.mitavio.xinglinmedia.activity.mine.balance.ReservationCardActivity;
import com.mitavio.xinglinmedia.activity.mine.collection.CollectionActivity;
import com.mitavio.xinglinmedia.activity.mine.fans.FansActivity;
import com.mitavio.xinglinmedia.activity.mine.help.HelpActivity;
import com.mitavio.xinglinmedia.activity.mine.message.MessageActivity;
import com.mitavio.xinglinmedia.activity.mine.setting.SettingActivity;
import com.mitavio.xinglinmedia.activity.mine.userSetting.user.UserSettingActivity;
import com.mitavio.xinglinmedia.bean.BalanceBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.MineBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import qiu.niorgai.StatusBarCompat;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.v_activity)
    View vActivity;
    @BindView(R.id.v_balance_line)
    View vBalanceLine;
    @BindView(R.id.lin_balance)
    LinearLayout linBalance;
    @BindView(R.id.lin_top_bg)
    LinearLayout linTopBg;
    @BindView(R.id.img_title_icon)
    RoundedImageView imgTitleIcon;
    @BindView(R.id.tv_title_bg)
    TextView tvTitleBg;
    @BindView(R.id.img_msg_dot)
    ImageView imgMsgDot;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hosp)
    TextView tvHosp;
    @BindView(R.id.tv_position_name)
    TextView tvPositionName;
    @BindView(R.id.lin_user)
    LinearLayout linUser;
    @BindView(R.id.lin_release)
    LinearLayout linRelease;
    @BindView(R.id.lin_collection)
    LinearLayout linCollection;
    @BindView(R.id.lin_appointment)
    LinearLayout linAppointment;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.scroll_all)
    ScrollView scrollAll;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.lin_logined_info)
    LinearLayout linLoginedInfo;
    @BindView(R.id.tv_login_please)
    TextView tvLoginPlease;
    @BindView(R.id.img_gender)
    ImageView imgGender;
    private String uid;
    private MineBean bean;
    private String balance;

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(getActivity());
        setPageStateView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_old_0504;
    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @OnClick({R.id.tv_follow,R.id.lin_appointment,R.id.lin_balance, R.id.lin_user, R.id.lin_release, R.id.lin_collection, R.id.tv_fans, R.id.tv_activity, R.id.tv_setting, R.id.tv_help, R.id.img_msg})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_follow:
                bundle.putInt("fans_type",1);
                openAct(FansActivity.class,bundle);
                break;
            case R.id.lin_appointment:
                openAct(AppointmentListActivity.class);
                break;
            case R.id.lin_balance:
                bundle.putString("balance", balance);
                openAct(ReservationCardActivity.class, bundle);
                break;
            case R.id.lin_user:
                bundle.putSerializable("personal_info", bean);
                openAct(UserSettingActivity.class, bundle);
                break;
            case R.id.lin_release:
                Gson gson = new Gson();
                String json = gson.toJson(bean);
                if (!TextUtils.isEmpty(json)) {
                    bundle.putString("person_type_bean", "1");
                    bundle.putString("userBean", json);
                    openAct(DoctorDetailsActivity.class, bundle);
                }
                break;
            case R.id.lin_collection:
                openAct(CollectionActivity.class);
                break;
            case R.id.tv_fans:
                bundle.putInt("fans_type",0);
                openAct(FansActivity.class,bundle);
                break;
            case R.id.tv_activity:
                openAct(ActivitiesActivity.class);
                break;
            case R.id.tv_setting:
                openAct(SettingActivity.class);
                break;
            case R.id.tv_help:
                openAct(HelpActivity.class);
                break;
            case R.id.img_msg:
                openAct(MessageActivity.class);
                break;
        }
    }

    private void openAct(Class<? extends Activity> act) {
        if (TextUtils.isEmpty(uid)) {
            openActivity(LoginActivity.class);
        } else {
            openActivity(act);
        }
    }

    public void openAct(Class<? extends Activity> act, Bundle bundle) {
        if (TextUtils.isEmpty(uid)) {
            openActivity(LoginActivity.class);
        } else {
            openActivity(act, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        String userType = SharePreferenceUtil.get(mContext, "m_UserType", "").toString();
        if (TextUtils.isEmpty(uid)) {
            tvLoginPlease.setVisibility(View.VISIBLE);
            linLoginedInfo.setVisibility(View.GONE);
            tvCollection.setText("0");
            tvRelease.setText("0");
            tvAppointment.setText("0");
            tvBalance.setText("可用0次");
            imgGender.setVisibility(View.GONE);
            imgIcon.setImageResource(R.mipmap.icon_head_portrait);
        } else {
            tvLoginPlease.setVisibility(View.GONE);
            linLoginedInfo.setVisibility(View.VISIBLE);
            setMineType("1000".equals(userType));
            presenter.onUserInfoListener(uid);
            presenter.onAccountCashListener(uid);
            presenter.onSystemMessageListener(uid);
        }
    }

    private void setMineType(boolean isUser) {
        vBalanceLine.setVisibility(isUser ? View.GONE : View.VISIBLE);
        linBalance.setVisibility(isUser ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getUserInfoSuccess(MineBean bean) {
        this.bean = bean;
        tvName.setText(bean.getM_Name());
        tvHosp.setText(bean.getM_HospitalName());
        tvPositionName.setText(bean.getM_PositionName());
        tvCollection.setText(bean.getM_FavoriteNum());
        tvRelease.setText(bean.getM_BlogNum());
        tvAppointment.setText(bean.getM_ExpertDateTimeNum());
        imgGender.setImageResource("1".equals(bean.getM_Sex()) ? R.mipmap.icon_boy : R.mipmap.icon_girl);
        imgGender.setVisibility(View.VISIBLE);
        int imgId = R.mipmap.icon_head_portrait;
        if (!TextUtils.isEmpty(bean.getM_Sex())) {
            if ("1".equals(bean.getM_Sex())) {
                imgId = R.mipmap.image_full_info_man_pre;
            } else {
                imgId = R.mipmap.image_full_info_woman_pre;
            }
        }
        if (TextUtils.isEmpty(bean.getM_PhotoURL())) {
            imgIcon.setImageResource(imgId);
        } else {
            GlideApp.with(mContext)
                    .load(bean.getM_PhotoURL())
                    .placeholder(imgId)
                    .error(imgId)
                    .into(imgIcon);
        }
    }

    @Override
    public void getSystemMessageSuccess(boolean ishavenotRead) {
        imgMsgDot.setVisibility(ishavenotRead ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getAccountCashSuccess(BalanceBean bean) {
        balance = "" + bean.getM_Cash();
        tvBalance.setText("可用" + bean.getM_Cash() + "次");
    }

    @Override
    protected void onClickRetry() {
        presenter.onUserInfoListener(uid);
        presenter.onAccountCashListener(uid);
        presenter.onSystemMessageListener(uid);
    }
}
