/*
 * Payment-success screen showing a two-column product grid. The grid supports pull-to-refresh and
 * load-more gestures. Each gesture posts a message to mHandler, delayed by 1000 ms. When a message
 * arrives, the handler updates pageIndex and ends the matching refresh animation. The presenter's
 * onStart calls initRecycler, while initView registers the refresh listener itself. onDestroy
 * removes any pending messages so that a delayed callback does not reach refreshLayout after the
 * screen is gone.
 */
package com.mitavio.xinglinmedia.activity.mail.success;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.cart.ShoppingCartActivity;
import com.mitavio.xinglinmedia.activity.mail.orderDetail.OrderDetailActivity;
import com.mitavio.xinglinmedia.adapter.MailNormalAdapter;

/**
 * 类的简要描述:   订单支付成功
 */

public class OrderSuccessActivity extends BaseActivity<OrderSuccessPresenter> implements OrderSuccessContract.View, MailNormalAdapter.MailNormalListener {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private MailNormalAdapter mAdapter;
    /**
     * Starts at 0. A refresh resets it to 1, and each load-more adds one, so refresh followed by
     * two load-mores gives 1, then 2, then 3.
     */
    private int pageIndex;
    /**
     * The message codes shared by the refresh listener and mHandler; they must differ so the
     * handler can tell the two gestures apart.
     */
    private final int refresh = 100;
    private final int loadMore = 101;

    private Handler mHandler;

    {
        // The handler is created in an instance initializer, so it exists before initView
        // registers the listener that posts to it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case refresh:
                        pageIndex = 1;
                        refreshLayout.finishRefreshing();
                        break;
                    case loadMore:
                        pageIndex++;
                        refreshLayout.finishLoadmore();
                        break;
                }
            }
        };
    }

    @Override
    protected void initView() {
        setTitleName("支付成功");
        // Focus is given to the refresh layout, and the grid is made non-focusable below, so the
        // grid does not take focus when the screen opens.
        refreshLayout.requestFocus();
        refreshListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_success;
    }

    @Override
    protected OrderSuccessPresenter initPresenter() {
        return new OrderSuccessPresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new MailNormalAdapter(mContext);
        recycler.setAdapter(mAdapter);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler.setFocusable(false);

        // Item taps come back through onItem, which opens the order detail screen.
        mAdapter.setListener(this);
    }

    @Override
    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(refresh, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(loadMore, 1000);
            }
        });
    }

    @OnClick({R.id.tv_shopping, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shopping:
                // ShoppingCartActivity.instance is a static reference that may be null when no
                // cart screen is open; closing the cart along with this screen skips both when
                // returning.
                if (ShoppingCartActivity.instance != null) {
                    ShoppingCartActivity.instance.finish();
                }
                finish();
                break;
            case R.id.tv_look:
                break;
        }
    }


    @Override
    protected void onClickRetry() {
        super.onClickRetry();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards against onDestroy running after mHandler has already been cleared.
        if (mHandler != null) {
            mHandler.removeMessages(refresh);
            mHandler.removeMessages(loadMore);
            mHandler = null;
        }
    }

    @Override
    public void onItem() {
        //  跳转到订单详情界面
        openActivity(OrderDetailActivity.class);
    }
}
