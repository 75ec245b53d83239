/*
 * Shows the shopping cart: a list of items, a select-all icon and a running total price. The
 * presenter's onStart calls initRecycler, which builds the adapter, registers this activity as its
 * listener and fills it with three sample entries. The adapter's callbacks then move totalPrice up
 * or down as items are selected, unselected or change quantity. The select-all click instead
 * rebuilds the total from scratch over mData. Every change rewrites tvPrice.
 */
package com.mitavio.xinglinmedia.activity.mail.cart;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.Util;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.orderDetail.OrderDetailActivity;
import com.mitavio.xinglinmedia.activity.mail.submit.OrderSubmitActivity;
import com.mitavio.xinglinmedia.adapter.ShoppingCartAdapter;
import com.mitavio.xinglinmedia.bean.ShoppingCartBean;
import com.mitavio.xinglinmedia.util.CalculateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> implements ShoppingCartContract.View,ShoppingCartAdapter.ShoppingListener{
    @BindView(R.id.img_all)
    ImageView imgAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private ShoppingCartAdapter mAdapter;
    /**
     * Changed step by step by the callbacks below; only the select-all click resets it and
     * rebuilds it.
     */
    private double totalPrice = 0.0;
    /**
     * Set to the current activity in initView, so it refers to the most recently created cart
     * screen.
     */
    public static ShoppingCartActivity instance = null;
    /**
     * The same list is handed to the adapter in initRecycler, and the select-all click sums over
     * it.
     */
    List<ShoppingCartBean> mData = new ArrayList<>();
    @Override
    protected void initView() {

        setTitleName("购物车");
        instance = this;
        tvPrice.setText(String.valueOf(totalPrice));

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected ShoppingCartPresenter initPresenter() {

        return new ShoppingCartPresenter();

    }


    @OnClick({R.id.tv_submit, R.id.img_all})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_submit://结算
                openActivity(OrderSubmitActivity.class);
                break;

            case R.id.img_all:
                imgAll.setSelected(!imgAll.isSelected());
                // mAdapter only exists after initRecycler, so this click relies on the presenter
                // having started.
                mAdapter.setAllSelect(imgAll.isSelected());
                // Rebuilds the total from zero. With select-all on, it sums price times num over
                // every item; for the sample data that is 10.1×2 + 1×1 + 20.1×5 = 121.7. With
                // select-all off, it stays 0. Each price and num string must parse, or parseDouble
                // or parseInt throws NumberFormatException.
                totalPrice = 0;
                for (ShoppingCartBean bean:mData){
                    double mTotalPrice =CalculateUtils.mul(Double.parseDouble(bean.getPrice()),Integer.parseInt(bean.getNum()));
                    if (imgAll.isSelected()){
                        totalPrice =CalculateUtils.add(totalPrice,mTotalPrice);
                    }
                }
                tvPrice.setText(String.valueOf(totalPrice));
                break;

        }

    }

    @Override
    public void initRecycler() {

        mAdapter = new ShoppingCartAdapter(mContext);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        // Routes the adapter's select, quantity and click events to the ShoppingListener methods
        // below.
        mAdapter.setListener(this);

        ShoppingCartBean bean1 = new ShoppingCartBean();
        bean1.setNum("2");bean1.setPrice("10.1");
        ShoppingCartBean bean2 = new ShoppingCartBean();
        bean2.setNum("1");bean2.setPrice("1");
        ShoppingCartBean bean3 = new ShoppingCartBean();
        bean3.setNum("5");bean3.setPrice("20.1");
        mData.add(bean1);
        mData.add(bean2);
        mData.add(bean3);

        mAdapter.upData(mData);
    }




    @Override
    public void onItemSelected(double price, int num) {


        // Adds price times quantity for the newly selected item.
        totalPrice =CalculateUtils.add(totalPrice,CalculateUtils.mul(price,num));
        tvPrice.setText(Util.getFloatDotStr(String.valueOf(totalPrice)));

        // Selecting one item may complete the set, so the select-all icon follows the adapter's
        // own check.
        imgAll.setSelected(mAdapter.isAllSelected());

    }

    @Override
    public void onItemUnSelected(double price, int num) {


        totalPrice =CalculateUtils.sub(totalPrice,CalculateUtils.mul(price,num));
        tvPrice.setText(Util.getFloatDotStr(String.valueOf(totalPrice)));

        // With any item unselected the set cannot be complete, so select-all is cleared directly.
        imgAll.setSelected(false);

    }

    @Override
    public void onItemMinus(double price) {

        // Lowers the total by the price passed in, with no quantity factor, unlike the select
        // callbacks.
        totalPrice =CalculateUtils.sub(totalPrice,price);
        tvPrice.setText(Util.getFloatDotStr(String.valueOf(totalPrice)));

    }

    @Override
    public void onItemAdd(double price) {

        // Raises the total by the price passed in, mirroring onItemMinus.
        totalPrice =CalculateUtils.add(totalPrice,price);
        tvPrice.setText(Util.getFloatDotStr(String.valueOf(totalPrice)));


    }

    @Override
    public void onItemClick() {


        openActivity(OrderDetailActivity.class);


    }
}
