/*
 * Account screen showing the user's coin balance and appointment count, with links to balance,
 * coin details, the appointment card and recharge. It reads login state from shared preferences
 * once in initView. It then requests balance data through AccountPresenter on each resume and on
 * retry. getBalanceInfoSuccess stores the results in fields that the click handler later passes to
 * other screens. Some controls are shown only when both stored flags match.
 */
package com.mitavio.xinglinmedia.activity.mine.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.account.balance.BalanceActivity;
import com.mitavio.xinglinmedia.activity.mine.account.list.AccountListActivity;
import com.mitavio.xinglinmedia.activity.mine.account.payType.PayTypeActivity;
import com.mitavio.xinglinmedia.activity.mine.balance.ReservationCardActivity;
import com.mitavio.xinglinmedia.bean.BalanceInfoBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.Util;

import java.util.HashMap;
import java.util.Map;

public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountContract.View {

    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.img_coin_right)
    ImageView imgCoinRight;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.lin_appointment_card)
    LinearLayout linAppointmentCard;
    @BindView(R.id.v_appointment_card)
    View vAppointmentCard;

    /**
     * Appointment count kept as text because it is passed on as a string extra; it stays "0" until
     * the first balance response arrives.
     */
    private String times = "0";
    /**
     * Raw coin count from the last response, passed as an int extra to BalanceActivity.
     */
    private int coin;
    private boolean isCertificationDoctor = false;
    private String pass;
    private String role;
    private String uid;

    @Override
    protected void initView() {
        setTitleName("我的账户");

        pass = SharePreferenceUtil.get(mContext, "m_Pass", "").toString(); // 医生审核标志位1为成功
        role = SharePreferenceUtil.get(mContext, "role", "0").toString(); // 检查身份标志，医生专属功能
        // All three values are read only here, so changes to the stored flags take effect only
        // when the screen is recreated.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();

        // Both flags must match. For example, pass "1" with the default role "0" leaves the coin
        // arrow and the appointment card views hidden and keeps isCertificationDoctor false.
        if ("1".equals(pass) && "2000".equals(role)) {
            isCertificationDoctor = true;
            imgCoinRight.setVisibility(View.VISIBLE);
            linAppointmentCard.setVisibility(View.VISIBLE);
            vAppointmentCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account;
    }

    @Override
    protected AccountPresenter initPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the shown balance is refreshed each time the screen comes
        // back to the foreground.
        getBalanceInfo();
    }

    @Override
    public void getBalanceInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "balanceinfo");
        map.put("f", "Run");
        map.put("uid", uid);
        map.put("detail", "0");
        mPresenter.getBalanceInfo(map);
    }

    @Override
    public void getBalanceInfoSuccess(BalanceInfoBean bean) {
        times = String.valueOf(bean.getM_Cash());
        coin = bean.getM_Coin();
        // The count gets the 次 suffix; the coin value is formatted by Util.getCoinStr before the
        // 金币 suffix is added.
        tvTimes.setText(bean.getM_Cash() + "次");
        tvCoin.setText(Util.getCoinStr(String.valueOf(bean.getM_Coin())) + "金币");
    }

    @OnClick({R.id.lin_account, R.id.tv_details, R.id.lin_appointment_card, R.id.tv_recharge})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.lin_account://账户余额
                // When the flags do not match, this row can still be tapped but nothing opens.
                if (isCertificationDoctor) {
                    bundle.putInt("balance", coin);
                    openActivity(BalanceActivity.class, bundle);
                }
                break;
            case R.id.tv_details://账户金币详情
                openActivity(AccountListActivity.class);
                break;
            case R.id.lin_appointment_card://预约次数卡
                // Same "balance" key as the account row, but here it holds the appointment count
                // as a string rather than the coin int.
                bundle.putString("balance", times);
                openActivity(ReservationCardActivity.class, bundle);
                break;
            case R.id.tv_recharge://充值中心
                openActivity(PayTypeActivity.class);
                break;
        }
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // Without a connection it only shows a toast; the fetch runs again only when the network
        // check passes.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            getBalanceInfo();
        }
    }
}
