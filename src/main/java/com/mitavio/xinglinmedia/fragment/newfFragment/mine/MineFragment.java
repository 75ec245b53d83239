/*
 * Shows the signed-in account's profile header and a menu of entries on the "mine" page, and
 * routes taps to other screens. On each resume it reads the stored uid; with none it resets the
 * header. Otherwise it asks MinePresenter for user info, cash balance, system messages and the
 * unread count, and the presenter answers through the View callbacks. getUserInfoSuccess sets
 * role, rewrites the role-specific IDs in SharePreferenceUtil, fills the header from the bean that
 * matches the role and then shows or hides menu entries. Menu targets are opened through openAct,
 * which requires a uid and sends role "0" to UserTypeChooseActivity instead.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.mine.about.AboutActivity;
import com.mitavio.xinglinmedia.activity.mine.account.AccountActivity;
import com.mitavio.xinglinmedia.activity.mine.answer.AnswerListActivity;
import com.mitavio.xinglinmedia.activity.mine.appointment.AppointmentListActivity;
import com.mitavio.xinglinmedia.activity.mine.follow.FollowActivity;
import com.mitavio.xinglinmedia.activity.mine.help.HelpActivity;
import com.mitavio.xinglinmedia.activity.mine.ill.IllListActivity;
import com.mitavio.xinglinmedia.activity.mine.message.MessageActivity;
import com.mitavio.xinglinmedia.activity.mine.orderAsk.OrderAskListActivity;
import com.mitavio.xinglinmedia.activity.mine.orderBuy.OrderBuyListActivity;
import com.mitavio.xinglinmedia.activity.mine.product.company.ServiceProductCanEditActivity;
import com.mitavio.xinglinmedia.activity.mine.product.hosp.ProductCanEditActivity;
import com.mitavio.xinglinmedia.activity.mine.question.QuestionListActivity;
import com.mitavio.xinglinmedia.activity.mine.release.ReleaseActivity;
import com.mitavio.xinglinmedia.activity.mine.setting.SettingActivity;
import com.mitavio.xinglinmedia.activity.mine.userSetting.company.CompanySettingActivity;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.HospitalSettingActivity;
import com.mitavio.xinglinmedia.activity.mine.userSetting.user.UserSettingActivity;
import com.mitavio.xinglinmedia.activity.mine.userTypeChoose.UserTypeChooseActivity;
import com.mitavio.xinglinmedia.bean.BalanceBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.MineBean;
import com.mitavio.xinglinmedia.bean.MineCompanyBean;
import com.mitavio.xinglinmedia.bean.MineHospitalBean;
import com.mitavio.xinglinmedia.bean.MineUserBean;
import com.mitavio.xinglinmedia.util.DensityUtils;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import qiu.niorgai.StatusBarCompat;

/**
 * 我的
 */

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    /**
     * The selected state of this icon marks unread messages: getMessageSizeSuccess sets it, and
     * initLoginType clears it when signed out.
     */
    @BindView(R.id.img_message)
    ImageView imgMessage;
    /**
     * Header portrait; it is also the anchor view passed to every PopNormalWindow login prompt on
     * this page.
     */
    @BindView(R.id.img_icon)
    RoundedImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lin_follow)
    LinearLayout linFollow;
    @BindView(R.id.lin_ask)
    LinearLayout linAsk;
    @BindView(R.id.lin_answer)//我的回答
    LinearLayout linAnswer;
    /**
     * Shown by initUserType only for roles "3000" and "4000".
     */
    @BindView(R.id.lin_business_setting)
    LinearLayout linBusinessSetting;
    @BindView(R.id.lin_fa_bu)
    LinearLayout linFaBu;
    @BindView(R.id.lin_appointment_list)
    LinearLayout linAppointmentList;
    @BindView(R.id.lin_message_back)
    LinearLayout linMessageBack;
    @BindView(R.id.lin_about_us)
    LinearLayout linAboutUs;
    /**
     * Shown only for role "2000" while isCanShowIllList is true.
     */
    @BindView(R.id.lin_ill_ask)
    LinearLayout linIllAsk;

    /**
     * Role code from the last user-info reply; it stays null until a reply arrives, and
     * initLoginType leaves it unchanged when the uid is empty.
     */
    private String role;
    /**
     * Re-read from the "m_UID" preference on every initLoginType; an empty value means signed out,
     * which openAct checks before opening anything.
     */
    private String uid;
    private String balance;

    /**
     * Only the bean matching the role gets stored. initUser sets userBean for roles "1000" and
     * "2000" (doctors only with a doctor ID), and initHospital and initCompany set the other two;
     * each is handed to its settings screen as "personal_info".
     */
    private MineUserBean userBean;
    private MineHospitalBean hospitalBean;
    private MineCompanyBean companyBean;

    /**
     * Created once and overwritten by initUser with a copy of the profile fields on each patient
     * or doctor reply.
     */
    private MineBean mineBean = new MineBean();

    /**
     * Set only on the doctor path that has a doctor ID, from M_AllowPayConsult being "1"; it is
     * false until then.
     */
    private boolean isCanShowIllList;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(getActivity());
        setPageStateView();//有网状态视图
    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this page, so a sign-in or a settings change made elsewhere is
        // picked up by re-reading the uid and fetching again.
        initLoginType();
    }

    /**
     * Called after role is set; role must be non-null here or the "3000" check throws, since it
     * calls equals on role directly.
     */
    @Override
    public void initUserType() {
        // Example: role "2000" with isCanShowIllList true shows the answer, release, appointment
        // and ill-ask rows and hides business setting; role "3000" hides those four and shows
        // business setting.
        boolean isUser = "2000".equals(role);
        linAnswer.setVisibility(isUser ? View.VISIBLE : View.GONE);
        linFaBu.setVisibility(isUser ? View.VISIBLE : View.GONE);
        linAppointmentList.setVisibility(isUser ? View.VISIBLE : View.GONE);
        linIllAsk.setVisibility(isCanShowIllList && isUser ? View.VISIBLE : View.GONE);
        linBusinessSetting.setVisibility(role.equals("3000") || role.equals("4000") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initLoginType() {
        // "" is passed as the default, so a missing key reads as empty and takes the signed-out
        // branch.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        if (TextUtils.isEmpty(uid)) {
            // When signed out, restore the placeholder name, the default portrait and a cleared
            // unread dot, or the previous account's header would stay on screen.
            tvName.setText("用户名");
            imgIcon.setImageResource(R.mipmap.icon_head_portrait);
            imgMessage.setSelected(false);
        } else {
            // The four requests go out together, and each reply arrives separately through its own
            // View callback, so no callback may depend on another having run first.
            presenter.onUserInfoListener(uid);
            presenter.onAccountCashListener(uid);
            presenter.onSystemMessageListener(uid);
            presenter.getMessageSizeListener(uid);
        }
    }

    @Override
    public void getUserInfoSuccess(MineUserBean bean, MineHospitalBean hospitalBean, MineCompanyBean companyBean) {
        // role comes straight from the reply; a switch on a null String throws
        // NullPointerException, so the reply must carry M_Role.
        role = bean.getData().getM_Role();
        SharePreferenceUtil.put(mContext, "role", role);
        // All four role-specific preferences are blanked first, so IDs left from an earlier
        // account or role do not survive; only the matching case writes its own back.
        SharePreferenceUtil.put(mContext, "m_DoctorID", "");
        SharePreferenceUtil.put(mContext, "m_Pass", "");
        SharePreferenceUtil.put(mContext, "m_HospitalID", "");
        SharePreferenceUtil.put(mContext, "m_EnterpriseID", "");
        switch (role) {
            case "1000"://患者
                initUser(bean);
                break;
            case "2000"://医生
                // A doctor reply without M_DoctorID stores no IDs and leaves the header and
                // isCanShowIllList as they were.
                if (!TextUtils.isEmpty(bean.getData().getM_DoctorID())) {
                    SharePreferenceUtil.put(mContext, "m_DoctorID", bean.getData().getM_DoctorID());
                    SharePreferenceUtil.put(mContext, "m_Pass", bean.getData().getM_Pass());

                    // Example: M_AllowPayConsult "1" sets true, and initUserType then shows the
                    // ill-ask row; "0" or null sets false.
                    isCanShowIllList = "1".equals(bean.getData().getM_AllowPayConsult());
                    initUser(bean);
                }
                break;
            case "3000"://医院
                if (!TextUtils.isEmpty(bean.getData().getM_HospitalID())) {
                    SharePreferenceUtil.put(mContext, "m_HospitalID", bean.getData().getM_HospitalID());
                    initHospital(hospitalBean);
                }
                break;
            case "4000"://企业
                if (!TextUtils.isEmpty(bean.getData().getM_EnterpriseID())) {
                    SharePreferenceUtil.put(mContext, "m_EnterpriseID", bean.getData().getM_EnterpriseID());
                    initCompany(companyBean);
                }
                break;
        }
        // Runs for every role, including values with no case such as "0", so menu visibility
        // always follows the latest role.
        initUserType();
    }

    /**
     * Keeps the bean for the company settings screen and fills the header with the enterprise name
     * and logo; an empty name or logo falls back to the placeholder text or the default portrait.
     */
    private void initCompany(MineCompanyBean companyBean) {
        this.companyBean = companyBean;
        MineCompanyBean.DataBean data = companyBean.getData();
        if (TextUtils.isEmpty(data.getM_EnterpriseName())) {
            tvName.setText("用户名");
        } else {
            tvName.setText(data.getM_EnterpriseName());
        }
        if (TextUtils.isEmpty(data.getM_Logo())) {
            imgIcon.setImageResource(R.mipmap.icon_head_portrait);
        } else {
            // The image request is sized to 60dp square through DensityUtils, and the default
            // portrait stands in while loading and on failure.
            GlideApp.with(mContext)
                    .load("http://media-api.example/image/?img=" + data.getM_Logo())
                    .override(DensityUtils.dp2px(60), DensityUtils.dp2px(60))
                    .placeholder(R.mipmap.icon_head_portrait)
                    .error(R.mipmap.icon_head_portrait)
                    .into(imgIcon);
        }
    }

    /**
     * Same header rules as initCompany, using the hospital name and logo, and keeps the bean for
     * the hospital settings screen.
     */
    private void initHospital(MineHospitalBean hospitalBean) {
        this.hospitalBean = hospitalBean;
        MineHospitalBean.DataBean data = hospitalBean.getData();
        if (TextUtils.isEmpty(data.getM_HospitalName())) {
            tvName.setText("用户名");
        } else {
            tvName.setText(data.getM_HospitalName());
        }
        if (TextUtils.isEmpty(data.getM_Logo())) {
            imgIcon.setImageResource(R.mipmap.icon_head_portrait);
        } else {
            GlideApp.with(mContext)
                    .load("http://media-api.example/image/?img=" + data.getM_Logo())
                    .override(DensityUtils.dp2px(60), DensityUtils.dp2px(60))
                    .placeholder(R.mipmap.icon_head_portrait)
                    .error(R.mipmap.icon_head_portrait)
                    .into(imgIcon);
        }
    }

    /**
     * Keeps the whole reply for the settings, user settings and ill-list screens and copies its
     * profile fields into mineBean; both M_UserName and M_Name take getM_Name.
     */
    private void initUser(MineUserBean bean) {
        userBean = bean;
        MineUserBean.DataBean data = bean.getData();
        mineBean.setM_UID(data.getM_UID());
        mineBean.setM_UserName(data.getM_Name());
        mineBean.setM_HospitalID(data.getM_HospitalID());
        mineBean.setM_DepartmentID(data.getM_DepartmentID());
        mineBean.setM_PositionID(data.getM_PositionID());
        mineBean.setM_Name(data.getM_Name());
        mineBean.setM_Sex(data.getM_Sex());
        mineBean.setM_HospitalName(data.getM_HospitalName());
        mineBean.setM_DepartmentName(data.getM_DepartmentName());
        mineBean.setM_PositionName(data.getM_PositionName());
        mineBean.setM_Brief(data.getM_Brief());
        mineBean.setM_Speciality(data.getM_Speciality());
        if (TextUtils.isEmpty(data.getM_Name())) {
            tvName.setText("用户名");
        } else {
            tvName.setText(data.getM_Name());
        }
        if (TextUtils.isEmpty(data.getM_Photo())) {
            imgIcon.setImageResource(R.mipmap.icon_head_portrait);
        } else {
            GlideApp.with(mContext)
                    .load("http://media-api.example/image/?img=" + data.getM_Photo())
                    .override(DensityUtils.dp2px(60), DensityUtils.dp2px(60))
                    .placeholder(R.mipmap.icon_head_portrait)
                    .error(R.mipmap.icon_head_portrait)
                    .into(imgIcon);
        }
    }


    @Override
    public void getSystemMessageSuccess(boolean isNew) {
    }

    @Override
    public void getAccountCashSuccess(BalanceBean bean) {
        // Appending "" turns the cash value into its text form before it is stored.
        balance = bean.getM_Cash() + "";
    }

    @Override
    public void getMessageSizeSuccess(boolean isGreater) {
        // True when the presenter read a nonzero unread count.
        imgMessage.setSelected(isGreater);
    }


    @Override
    protected void onClickRetry() {
        //重试按钮
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            // With a connection, re-sends the user info, cash and system message requests using
            // the uid last read by initLoginType; the unread-count request is not re-sent here.
            presenter.onUserInfoListener(uid);
            presenter.onAccountCashListener(uid);
            presenter.onSystemMessageListener(uid);
        }
    }

    @OnClick({R.id.lin_account, R.id.lin_follow, R.id.lin_user, R.id.img_setting,
            R.id.img_message, R.id.lin_ask_order, R.id.lin_buy_order, R.id.lin_ask, R.id.lin_business_setting,
            R.id.lin_answer, R.id.lin_fa_bu, R.id.lin_appointment_list, R.id.lin_ill_ask, R.id.lin_message_back,
            R.id.lin_about_us})
    public void onViewClicked(View view) {
        // A fresh Bundle is made for each tap; only the cases that pass data to their screen fill
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.lin_account:
                openAct(AccountActivity.class);
                break;
            case R.id.lin_follow:
                openAct(FollowActivity.class);
                break;
            case R.id.lin_user://患者、医生、医院、企业
                // The check is on role, not uid, so a tap made before any user-info reply has set
                // role shows the login prompt even when a uid is stored.
                if (TextUtils.isEmpty(role)) {
                    PopNormalWindow.Builder pop = new PopNormalWindow.Builder(getActivity(), imgIcon);
                    pop.setContentText("未登录，请先登录")
                            .setRightText("确定")
                            .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                                @Override
                                public void onRightClickListener() {
                                    // Opens LoginActivity through openActivity directly, because
                                    // openAct would show this same prompt again.
                                    openActivity(LoginActivity.class);
                                }

                                @Override
                                public void onLeftClickListener() {

                                }
                            })
                            .build();
                } else {
                    // Roles other than "1000", "2000" and "3000" fall to the company screen; for
                    // role "0", openAct then opens UserTypeChooseActivity instead.
                    if (role.equals("1000") || role.equals("2000")) {//患者和医生
                        bundle.putSerializable("personal_info", userBean);
                        openAct(UserSettingActivity.class, bundle);
                    } else if (role.equals("3000")) {//医院
                        bundle.putSerializable("personal_info", hospitalBean);
                        openAct(HospitalSettingActivity.class, bundle);
                    } else {//企业
                        bundle.putSerializable("personal_info", companyBean);
                        openAct(CompanySettingActivity.class, bundle);
                    }
                }
                break;
            case R.id.img_setting:
                // userBean exists only after a patient or doctor reply, so hospital and company
                // accounts open settings with an empty bundle; openAct still requires a uid.
                if (userBean != null) {
                    boolean isPass = "1".equals(userBean.getData().getM_Pass());//是否认证医生
                    boolean isHasSpec = userBean.getData().getM_SpecialityList() != null && !userBean.getData().getM_SpecialityList().isEmpty();//是否有专长领域
                    // Example: M_Pass "1" with a nonempty speciality list gives true, while M_Pass
                    // "1" with a null or empty list gives false.
                    bundle.putBoolean("doctor_can_ask_free", isPass && isHasSpec);
                    bundle.putString("doctor_id", userBean.getData().getM_DoctorID());
                    bundle.putString("AllowConsult", userBean.getData().getM_AllowConsult());//是否可在线咨询
                }
                openAct(SettingActivity.class, bundle);
                break;
            case R.id.img_message:
                openAct(MessageActivity.class);
                break;
            case R.id.lin_ask_order:
                openAct(OrderAskListActivity.class);
                break;
            case R.id.lin_buy_order:
                openAct(OrderBuyListActivity.class);
                break;
            case R.id.lin_ask:
                openAct(QuestionListActivity.class);
                break;
            case R.id.lin_business_setting:
                // Other roles reach here only if the entry is visible; role is "3000" or "4000"
                // when initUserType showed it.
                if (role.equals("3000")) {//医院
                    openAct(ProductCanEditActivity.class);
                } else if (role.equals("4000")) {//企业
                    openAct(ServiceProductCanEditActivity.class);
                }
                break;
            case R.id.lin_answer:
                openAct(AnswerListActivity.class);
                break;
            case R.id.lin_fa_bu:
                openAct(ReleaseActivity.class);
                break;
            case R.id.lin_appointment_list:
                openAct(AppointmentListActivity.class);
                break;
            case R.id.lin_ill_ask:
                // The row is shown only for role "2000" with isCanShowIllList set, and that flag
                // is set right before initUser stores userBean.
                bundle.putSerializable("personal_info", userBean);
                openAct(IllListActivity.class, bundle);
                break;
            case R.id.lin_message_back://服务帮助
                openAct(HelpActivity.class);
                break;
            case R.id.lin_about_us:
                openAct(AboutActivity.class);
                break;
        }
    }

    /**
     * Gate for opening a menu target. With no uid it shows a login prompt whose right button opens
     * LoginActivity and whose left button does nothing. A stored role of "0" opens
     * UserTypeChooseActivity in place of act; any other role, null included, opens act.
     */
    private void openAct(Class<? extends Activity> act) {
        if (TextUtils.isEmpty(uid)) {
            PopNormalWindow.Builder pop = new PopNormalWindow.Builder(getActivity(), imgIcon);
            pop.setContentText("未登录，请先登录")
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                        @Override
                        public void onRightClickListener() {
                            openActivity(LoginActivity.class);
                        }

                        @Override
                        public void onLeftClickListener() {

                        }
                    })
                    .build();
        } else {
            if ("0".equals(role)) {
                openActivity(UserTypeChooseActivity.class);
            } else {
                openActivity(act);
            }
        }
    }

    /**
     * Same gate as the one-argument openAct, but it forwards bundle to the target, and its prompt
     * sets no left text.
     */
    public void openAct(Class<? extends Activity> act, Bundle bundle) {
        if (TextUtils.isEmpty(uid)) {
            PopNormalWindow.Builder pop = new PopNormalWindow.Builder(getActivity(), imgIcon);
            pop.setContentText("未登录，请先登录")
                    .setRightText("确定")
                    .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                        @Override
                        public void onRightClickListener() {
                            openActivity(LoginActivity.class);
                        }

                        @Override
                        public void onLeftClickListener() {

                        }
                    })
                    .build();
        } else {
            if ("0".equals(role)) {
                openActivity(UserTypeChooseActivity.class);
            } else {
                openActivity(act, bundle);
            }
        }
    }
}
