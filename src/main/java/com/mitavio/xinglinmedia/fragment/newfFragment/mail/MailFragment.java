/*
 * Shows the mail page, combining services and products in one grid. The presenter's onStart sets
 * up both grids and calls getService. getServiceSuccess keeps up to four services and then
 * requests products. getProductSuccess fills the list up to six items and switches the empty view.
 * Pull-to-refresh and retry clear mData and restart this chain, and the buttons and item taps open
 * other screens.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.cart.ShoppingCartActivity;
import com.mitavio.xinglinmedia.activity.mail.orderDetail.OrderDetailActivity;
import com.mitavio.xinglinmedia.activity.mail.productDetail.ProductDetailActivity;
import com.mitavio.xinglinmedia.activity.mail.service.ServiceProductActivity;
import com.mitavio.xinglinmedia.adapter.MailNormalAdapter;
import com.mitavio.xinglinmedia.adapter.MailServiceAdapter;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 邮购界面
 */
public class MailFragment extends BaseFragment<MailPresenter> implements MailContract.View, MailNormalAdapter.MailNormalListener, MailServiceAdapter.MailServiceListener {
    @BindView(R.id.recycler_service)
    RecyclerView recyclerService;

    @BindView(R.id.recycler_normal)
    RecyclerView recyclerNormal;

    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lin_all)
    LinearLayout linAll;
    private MailServiceAdapter mAdapterService;
    private MailNormalAdapter mAdapterNormal;
    /**
     * Services followed by products, all shown through mAdapterService; cleared before each
     * reload.
     */
    private List<ServiceAndProductBean.DataBean> mData = new ArrayList<>();

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(getActivity());
        setPageStateView(linAll);
        refreshListener();
    }

    private final int refresh = 0;
    private final int loadMore = 1;

    /**
     * Refresh clears mData and restarts the service request, then stops the indicator at once
     * without waiting for the response. Load-more only stops its indicator.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refresh:
                    mData.clear();
                    getService();
                    refreshLayout.finishRefreshing();
                    break;

                case loadMore:
                    refreshLayout.finishLoadmore();
                    break;
            }
        }
    };

    private void refreshListener() {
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

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mail;
    }

    @Override
    public MailPresenter initPresenter() {
        return new MailPresenter();
    }

    @OnClick({R.id.tv_service, R.id.img_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                openActivity(ServiceProductActivity.class);
                break;
            case R.id.img_cart:
                openActivity(ShoppingCartActivity.class);
                break;
        }
    }

    @Override
    public void initRecyclerService() {
        mAdapterService = new MailServiceAdapter(mContext);

        recyclerService.setNestedScrollingEnabled(false);
        recyclerService.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerService.setAdapter(mAdapterService);

        mAdapterService.setListener(this);
    }

    @Override
    public void initRecyclerNormal() {
        mAdapterNormal = new MailNormalAdapter(mContext);

        recyclerNormal.setNestedScrollingEnabled(false);
        recyclerNormal.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerNormal.setAdapter(mAdapterNormal);

        mAdapterNormal.setListener(this);
    }

    @Override
    public void getService() {
        // Differs from getProduct only in type: 1 here and 2 there.
        Map<String, String> map = new HashMap<>();
        map.put("c", "serviceandproduct");
        map.put("f", "Run");
        map.put("size", "10");
        map.put("type", "1");
        map.put("enabled", "1");
        presenter.getService(map);
    }

    @Override
    public void getProduct() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "serviceandproduct");
        map.put("f", "Run");
        map.put("size", "10");
        map.put("type", "2");
        map.put("enabled", "1");
        presenter.getProduct(map);
    }

    @Override
    public void getProductSuccess(ServiceAndProductBean bean) {

        // Products are appended after the services already in mData, keeping only indices up to 5
        // - serviceSize.
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            for (int i = 0; i < bean.getData().size(); i++) {
                // Example: with 4 services, i <= 1 keeps 2 products for 6 items. With 1 service, i
                // <= 4 keeps 5 products, again 6 in all.
                if (i <= 5 - serviceSize) {
                    mData.add(bean.getData().get(i));
                }
            }
        }
        mAdapterService.upData(mData);

        // The empty view depends on the combined count of services and products.
        if (mAdapterService.getItemCount() <= 0) {
            linLayout.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            linLayout.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }


    }

    /**
     * Number of items in mData after the last getServiceSuccess, which sets how many products
     * getProductSuccess may add.
     */
    private int serviceSize = 0;

    @Override
    public void getServiceSuccess(ServiceAndProductBean bean) {
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            for (int i = 0; i < bean.getData().size(); i++) {
                // Indices 0 to 3, so at most four services are kept.
                if (i <= 3) {
                    mData.add(bean.getData().get(i));
                }
            }
        }
        // Products are requested only from here, after services succeed. A failed service request
        // shows a toast and products are never requested.
        getProduct();
        // Counts the services just added, because mData is emptied before each reload.
        serviceSize = mData.size();
        // Services appear at once, and products join the same adapter when they arrive.
        mAdapterService.upData(mData);
    }

    @Override
    public void onItem() {
        Bundle bundle = new Bundle();

        // The bundle carries no extras.
        openActivity(OrderDetailActivity.class, bundle);

    }

    @Override
    public void onServiceItem(ServiceAndProductBean.DataBean bean) {
        Bundle bundle = new Bundle();
        // The whole item is passed as a Serializable under this key for the product detail screen.
        bundle.putSerializable("ServiceAndProductBean_DataBean", bean);
        openActivity(ProductDetailActivity.class, bundle);
    }


    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // Retry reloads only when connected; otherwise it only shows a toast.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            mData.clear();
            getService();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps a delayed refresh from calling getService after destroy.
        if (mHandler != null) {
            mHandler.removeMessages(refresh);
            mHandler.removeMessages(loadMore);
            mHandler = null;
        }
    }

}
