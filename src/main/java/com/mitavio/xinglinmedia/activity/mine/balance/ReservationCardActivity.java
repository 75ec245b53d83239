/*
 * Shows the user's reservation card balance as a row of digit images and lets the user buy more
 * card uses through WeChat Pay or Alipay. Tapping recharge opens a payment popup. Its onPay
 * callback stores the amount and pay type and asks the presenter to create an order. The order id
 * comes back in createRechargeOrderSuccess, which hands the order to PaymentUtil for the chosen
 * channel. Payment results come back later as broadcasts, and the receiver turns them into a
 * server query of the order state for the stored order id. The fields money, payType and orderID
 * carry state between these steps, and the receiver is registered from initView to onDestroy.
 */
package com.mitavio.xinglinmedia.activity.mine.balance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtils;
import com.umeng.socialize.utils.Log;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.balance.pay.PayRecordActivity;
import com.mitavio.xinglinmedia.activity.mine.balance.study.StudyRecordActivity;
import com.mitavio.xinglinmedia.bean.PaymentInfo;
import com.mitavio.xinglinmedia.bean.PaymentWechat;
import com.mitavio.xinglinmedia.util.PaymentUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.Util;
import com.mitavio.xinglinmedia.util.payment2.PaymentAliPay;
import com.mitavio.xinglinmedia.view.pop.PopBalancePay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReservationCardActivity extends BaseActivity<ReservationCardPresenter> implements ReservationCardContract.View, PopBalancePay.PayListener {
    /**
     * Read once in initView from shared preferences, with an empty string if missing, and sent as
     * the user id with every new order.
     */
    private String uid;

    @BindView(R.id.lin_balance)
    LinearLayout linBalance;
    @BindView(R.id.tv_two_line)
    TextView tvTwoLine;

    /**
     * Non-static inner instance, so it holds this activity; unregisterReceiver in onDestroy throws
     * if initView never registered it.
     */
    PaymentBroadcastReceiver receiver = new PaymentBroadcastReceiver();    //支付结果广播接收器
    private String money;
    private int payType; //1微信 其他支付宝
    /**
     * Set when the server returns a new order id; later payment broadcasts query this id, so a
     * second recharge replaces the one the receiver checks.
     */
    private String orderID;
    private String text = "如需增加预约卡次数，请通过医院负责人与我们联系沟通；";


    @Override
    protected void initView() {
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();

        setTitleName("我的预约卡");
        // Registered here and released in onDestroy, so payment results are only handled while
        // this activity exists.
        registerPaymentBroadcastReceiver();
        tvTwoLine.setText(Util.getSpannableText(mContext,text, R.mipmap.icon_diamond_orange));
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initView; without it the receiver, and the activity it
        // references, would stay registered.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reservation_card;
    }

    @Override
    protected ReservationCardPresenter initPresenter() {
        return new ReservationCardPresenter();
    }

    @Override
    public void initBalance() {
        // The balance arrives as a string extra and must be non-null, since initBalanceViews reads
        // its length; this runs from the presenter's onStart.
        String balance = getIntent().getStringExtra("balance");
        List<View> views = initBalanceViews(balance);
        for (View v:views) {
            linBalance.addView(v);
        }
    }

    @Override
    public void createRechargeOrderSuccess(String orderId) {
        // Stored before paying so a later result broadcast can query the state of this order.
        orderID = orderId;
        if (payType == 1) {//微信支付
            // Without WeChat nothing is paid and only a toast is shown, while the new order id
            // stays stored.
            if (!isWeixinAvilible(mContext)) {
                ToastUtils.show("微信未安装或版本过低");
            } else {
                new PaymentUtil().paymentWeChat(mContext, getPaymentInfo());
            }
        } else {
            // Every pay type other than 1 goes to Alipay, which receives the activity itself
            // rather than mContext.
            new PaymentUtil().paymentAlipay(this, getPaymentInfo());
        }
    }


    /**
     * Turns each character of the balance string into one padded image, so "205" yields three
     * views showing the 2, 0 and 5 icons in that order. A character outside 0 to 9 still adds an
     * ImageView, but with no image set.
     */
    private List<View> initBalanceViews(String moneyString) {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < moneyString.length(); i++) {
            String money = String.valueOf(moneyString.charAt(i));
            ImageView imageView = new ImageView(mContext);
            imageView.setPadding(8, 5, 8, 5);
            switch (money) {
                case "0":
                    imageView.setImageResource(R.mipmap.icon_balance0);
                    break;
                case "1":
                    imageView.setImageResource(R.mipmap.icon_balance1);
                    break;
                case "2":
                    imageView.setImageResource(R.mipmap.icon_balance2);
                    break;
                case "3":
                    imageView.setImageResource(R.mipmap.icon_balance3);
                    break;
                case "4":
                    imageView.setImageResource(R.mipmap.icon_balance4);
                    break;
                case "5":
                    imageView.setImageResource(R.mipmap.icon_balance5);
                    break;
                case "6":
                    imageView.setImageResource(R.mipmap.icon_balance6);
                    break;
                case "7":
                    imageView.setImageResource(R.mipmap.icon_balance7);
                    break;
                case "8":
                    imageView.setImageResource(R.mipmap.icon_balance8);
                    break;
                case "9":
                    imageView.setImageResource(R.mipmap.icon_balance9);
                    break;
            }

            list.add(imageView);
        }
        return list;
    }

    @OnClick({R.id.tv_pay, R.id.tv_pay_record, R.id.tv_study_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay://充值
                // A new popup is built on every tap, and this activity is its pay listener, so the
                // chosen amount and channel come back through onPay.
                PopBalancePay popBalancePay = new PopBalancePay(new View(mContext), this);
                popBalancePay.setPayListener(this);
                popBalancePay.show();
                break;
            case R.id.tv_pay_record://充值记录
                openActivity(PayRecordActivity.class);
                break;
            case R.id.tv_study_record://学习记录
                openActivity(StudyRecordActivity.class);
                break;
        }
    }

    //创建订单
    @Override
    public void onPay(String money, int payType) {
        // Kept in fields because the order id, and with it the payment launch, arrives later in
        // createRechargeOrderSuccess.
        this.money = money;
        this.payType = payType;
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("paymoney", money);
        // coin and comboid are always sent as "1"; only uid and paymoney vary between orders.
        map.put("coin", "1");
        map.put("comboid", "1");
        mPresenter.createRechargeOrder(map);
    }

    //设置发起支付的必要参数
    public PaymentInfo getPaymentInfo() {
        // Combines the money saved by onPay with the order id saved by createRechargeOrderSuccess,
        // so it is only meaningful after both have run.
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setName(money + "医用券");
        paymentInfo.setPrice("0.01");   //固定金额 0.01
        paymentInfo.setOrderId(orderID);
        return paymentInfo;
    }

    /**
     * 注册广播
     */
    private void registerPaymentBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("payment_wechat");
        intentFilter.addAction("payment_alipay");
        intentFilter.addAction("payment_success");
        // On API 33 and above the receiver is registered as not exported, so only broadcasts from
        // this app reach it; older versions take no such flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
    }

    public void paymentWechatCallback(PaymentWechat paymentWechat) {
        int errCode = paymentWechat.getErrCode();
        // Only callbacks whose type is 5 are handled; any other type is ignored entirely.
        if (paymentWechat.getType() == 5) {
            // Success (0) and user cancel (-2) both go on to ask the server for the order state;
            // any other error code returns with no query and no message.
            switch (errCode) {
                case 0://支付成功
                    break;
                case -2://用户取消付款，仍进行二次验证
                    Log.e("lxx","234-->用户没有操作取消付款");
                    break;
                default:
                    return;
            }
            // The state query also depends on the installed flag carried in the callback; without
            // it the user is only told WeChat is missing.
            if (paymentWechat.isWXAppInstalled()) {   //是否安装了微信
                Log.e("lxx","238-->如果微信安装了情况下走二次验证");
                Map<String,String> map = new HashMap<>();
                map.put("rechargeorderid",orderID);
                mPresenter.getRechargeOrderState(map);
            } else {
                ToastUtils.show("您还没有安装微信");
            }
        }
    }


    /**
     * 广播接收
     */
    private class PaymentBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actionName = intent.getAction();
            // The filter admits only the three actions tested here, so the final else branch is
            // reached only if the filter gains another action.
            if (actionName.equals("payment_wechat")) {   //微信支付回调
                PaymentWechat paymentWechat = (PaymentWechat) intent.getSerializableExtra("payment_wechat");
                paymentWechatCallback(paymentWechat);
                Log.e("lxx","226-->" + paymentWechat.toString());
            } else if (actionName.equals("payment_alipay")) { //支付宝支付回调
                // Alipay results always lead to a server query of the stored orderID's state.
                PaymentAliPay paymentAliPay = (PaymentAliPay) intent.getSerializableExtra("payment_alipy");
                Map<String,String> map = new HashMap<>();
                map.put("rechargeorderid",orderID);
                mPresenter.getRechargeOrderState(map);
            } else if(actionName.equals("payment_success")){
                ToastUtils.show("支付成功");
            }
            else {
                Log.e("lxx", "pay error:异常广播" + actionName);
            }
        }
    }

    /**
     * Returns true as soon as any installed package has WeChat's package name; a null list or no
     * match gives false.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
