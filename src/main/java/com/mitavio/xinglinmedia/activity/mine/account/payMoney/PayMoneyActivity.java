/*
 * Recharges coins. The user picks a combo from the list and submits, and the presenter creates an
 * order whose id comes back in rechargeOrderSuccess. That method starts WeChat or Alipay payment
 * for the chosen combo according to the pay_type extra. A broadcast receiver, registered in
 * initView and unregistered in onDestroy, hears either payment action and asks the presenter to
 * validate the stored order id. rechargeOrderValidateSuccess then closes the screen on success or
 * leaves it open with a notice.
 */
package com.mitavio.xinglinmedia.activity.mine.account.payMoney;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.OrderAskAdapter;
import com.mitavio.xinglinmedia.bean.PaymentInfo;
import com.mitavio.xinglinmedia.bean.RechargeComboBean;
import com.mitavio.xinglinmedia.util.PaymentUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值：选择套餐，创建订单，按 PayTypeActivity 传来的方式支付，支付回调后向服务器验证订单。
 */
public class PayMoneyActivity extends BaseActivity<PayMoneyPresenter> implements PayMoneyContract.View, OrderAskAdapter.OrderAskListener {

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Created with the activity, so initView registers and onDestroy unregisters the same
     * instance.
     */
    PaymentBroadcastReceiver receiver = new PaymentBroadcastReceiver();    //支付结果广播接收器
    private OrderAskAdapter mAdapter;
    /**
     * Starts as an empty list so onItem can loop before any combos arrive; a response with null
     * data keeps the previous list.
     */
    private List<RechargeComboBean.DataBean> mData = new ArrayList<>();
    /**
     * Stays null until a row is tapped; submit refuses to create an order while it is null.
     */
    private RechargeComboBean.DataBean combo;   //选中的套餐
    private String payType;   //"支付宝" 或 "微信"
    private String orderID;
    private String uid;

    @Override
    protected void initView() {
        setTitleName("充值");
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        registerPaymentBroadcastReceiver();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_money;
    }

    @Override
    protected PayMoneyPresenter initPresenter() {
        return new PayMoneyPresenter();
    }

    @Override
    public void getIntentValue() {
        payType = getIntent().getStringExtra("pay_type");
        tvPayType.setText(payType);
    }

    @Override
    public void initRecycler() {
        mAdapter = new OrderAskAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOrderAskListener(this);
    }

    @Override
    public void getRechargeComboSuccess(RechargeComboBean bean) {
        if (bean.getData() != null) {
            mData = bean.getData();
        }
        mAdapter.upData(mData);
    }

    /**
     * The adapter hands back the coin value of the tapped row; the combo is found by it.
     */
    @Override
    public void onItem(String coin) {
        for (RechargeComboBean.DataBean b : mData) {
            // TextUtils.equals tolerates null on either side; the first combo with a matching coin
            // wins, and with no match the previous choice stays.
            if (TextUtils.equals(coin, b.getM_ComboCoin())) {
                combo = b;
                break;
            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        if (combo == null) {
            ToastUtils.show("请选择充值套餐");
            return;
        }
        mPresenter.rechargeOrderListener(uid, combo.getM_ComboID());
    }

    @Override
    public void rechargeOrderSuccess(String orderID) {
        // Kept for the payment broadcast, which validates this id; before any order exists,
        // broadcasts are ignored.
        this.orderID = orderID;
        PaymentInfo paymentInfo = new PaymentInfo();
        // A combo of 100 coins is named "100金币" in the payment request.
        paymentInfo.setName(combo.getM_ComboCoin() + "金币");
        paymentInfo.setPrice(combo.getM_ComboPrice());
        paymentInfo.setOrderId(orderID);
        // Only the exact text 微信 selects WeChat; any other value, null included, goes to Alipay.
        if ("微信".equals(payType)) {
            new PaymentUtil().paymentWeChat(mContext, paymentInfo);
        } else {
            new PaymentUtil().paymentAlipay(this, paymentInfo);
        }
    }

    @Override
    public void rechargeOrderValidateSuccess(boolean b) {
        if (b) {
            ToastUtils.show("充值成功");
            finish();
        } else {
            ToastUtils.show("充值未完成");
        }
    }

    /**
     * 注册广播
     */
    private void registerPaymentBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("payment_wechat");
        intentFilter.addAction("payment_alipay");
        // From Android 13 on, the receiver is registered as not exported, so other apps cannot
        // send to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 支付回调：无论支付方式返回什么，都以服务器对订单的验证结果为准。
     */
    private class PaymentBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.isEmpty(orderID)) {
                mPresenter.rechargeOrderValidateListener(orderID);
            }
        }
    }
}
