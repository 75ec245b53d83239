/*
 * Shows the balance passed in the starting intent and lets the user go on to the withdrawal screen
 * only when that balance is nonzero. initView reads the "balance" extra and prints it with a
 * currency sign. It marks the submit view as selected only when the balance is nonzero, and the
 * click handler uses that selected flag as its gate before passing the same amount on in a Bundle.
 */
package com.mitavio.xinglinmedia.activity.mine.account.balance;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.baseActivity.BasePresenter;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.account.withDraw.WithDrawActivity;

public class BalanceActivity extends BaseActivity {
    private int balance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void initView() {
        setTitleName("账户余额");
        // A missing extra reads as 0, which leaves the submit view unselected and the click inert.
        balance = getIntent().getIntExtra("balance", 0);
        tvBalance.setText("¥" + String.valueOf(balance));
        tvSubmit.setSelected(balance!=0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (tvSubmit.isSelected()){
            Bundle bundle = new Bundle();
            bundle.putInt("balance", balance);
            openActivity(WithDrawActivity.class, bundle);
            // Finishing here means going back from the withdrawal screen does not return to this
            // balance view.
            finish();
        }
    }
}
