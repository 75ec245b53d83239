/*
 * Collects a withdrawal amount plus payout account and name, and checks them against the balance
 * passed in by the launching screen. The presenter's onStart calls back into getIntentValue to
 * fill the balance. A shared text watcher keeps the submit button's selected state in sync with
 * whether all three fields hold text. Submitting checks connectivity and the balance, then sends a
 * parameter map through the presenter, and withDrawSuccess closes the screen.
 */
package com.mitavio.xinglinmedia.activity.mine.account.withDraw;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 用途：提现页面
 */
public class WithDrawActivity extends BaseActivity<WithDrawPresenter> implements WithDrawContract.View, TextWatcher {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.edit_price)
    EditText editPrice;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * User ID read from shared preferences, sent with each withdrawal request.
     */
    private String uid;
    /**
     * Whole-number balance from the launching intent; 0 if the extra is absent.
     */
    private int balance;

    @Override
    protected void initView() {
        setTitleName("提现");
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        // All three inputs share this activity as their watcher, so any edit re-runs the
        // completeness check in onTextChanged.
        editPrice.addTextChangedListener(this);
        editPhone.addTextChangedListener(this);
        editName.addTextChangedListener(this);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected WithDrawPresenter initPresenter() {
        return new WithDrawPresenter();
    }

    /**
     * Invoked from the presenter's onStart rather than from initView.
     */
    @Override
    public void getIntentValue() {
        balance = getIntent().getIntExtra("balance", 0);
        tvBalance.setText("¥" + String.valueOf(balance));
    }

    @Override
    public void withDrawSuccess() {
        ToastUtil.showToastCenter("提现成功");
        finish();
    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The selected state is the enable flag set in onTextChanged, so taps are ignored until
        // every field has text.
        if (tvSubmit.isSelected()) {
            if (!NetworkUtil.CheckConnection(mContext)) {
                ToastUtil.showToastCenter("网络不给力");
            } else if (balance < Double.parseDouble(editPrice.getText().toString())) {
                ToastUtil.showToastCenter("提现金额不能大于可用余额");
            } else {
                Map<String, String> map = new HashMap<>();
                // The "c" and "f" entries choose the server-side handler and action for this
                // request.
                map.put("c","coinwithdraw");
                map.put("f", "Add");
                map.put("uid", uid);//	用户ID
                map.put("coinNum", editPrice.getText().toString());//提现金额
                map.put("alipayNumber", editPhone.getText().toString());//支付宝账号
                map.put("alipayName", editName.getText().toString());//支付宝姓名
                mPresenter.withDraw(map);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Selected only when amount, account and name are all non-empty; clearing any one of them
        // deselects the button again.
        if (!TextUtils.isEmpty(editPrice.getText().toString()) && !TextUtils.isEmpty(editPhone.getText().toString())
                && !TextUtils.isEmpty(editName.getText().toString())) {
            tvSubmit.setSelected(true);
        } else {
            tvSubmit.setSelected(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
