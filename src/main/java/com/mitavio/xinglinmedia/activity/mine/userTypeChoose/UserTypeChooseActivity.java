/*
 * Lets the user pick one of four identity types and records the choice. Tapping a label highlights
 * it, stores its text as role and opens a confirmation popup. Confirming sends uid and role
 * through the presenter. On success the label is mapped to a code and saved under the role
 * preference, then the main screen opens and this one finishes.
 */
package com.mitavio.xinglinmedia.activity.mine.userTypeChoose;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 身份选择页面
 */
public class UserTypeChooseActivity extends BaseActivity<UserTypeChoosePresenter> implements UserTypeChooseContract.View {


    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;

    /**
     * Shared by onTypeChoose, the popup's confirm handler and setUserTypeSuccess, each of which
     * reads the current value when it runs.
     */
    private String role;
    private String uid;

    @Override
    protected void initView() {
        setTitleName("身份选择");
        // Read once here from preferences under m_UID, defaulting to an empty string, and sent
        // with every role request.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_type_choose;
    }

    @Override
    protected UserTypeChoosePresenter initPresenter() {
        return new UserTypeChoosePresenter();
    }


    @OnClick({R.id.tv_company, R.id.tv_hospital, R.id.tv_doctor, R.id.tv_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company:
                onTypeChoose(tvCompany);
                break;
            case R.id.tv_hospital:
                onTypeChoose(tvHospital);
                break;
            case R.id.tv_doctor:
                onTypeChoose(tvDoctor);
                break;
            case R.id.tv_personal:
                onTypeChoose(tvPersonal);
                break;
        }
    }

    @Override
    public void onTypeChoose(TextView tv) {
        // Clearing all four labels before selecting the tapped one keeps exactly one label
        // selected.
        tvPersonal.setSelected(false);
        tvDoctor.setSelected(false);
        tvHospital.setSelected(false);
        tvCompany.setSelected(false);
        tv.setSelected(true);

        // The label text itself is the role value sent to the server and later matched in
        // setUserTypeSuccess.
        role = tv.getText().toString();

        String title = "确定选择" + role + "身份";

        new PopNormalWindow.Builder(this, linLayout).setContentText(title).setRightText("确认").setLeftText("取消").setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
            @Override
            public void onRightClickListener() {
                Map<String, String> map = new HashMap<>();
                map.put("c", "userinfo");
                map.put("f", "selectrole");
                map.put("uid", uid);
                map.put("role", role);
                mPresenter.setUserType(map);
            }

            // Cancelling does nothing, so the tapped label stays selected and role keeps its new
            // value.
            @Override
            public void onLeftClickListener() {

            }
        }).build();
    }

    @Override
    public void setUserTypeSuccess() {
        String type = "";
        // Matches the exact label text; for example 医生 gives 2000, and a label that matches none
        // of the four cases leaves type empty, which is still saved.
        switch (role) {
            case "个人":
                type = "1000";
                break;
            case "医生":
                type = "2000";
                break;
            case "医院":
                type = "3000";
                break;
            case "企业":
                type = "4000";
                break;
        }
        SharePreferenceUtil.put(mContext, "role", type);

        // Opens the main screen on tab 4.
        Bundle bundle = new Bundle();
        bundle.putInt("tab_main", 4);
        openActivity(MainActivity3.class, bundle);
        finish();
    }


}
