/*
 * Shows a list through OrderBuyListAdapter: after the presenter starts, initRecycler attaches the
 * adapter with a vertical layout and registers the fragment as its item listener. Item actions
 * come back here. The logistics action opens the logistics screen. The pay action pops a payment
 * chooser over the list, and each of its two options shows a toast naming the method.
 */
package com.mitavio.xinglinmedia.fragment.mine.orderAsk;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.orderBuy.logistics.LogisticsActivity;
import com.mitavio.xinglinmedia.adapter.OrderBuyListAdapter;
import com.mitavio.xinglinmedia.view.pop.PopPayWindow;

public class OrderBuyFragment extends BaseFragment<OrderAskPresenter> implements
        OrderAskContract.View,OrderBuyListAdapter.OrderBuyListener {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private OrderBuyListAdapter mAdapter;

    /**
     * Left empty because list setup waits for the presenter's onStart, which calls initRecycler.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order_buy;
    }

    @Override
    public OrderAskPresenter initPresenter() {
        return new OrderAskPresenter();
    }

    @Override
    public void initRecycler() {
        // A new adapter is created on every initRecycler call and replaces any previous one.
        mAdapter = new OrderBuyListAdapter(mContext);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        // Without this listener, adapter item taps would not reach onLogisticsItem or onPayItem.
        mAdapter.setListener(this);
    }

    @Override
    public void onLogisticsItem() {
        openActivity(LogisticsActivity.class);
    }

    @Override
    public void onPayItem() {
       // The list view is passed as the anchor for the popup.
       new PopPayWindow.Builder(getActivity(),recycler)
               .setOnRightClickListener(new PopPayWindow.OnRightClickListener() {
                   @Override
                   public void onAliPayListener() {
                       ToastUtil.showToastCenter("支付宝");
                   }

                   @Override
                   public void onWXPayListener() {
                       ToastUtil.showToastCenter("微信");
                   }
               }).build();
    }
}
