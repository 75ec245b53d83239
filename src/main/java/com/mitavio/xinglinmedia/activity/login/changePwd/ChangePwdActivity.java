/*
 * Screen for changing the signed-in user's password. The submit button is selectable only while
 * both password fields hold text. A tap hands the stored uid and both fields to
 * ChangePwdPresenter, which validates them and calls the server. On success the presenter calls
 * back changePwdSucc, which saves the new password under the "password" key and closes the screen.
 * The uid is read once in initView, before any submit can happen.
 */
package com.mitavio.xinglinmedia.activity.login.changePwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.LoginEditText;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdContract.View, TextWatcher {

    @BindView(R.id.edit_pwd_old)
    LoginEditText editPwdOld;
    @BindView(R.id.edit_pwd_new)
    LoginEditText editPwdNew;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Read from the "m_UID" preference in initView and defaulting to an empty string, so an empty
     * uid is still sent rather than blocking the request.
     */
    private String uid;

    @Override
    protected void initView() {
        setTitleName("修改密码");
        // This activity is the watcher for both fields, so an edit in either one re-runs
        // onTextChanged.
        editPwdOld.getEdit().addTextChangedListener(this);
        editPwdNew.getEdit().addTextChangedListener(this);
        editPwdOld.setImgSeeVisibility(View.VISIBLE);
        editPwdNew.setImgSeeVisibility(View.VISIBLE);
        editPwdOld.setVLineVisibility(View.GONE);
        editPwdNew.setVLineVisibility(View.GONE);
        uid =  SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected ChangePwdPresenter initPresenter() {
        return new ChangePwdPresenter();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The button's selected state is passed instead of checked here, so the presenter
                // is the one that drops taps made while a field is empty.
                mPresenter.changePwdListener(uid, tvSubmit.isSelected(), getPwdOle(), getPwdNew());
                break;
        }
    }

    @Override
    public String getPwdOle() {
        return editPwdOld.getEdit().getText().toString();
    }

    @Override
    public String getPwdNew() {
        return editPwdNew.getEdit().getText().toString();
    }

    @Override
    public void setTvSelected(boolean isSelected) {
        tvSubmit.setSelected(isSelected);
    }

    @Override
    public void changePwdSucc() {
        ToastUtils.show("修改成功");
        // Reads the new-password field again at success time, so the stored value is whatever that
        // field holds when the reply arrives.
        SharePreferenceUtil.put(mContext, "password",getPwdNew());
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        boolean phoneNum=  TextUtils.isEmpty(getPwdOle());
        boolean code=  TextUtils.isEmpty(getPwdNew());
        // Only the focused field's delete icon is toggled; the other field's icon keeps its last
        // state.
        if (editPwdOld.getEdit().hasFocus()){
            editPwdOld.getImgDel().setVisibility(!phoneNum?View.VISIBLE:View.GONE);
        }else if (editPwdNew.getEdit().hasFocus()){
            editPwdNew.getImgDel().setVisibility(!code?View.VISIBLE:View.GONE);
        }
        // Both fields must be non-empty, e.g. old "abc" and new "" leaves the button unselected.
        setTvSelected(!phoneNum && !code);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
