/*
 * Forgot-password screen that runs a chained flow with ForgetPasswordPresenter. Tapping get-code
 * first checks that the phone is registered. The presenter then calls back mobileExistsSuccess,
 * which asks it to send the SMS, and sendSMSSuccess starts the countdown on the code button. The
 * next button is selectable only while phone, code and password are all non-empty, and it submits
 * the reset. resetPasswordSuccess shows a toast and closes the screen. Both network actions first
 * check connectivity, showing a toast and returning early when offline.
 */
package com.mitavio.xinglinmedia.activity.login.forgetPwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.util.KeyBoardUtils;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.view.LoginEditText;
import com.mitavio.xinglinmedia.view.TimerTextView;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View, TextWatcher {

    @BindView(R.id.edit_phone)
    LoginEditText editPhone;
    @BindView(R.id.edit_code)
    LoginEditText editCode;
    @BindView(R.id.edit_password)
    LoginEditText editPwd;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.tv_get_code)
    TimerTextView tvGetCode;



    @Override
    protected void initView() {
        setTitleName("忘记密码");
        // This activity watches all three fields, so any edit re-evaluates the next button.
        editPhone.getEdit().addTextChangedListener(this);
        editCode.getEdit().addTextChangedListener(this);
        editCode.setVLineVisibility(View.GONE);
        editPwd.getEdit().addTextChangedListener(this);
        editPwd.setImgSeeVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected ForgetPasswordPresenter initPresenter() {
        return new ForgetPasswordPresenter();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next,R.id.lin_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_all:
                // Tapping the outer layout hides the soft keyboard; tvNext is only the view handed
                // to the helper.
                KeyBoardUtils.hideKeyBoard(tvNext);
                break;
            case R.id.tv_get_code:
                if (!NetworkUtil.CheckConnection(mContext)) {
                    ToastUtil.showToastCenter("网络不给力");
                    return;
                }
                // Starts with the registration check; the SMS is requested only after
                // mobileExistsSuccess comes back.
                mPresenter.checkPhoneExistsListener(getPhone());
                break;
            /*下 一 步*/
            case R.id.tv_next:
                if (!NetworkUtil.CheckConnection(mContext)) {
                    ToastUtil.showToastCenter("网络不给力");
                    return;
                }
                // An unselected button means some field is empty, so the tap does nothing.
                if (tvNext.isSelected()) {
                    mPresenter.onNextListener(getPhone(),getCode(),getPwd());
                }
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
    public void setTvSelected(boolean isSelected) {
        tvNext.setSelected(isSelected);
    }

    //手机号检查成功
    @Override
    public void mobileExistsSuccess() {
        // Reads the phone field again at callback time instead of reusing the value that was
        // checked.
        mPresenter.getCodeListener(getPhone());
    }

    //发送短信成功
    @Override
    public void sendSMSSuccess() {
        // Starts the countdown on the get-code button and moves focus from the phone field to the
        // code field, ready for the SMS code.
        tvGetCode.start();
        editPhone.getEdit().clearFocus();
        editCode.getEdit().requestFocus();

    }

    //修改成功
    @Override
    public void resetPasswordSuccess() {
        ToastUtils.show("修改密码成功，请重新登录");
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        boolean phoneNum = TextUtils.isEmpty(getPhone());
        boolean code = TextUtils.isEmpty(getCode());
        boolean pwd = TextUtils.isEmpty(getPwd());
        // Only one delete icon is toggled, that of the focused field, checked in phone, code,
        // password order.
        if (editPhone.getEdit().hasFocus()) {
            editPhone.getImgDel().setVisibility(!phoneNum ? View.VISIBLE : View.GONE);
        } else if (editCode.getEdit().hasFocus()) {
            editCode.getImgDel().setVisibility(!code ? View.VISIBLE : View.GONE);
        } else if (editPwd.getEdit().hasFocus()) {
            editPwd.getImgDel().setVisibility(!pwd ? View.VISIBLE : View.GONE);
        }
        // All three must be non-empty, e.g. phone and code filled but password empty leaves the
        // button unselected.
        setTvSelected(!phoneNum && !code && !pwd);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
