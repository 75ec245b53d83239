/*
 * Order-submission screen: it lists the order items and offers address entry or selection and a
 * choice between two payment options. Its presenter's onStart calls initRecycler. The chosen
 * payment method is kept only in the selected state of the two payment TextViews. Submitting
 * checks that state and then moves to the success screen.
 */
package com.mitavio.xinglinmedia.activity.mail.submit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.success.OrderSuccessActivity;
import com.mitavio.xinglinmedia.activity.mine.address.AddressActivity;
import com.mitavio.xinglinmedia.activity.mine.address.edit.AddressEditActivity;
import com.mitavio.xinglinmedia.adapter.OrderSubmitAdapter;

/**
 * 类的简要描述:   提交订单
 */

public class OrderSubmitActivity extends BaseActivity<OrderSubmitPresenter> implements OrderSubmitContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.lin_address_pre)
    LinearLayout linAddressPre;
    @BindView(R.id.frame_address_nor)
    FrameLayout frameAddressNor;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay_wx)
    TextView tvPayWx;
    @BindView(R.id.tv_pay_ali)
    TextView tvPayAli;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private OrderSubmitAdapter mAdapter;

    @Override
    protected void initView() {
        setTitleName("提交订单");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_submit;
    }

    @Override
    protected OrderSubmitPresenter initPresenter() {
        return new OrderSubmitPresenter();
    }

    @OnClick({R.id.tv_submit, R.id.frame_address_nor, R.id.tv_pay_wx, R.id.tv_pay_ali, R.id.lin_address_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Submission is refused with a centred toast until one payment view is selected;
                // on a fresh screen neither is selected.
                if (!tvPayAli.isSelected() && !tvPayWx.isSelected()) {
                    ToastUtil.showToastCenter("请选择支付方式");
                } else {
                    openActivity(OrderSuccessActivity.class);
                    // Closing this screen means going back from the success page does not return
                    // to the submitted form.
                    finish();
                }
                break;
            // frame_address_nor opens the add-address form, and lin_address_pre opens the list for
            // choosing an existing address.
            case R.id.frame_address_nor:
                // 添加一个收货地址
                openActivity(AddressEditActivity.class);
                break;
            case R.id.lin_address_pre:
                // 跳转到选择收货地址界面
                openActivity(AddressActivity.class);
                break;
            // The two payment views act as a radio pair: selecting one clears the other, so at
            // most one is selected at a time.
            case R.id.tv_pay_wx:
                tvPayWx.setSelected(true);
                tvPayAli.setSelected(false);
                break;
            case R.id.tv_pay_ali:
                tvPayWx.setSelected(false);
                tvPayAli.setSelected(true);
                break;
        }
    }


    @Override
    public void initRecycler() {
        mAdapter = new OrderSubmitAdapter(mContext);
        recycler.setAdapter(mAdapter);
        // With nested scrolling off, the list does not take scroll events from an enclosing
        // scrolling parent.
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
