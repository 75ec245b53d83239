/*
 * Drives the sign-up screen. It reads the phone number, SMS code and password from three
 * LoginEditText fields, and turns on the next button only while all three are filled. Each step is
 * passed to RegisterPresenter. Getting a code first asks the presenter whether the number is free,
 * and only the mobileExistsSuccess callback requests the SMS. After registration, sendSMSSuccess's
 * sibling registerSuccess stores the uid, password and phone in shared preferences, then logs in
 * through LiveRegister and creates that account when the login fails with code 10005.
 */
package com.mitavio.xinglinmedia.activity.login.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.example.core.utils.ToastUtils;
import com.example.livelibrary.model.LiveUserEntity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.live.LiveRegister;
import com.mitavio.xinglinmedia.activity.mine.userTypeChoose.UserTypeChooseActivity;
import com.mitavio.xinglinmedia.activity.oldActivity.WebActivity;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.LoginEditText;
import com.mitavio.xinglinmedia.view.TimerTextView;

/**
 * One instance acts as the presenter's view and as the TextWatcher for all three input fields, so
 * every keystroke in any field runs the same onTextChanged.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View, TextWatcher {


    @BindView(R.id.edit_phone)
    LoginEditText editPhone;
    @BindView(R.id.edit_code)
    LoginEditText editCode;
    @BindView(R.id.tv_get_code)
    TimerTextView tvGetCode;
    @BindView(R.id.edit_password)
    LoginEditText editPwd;
    @BindView(R.id.lin_agree)
    LinearLayout linAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_next)
    TextView tvNext;


    @Override
    protected void initView() {
        setTitleName("注册");
        // The same watcher is attached to all three edits, so onTextChanged cannot tell which
        // field changed and uses focus to decide instead.
        editPhone.getEdit().addTextChangedListener(this);
        editCode.getEdit().addTextChangedListener(this);
        editCode.setVLineVisibility(View.GONE);
        editPwd.getEdit().addTextChangedListener(this);
        editPwd.setImgSeeVisibility(View.VISIBLE);
        // The terms box starts ticked, so the agreement check at the next button passes unless the
        // user unticks it.
        tvAgree.setSelected(true);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }


    @OnClick({R.id.lin_all, R.id.tv_get_code, R.id.tv_next, R.id.lin_agree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_all:
                // Tapping the root layout hides the keyboard; tvNext is passed only as a view to
                // hide it from.
                KeyBoardUtils.hideKeyBoard(tvNext);
                break;
            case R.id.tv_get_code:
                // The connectivity check guards get-code, next and the agreement link, but not the
                // tick-box toggle, which needs no network.
                if (!NetworkUtil.CheckConnection(mContext)) {
                    ToastUtil.showToastCenter("网络不给力");
                    return;
                }
                // Only the existence check is sent here. The SMS request follows from
                // mobileExistsSuccess once the server reports the number as unregistered.
                mPresenter.checkPhoneExistsListener(getPhone());
                break;
            case R.id.tv_next:
                if (!NetworkUtil.CheckConnection(mContext)) {
                    ToastUtil.showToastCenter("网络不给力");
                    return;
                }
                // tvNext's selected state serves as its enabled flag, kept by onTextChanged. A tap
                // while any field is empty does nothing.
                if (tvNext.isSelected()){
                    if (!tvAgree.isSelected()) {
                        ToastUtils.show("请同意服务条款");
                        return;
                    }
                    // The presenter still runs the LoginUtils format checks before any request, so
                    // a filled but malformed field sends nothing.
                    mPresenter.onNextListener(getPhone(), getCode(), getPwd());
                }
                break;
            case R.id.lin_agree:
                if (!NetworkUtil.CheckConnection(mContext)) {
                    ToastUtil.showToastCenter("网络不给力");
                    return;
                }
                Bundle mBundle = new Bundle();
                mBundle.putString("key_url", "http://api.example/web/agreement");
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.tv_agree:
                boolean isTvSelected = tvAgree.isSelected();
                // The selected state of tvAgree is the terms tick box itself, read back at the
                // next button.
                tvAgree.setSelected(!isTvSelected);
                break;
        }
    }

    @Override
    public String getPhone() {
        return editPhone.getEdit().getText().toString();
    }

    @Override
    public String getCode() {
        return editCode.getEdit().getText().toString();
    }

    @Override
    public String getPwd() {
        return editPwd.getEdit().getText().toString();
    }

    @Override
    public void setTvSelected(boolean isEnable) {
        tvNext.setSelected(isEnable);
    }

    /**
     * Called by the presenter when the number is unused, and it goes straight back into the
     * presenter to request the SMS code.
     */
    @Override
    public void mobileExistsSuccess() {
        mPresenter.getCodeListener(getPhone());
    }

    @Override
    public void sendSMSSuccess() {
        // The countdown starts only after the server accepts the SMS request, so a failed send
        // leaves the button ready for another try. Focus then moves to the code field.
        tvGetCode.start();
        editPhone.getEdit().clearFocus();
        editCode.getEdit().requestFocus();
    }

    @Override
    public void registerSuccess(String uid) {
        // The same uid is stored under both "m_UID" and "uid".
        SharePreferenceUtil.put(mContext, "m_UID", uid);
        SharePreferenceUtil.put(mContext, "uid", uid);
        SharePreferenceUtil.put(mContext, "password", getPwd());
        SharePreferenceUtil.put(mContext, "key_register_phone", getPhone());
        Bundle bundle = new Bundle();
        bundle.putString("key_register_phone", getPhone());
        bundle.putString("key_register_password", getPwd());

        liveLogin(bundle);
    }

    private void liveLogin(Bundle bundle) {
        // The phone is read back from the preference written in registerSuccess, defaulting to "".
        // The live account uses that phone with the same fixed password and "HD" for every user.
        final LiveUserEntity liveUserEntity = new LiveUserEntity(SharePreferenceUtil.get(mContext, "key_register_phone", "").toString(),
                "LIVE_ACCOUNT_PASSWORD", "HD");
        LiveRegister.getInstance().init(this, liveUserEntity);
        LiveRegister.getInstance().setListener(new LiveRegister.LoginRegisterListener() {
            @Override
            public void onLoginSuccessListener() {

                // On a successful live login the user is sent on to choose a user type. Any
                // failure code other than 10005 is ignored here, leaving the user on this screen.
                SharePreferenceUtil.put(mContext, "false", "true");
                openActivity(UserTypeChooseActivity.class);
            }

            @Override
            public void onLoginFailListener(String msg, int errMsg, String errDesc) {
                // the live account does not exist yet, so create it
                if (errMsg == 10005) {
                    LiveRegister.getInstance().registerUser(liveUserEntity);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // All three fields are checked on every change. For example, phone "13800000000", code ""
        // and password "abc" give false, so the next button stays off.
        boolean isPhoneEmpty = TextUtils.isEmpty(getPhone());
        boolean isCodeEmpty = TextUtils.isEmpty(getCode());
        boolean isPwdEmpty = TextUtils.isEmpty(getPwd());
        // Only the focused field's delete icon is updated. Programmatic text changes in an
        // unfocused field leave its icon as it was.
        if (editPhone.getEdit().hasFocus()) {
            editPhone.getImgDel().setVisibility(isPhoneEmpty?View.GONE:View.VISIBLE);
        } else if (editCode.getEdit().hasFocus()) {
            editCode.getImgDel().setVisibility(isCodeEmpty?View.GONE:View.VISIBLE);
        } else if (editPwd.getEdit().hasFocus()) {
            editPwd.getImgDel().setVisibility(isPwdEmpty?View.GONE:View.VISIBLE);
        }
        setTvSelected(!isPhoneEmpty && !isCodeEmpty&&!isPwdEmpty);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
