/*
 * Product detail screen: sets its title and layout and pairs it with a presenter whose onStart
 * does nothing, so no data is loaded here.
 */
package com.mitavio.xinglinmedia.activity.mail.orderDetail;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {


    @Override
    protected void initView() {
        setTitleName("商品详情");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter();
    }

}
