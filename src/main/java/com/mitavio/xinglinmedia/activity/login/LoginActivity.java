/*
 * Login screen: the user types a phone number and password, the presenter validates them and calls
 * the server, and on success the returned profile is saved to shared preferences. A second login
 * to the live-video service then starts through the LiveRegister singleton. The loading dialog
 * stays up from the tap until the live login succeeds or fails, or until the server login fails.
 * The launch extra decides whether leaving the screen opens MainActivity3 first.
 */
package com.mitavio.xinglinmedia.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.example.core.view.LoadingDialog;
import com.example.livelibrary.model.LiveUserEntity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.live.LiveRegister;
import com.mitavio.xinglinmedia.activity.login.forgetPwd.ForgetPasswordActivity;
import com.mitavio.xinglinmedia.activity.login.register.RegisterActivity;
import com.mitavio.xinglinmedia.activity.main.MainActivity3;
import com.mitavio.xinglinmedia.bean.LoginBean;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.LoginEditText;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View,TextWatcher {
    @BindView(R.id.edit_phone)
    LoginEditText editPhone;
    @BindView(R.id.edit_pwd)
    LoginEditText editPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Set from the intent in getIntentValue, which the presenter calls on start. Any non-empty
     * value means MainActivity3 is opened before finishing.
     */
    private String launch;
    private LoadingDialog loadingDialog;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login2;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        setTitleBarVisibility(View.GONE);


        editPhone.getEdit().addTextChangedListener(this);
        editPwd.getEdit().addTextChangedListener(this);

        editPwd.setImgSeeVisibility(View.VISIBLE);

        loadingDialog = new LoadingDialog(mContext);
    }

    @OnClick({R.id.lin_all, R.id.tv_cancel, R.id.tv_login, R.id.tv_forget_pwd, R.id.tv_register})
    public void onViewClicked(View view) {
        // Only the cancel branch uses this bundle, to ask MainActivity3 for tab 4.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.lin_all:
                KeyBoardUtils.hideKeyBoard(tvLogin);
                break;
            case R.id.tv_cancel:
                if (!TextUtils.isEmpty(launch)) {
                    bundle.putInt("tab_main", 4);
                    openActivity(MainActivity3.class,bundle);
                }
                finish();
                break;
            case R.id.tv_login:
                // The network is checked before the dialog is shown, so an offline tap leaves no
                // dialog to dismiss.
                if (!NetworkUtil.CheckConnection(mContext)) {
                    ToastUtil.showToastCenter("网络不给力");
                    return;
                }
                if (loadingDialog!=null){
                    loadingDialog.show();
                }
                // The login button's selected state, kept by onTextChanged, tells the presenter
                // whether both fields are filled.
                mPresenter.loginListener(tvLogin.isSelected(), getUserName(), getPassword());
                break;
            case R.id.tv_forget_pwd:
                //忘记密码
                openActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_register:
                //注册
                openActivity(RegisterActivity.class);
                break;
        }
    }


    @Override
    public void getIntentValue() {
        launch= getIntent().getStringExtra("launch");
    }

    @Override
    public String getUserName() {
        return editPhone.getEdit().getText().toString();
    }

    @Override
    public String getPassword() {
        return editPwd.getEdit().getText().toString();
    }


    @Override
    public void setTvSelected(boolean flag) {
        tvLogin.setSelected(flag);
    }

    @Override
    public void loginSucc(LoginBean loginBean) {
        SharePreferenceUtil.put(mContext,"m_UID",loginBean.getM_UID());
        SharePreferenceUtil.put(mContext,"uid",loginBean.getM_UID());
        // The typed password is read again from the field here rather than taken from the server
        // reply.
        SharePreferenceUtil.put(mContext,"password",getPassword());
        SharePreferenceUtil.put(mContext,"m_UserType",loginBean.getM_UserType());
        SharePreferenceUtil.put(mContext,"m_HospitalID",loginBean.getM_HospitalID());
        SharePreferenceUtil.put(mContext,"m_DepartmentID",loginBean.getM_DepartmentID());
        SharePreferenceUtil.put(mContext,"m_UserName",loginBean.getM_Name());
        SharePreferenceUtil.put(mContext,"m_UserImage",loginBean.getM_Photo());
        SharePreferenceUtil.put(mContext,"key_register_phone",getUserName());
        // The loading dialog is not dismissed here, because it stays up until the live login
        // reports back.
        liveLogin();
    }

    @Override
    public void loginFail() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    //注册或登录直播
    private void liveLogin() {
        // The user name is read back from the key just written by loginSucc. The live account
        // always uses a fixed password and the role "HD".
        LiveUserEntity liveUserEntity = new LiveUserEntity(SharePreferenceUtil.get(mContext,"key_register_phone","").toString(), "12345678", "HD");
        // init may start the live login before the listener below is attached, so the outcome
        // reaches this screen only if the library calls back later.
        LiveRegister.getInstance().init(LoginActivity.this,liveUserEntity);
        LiveRegister.getInstance().setListener(new LiveRegister.LoginRegisterListener() {
            @Override
            public void onLoginSuccessListener() {
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                SharePreferenceUtil.put(mContext,"false","true");
                // Unlike cancel and back, success opens MainActivity3 without the tab bundle.
                if (!TextUtils.isEmpty(launch)) {
                    openActivity(MainActivity3.class);
                }
                finish();
            }

            @Override
            public void onLoginFailListener(String module,int errCode, String errMsg) {
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                // Only error code 10005 leads to a registration attempt. Every other failure just
                // closes the dialog and leaves the user on this screen.
                if (errCode==10005){
                    LiveRegister.getInstance().registerUser(liveUserEntity);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are checked on every change, whichever one was edited.
        boolean phone = TextUtils.isEmpty(getUserName());
        boolean pwd = TextUtils.isEmpty(getPassword());
        // Only the focused field's clear icon is updated. The other icon keeps its previous
        // visibility.
        if (editPhone.getEdit().hasFocus()){
            editPhone.getImgDel().setVisibility(phone?View.GONE:View.VISIBLE);
        }else if (editPwd.getEdit().hasFocus()){
            editPwd.getImgDel().setVisibility(pwd?View.GONE:View.VISIBLE);
        }
        // For example, phone "13800000000" with an empty password gives false, so the presenter's
        // first check rejects the tap.
        setTvSelected(  !phone &&  !pwd );
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the back key's down event is consumed here. Every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(launch)) {
                Bundle bundle = new Bundle();
                bundle.putInt("tab_main", 4);
                openActivity(MainActivity3.class,bundle);
            }
            finish();
            handled=true;
        }else{
            return super.onKeyDown(keyCode, event);
        }

        return handled;
    }
}
