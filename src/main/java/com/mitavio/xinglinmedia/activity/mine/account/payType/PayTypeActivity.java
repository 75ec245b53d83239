/*
 * Opens a top-up screen where the user picks one of two payment methods, then forwards the chosen
 * method's label to the amount-entry screen and closes itself.
 */
package com.mitavio.xinglinmedia.activity.mine.account.payType;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.baseActivity.BasePresenter;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.account.payMoney.PayMoneyActivity;

public class PayTypeActivity extends BaseActivity {


    @Override
    protected void initView() {
        setTitleName("充值");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_type;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen has no network work, so it supplies no presenter.
        return null;
    }


    @OnClick({R.id.tv_ali, R.id.tv_wx})
    public void onViewClicked(View view) {
        // The bundle carries the method's display label under "pay_type" for the next screen to
        // read.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_ali:
                bundle.putString("pay_type","支付宝");
                openActivity(PayMoneyActivity.class,bundle);

                break;

            case R.id.tv_wx:
                bundle.putString("pay_type","微信");
                openActivity(PayMoneyActivity.class,bundle);
                break;
        }
        // Runs after either branch, so this chooser is removed from the back stack once a method
        // is picked.
        finish();
    }
}
