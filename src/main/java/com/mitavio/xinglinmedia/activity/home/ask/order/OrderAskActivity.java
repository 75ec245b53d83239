/*
 * Screen for confirming a paid consultation with a doctor. Intent extras fill in the doctor's
 * name, hospital, price and service end time; when the type is 3 it also loads a package list and
 * hides the normal package layout. The submit button opens a confirmation popup showing the coin
 * cost, and confirming asks the presenter to pay for the consult. A successful payment then posts
 * an opening message, and once that succeeds the chat screen opens and this screen closes with
 * result 103. A failed payment opens the payment-type screen instead.
 */
package com.mitavio.xinglinmedia.activity.home.ask.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.account.payType.PayTypeActivity;
import com.mitavio.xinglinmedia.activity.mine.chat.ChatActivity;
import com.mitavio.xinglinmedia.adapter.OrderAskAdapter;
import com.mitavio.xinglinmedia.bean.MessageAskBean;
import com.mitavio.xinglinmedia.bean.RechargeComboBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.TimeUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.HashMap;
import java.util.Map;

public class OrderAskActivity extends BaseActivity<OrderAskPresenter> implements OrderAskContract.View, OrderAskAdapter.OrderAskListener {

    @BindView(R.id.recycler_tao_can)
    RecyclerView recyclerView;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hosp)
    TextView tvHosp;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.lin_normal_tao_can)
    LinearLayout linNormalTC;

    /**
     * Read from the "order_ask_type" extra; only the value 3 changes the layout.
     */
    private int type;

    private OrderAskAdapter orderAskAdapter;

    /**
     * Stays "0" unless a non-empty "pay_balance" extra arrives or a package is picked through
     * onItem; it is the amount shown in the confirmation popup.
     */
    private String money = "0";
    private String hosp = "";
    private String docName = "";
    private String uid;
    /**
     * Its consult id is used both for the payment request and for the follow-up message, and the
     * whole bean is passed on to the chat screen.
     */
    private MessageAskBean.DataBean bean;

    @Override
    protected void initView() {
        setTitleName("咨询");

        // User id read from shared preferences under "m_UID", with an empty default; it is only
        // used in the follow-up message request.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();

        getIntentValue();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_ask;
    }

    @Override
    protected OrderAskPresenter initPresenter() {
        return new OrderAskPresenter();
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The popup is built from the current money value at the moment of the click, so a
                // package picked earlier is what the user sees.
                new PopNormalWindow.Builder(this, new View(mContext))
                        .setContentText("您将消耗" + money + "金币")
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                            @Override
                            public void onLeftClickListener() {

                            }

                            @Override
                            public void onRightClickListener() {
                                // Starts the payment; the result comes back through
                                // subMedicalConsultSuccess or subMedicalConsultFail.
                                mPresenter.subMedicalConsultListener(String.valueOf(bean.getM_ConsultID()));
                            }
                        }).build();
                break;
        }
    }

    @Override
    public void getIntentValue() {
        // Any value other than 3, including the -1 default, keeps the normal layout and never
        // fetches the package list.
        type = getIntent().getIntExtra("order_ask_type", -1);
        hosp = getIntent().getStringExtra("doctor_hospital");
        docName = getIntent().getStringExtra("doctor_name");
        bean = (MessageAskBean.DataBean) getIntent().getSerializableExtra("MessageAskBean_DataBean");

        // An empty or missing extra keeps the default, so with no "pay_balance" the label reads
        // "0元/次".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("pay_balance")))
            money = getIntent().getStringExtra("pay_balance");

        // The end time shown is three days on, as produced by TimeUtil.getAfterThreeDay.
        tvTimeEnd.setText("服务到期时间：" + TimeUtil.getAfterThreeDay());
        tvHosp.setText(hosp);
        tvName.setText(docName);
        // Set once here; choosing a package later changes money but does not refresh this label.
        tvMoney.setText(money + "元/次");

        // With type 3 the adapter is created before the package list is requested, so the response
        // has somewhere to go.
        if (type == 3) {
            initRecycler();
            mPresenter.getRechargeListListener();
            linNormalTC.setVisibility(View.GONE);
        }
    }

    @Override
    public void initRecycler() {
        orderAskAdapter = new OrderAskAdapter();
        // Nested scrolling and focus are turned off so the list does not scroll on its own or grab
        // focus inside its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderAskAdapter);
        orderAskAdapter.setOrderAskListener(this);
    }

    @Override
    public void getRechargeListSuccess(RechargeComboBean bean) {
        // Hands the list from the response to the adapter; tapping a package reports its price
        // back through onItem.
        orderAskAdapter.upData(bean.getData());
    }

    @Override
    public void subMedicalConsultSuccess() {
        // Payment succeeded, so the opening message is posted next; the chat screen only opens
        // after that second request succeeds.
        subMessageConsult();
    }

    @Override
    public void subMedicalConsultFail() {
        // Payment failed, and the error has already been shown as a toast, so the user is sent to
        // choose a way to pay.
        openActivity(PayTypeActivity.class);
    }

    @Override
    public void subMessageConsult() {
        Map<String, String> params = new HashMap<>();
        // Same c/f form of request as those the presenter builds, carrying the user id, the
        // consult id and a fixed greeting as the message body.
        params.put("c", "medicalconsultdialog");
        params.put("f", "add");
        params.put("uid", uid);
        params.put("consultid", String.valueOf(bean.getM_ConsultID()));
        params.put("body", "医生您好，以上健康方面的问题需要您的专业指导，期待您的回复。");
        mPresenter.subMessageConsult(params);
    }

    @Override
    public void subMessageConsultSuccess() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MessageAskBean_DataBean",bean);
        bundle.putString("doctor_name", docName);
        openActivity(ChatActivity.class,bundle);

        // Result code 103 tells the screen that started this one that the consult went through;
        // finishing keeps back navigation from returning here.
        setResult(103);
        finish();
    }

    @Override
    public void onItem(String money) {
        // Only the amount used in the confirmation popup changes; the price label keeps its first
        // value.
        this.money = money;
    }
}
