/*
 * Lists one enterprise's products in a two-column grid, with pull-to-refresh and load-more paging
 * driven by the id of the last loaded item. The presenter first builds the recycler and then
 * requests the first page. Each reply comes back through getProductSuccess, which merges the items
 * and advances the cursor. Items can be opened in the add screen, added, or deleted after a
 * confirmation popup. A delete records its position and removes the row only when the server
 * reports success.
 */
package com.mitavio.xinglinmedia.activity.mine.product.hosp;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.product.add.AddProductActivity;
import com.mitavio.xinglinmedia.adapter.ProductAdapter;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCanEditActivity extends BaseActivity<ProductCanEditPresenter> implements ProductCanEditContract.View, ProductAdapter.ProductListener {


    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private ProductAdapter mAdapter;
    /**
     * Paging cursor: "0" asks for the first page; otherwise it holds the M_ID of the last item
     * loaded.
     */
    private String lastId = "0";
    private List<ServiceAndProductBean.DataBean> mData = new ArrayList<>();
    /**
     * Message codes for the delayed refresh and load-more actions handled by mHandler.
     */
    private final int refresh = 0, loadMore = 1;
    /**
     * Created during activity construction, so it runs on the main thread's looper. Both actions
     * wait 1000 ms via sendEmptyMessageDelayed. The refresh or load-more spinner is stopped right
     * after the request is sent, without waiting for the reply.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refresh:
                    lastId = "0";
                    getProduct();
                    refreshLayout.finishRefreshing();
                    break;
                case loadMore:
                    getProduct();
                    refreshLayout.finishLoadmore();
                    break;
                default:
                    break;
            }
        }
    };
    private String enterpriseId;
    /**
     * Adapter position of the item whose delete was confirmed; delItemSuccess reads it when the
     * server replies.
     */
    private int delPos;

    @Override
    protected void initView() {
        setTitleName("产品");
        setTitleRightTvbtnName("编辑", Color.parseColor("#333333"));
        refreshListener();

        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is derived from the adapter's new delete state. This needs mAdapter,
                // which initRecycler creates.
                mAdapter.setShowDel(!mAdapter.isShowDel());
                setTitleRightTvbtnName(mAdapter.isShowDel() ? "完成" : "编辑");
            }
        });

        // The enterprise id comes from the stored m_HospitalID preference and defaults to an empty
        // string when absent.
        enterpriseId = SharePreferenceUtil.get(mContext, "m_HospitalID", "").toString();
    }

    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            //刷新
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(refresh, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(loadMore, 1000);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_can_edit;
    }

    @Override
    protected ProductCanEditPresenter initPresenter() {
        return new ProductCanEditPresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new ProductAdapter(mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    @Override
    public void getProduct() {
        // Each request asks for a fixed size of 10 with type 2. Only lastid changes between pages.
        Map<String, String> map = new HashMap<>();
        map.put("c", "serviceandproduct");
        map.put("f", "Run");
        map.put("size", "10");
        map.put("type", "2");
        map.put("enterpriseid", enterpriseId);
        map.put("lastid", lastId);
        mPresenter.getProduct(map);
    }

    @Override
    public void getProductSuccess(ServiceAndProductBean bean) {
        // the first page replaces the list instead of appending to it
        if ("0".equals(lastId)) {
            mData.clear();
        }
        // A null data list in the response adds nothing.
        if (bean.getData() != null) {
            for (ServiceAndProductBean.DataBean dataBean : bean.getData()) {
                mData.add(dataBean);
            }
        }

        // The whole accumulated list is handed to the adapter after every page.
        mAdapter.upData(mData);

        // mData is never null. An empty result leaves lastId unchanged. Example: if the last item
        // loaded has M_ID "57", the next load-more sends lastid=57.
        if (mData != null && !mData.isEmpty()) {
            lastId = mData.get(mData.size() - 1).getM_ID();
        }

    }


    @Override
    public void delItemSuccess() {
        // The item is removed from both the local list and the adapter at the same position, so
        // they stay aligned for later deletes and paging.
        mData.remove(delPos);
        mAdapter.upDataRemove(delPos);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed refresh or load-more messages are dropped so that none of them call into
        // views after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(refresh);
            mHandler.removeMessages(loadMore);
            mHandler = null;
        }
    }

    @OnClick({R.id.img_add})
    public void onViewClicked() {

        Bundle bundle = new Bundle();
        // Fixed value 2, the same one the company screen sends from its product page.
        bundle.putInt("current_position",2);
        openActivity(AddProductActivity.class, bundle);
    }

    @Override
    public void onItem(ServiceAndProductBean.DataBean dataBean) {
        Bundle bundle =new Bundle();
        // The tapped item is passed to the add screen as a Serializable extra.
        bundle.putSerializable("ServiceAndProductBean_DataBean",dataBean);

        openActivity(AddProductActivity.class,bundle);
    }

    @Override
    public void onItemDel(int pos, String rowID) {
        // Only the right button of the popup triggers the delete; the left button does nothing.
        new PopNormalWindow.Builder(this, recyclerView)
                .setContentText("确定删除？")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        // The position is stored only when the user confirms, so a cancelled popup
                        // leaves any earlier value untouched.
                        delPos = pos;
                        Map<String, String> map = new HashMap<>();
                        map.put("c", "serviceandproduct");
                        map.put("f", "Del");
                        map.put("row_id", rowID);
                        mPresenter.delItem(map);
                    }

                    @Override
                    public void onLeftClickListener() {

                    }
                }).build();
    }
}
