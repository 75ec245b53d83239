/*
 * Lists the type 1 entries of the serviceandproduct endpoint in a single column, loaded in pages
 * of ten through ServicePresenter with the M_ID of the last item held as the cursor. Each resume,
 * retry or pull-to-refresh empties mData, sets lastId back to "0" and asks for the first page,
 * while load-more continues from the last item. Pull gestures reach the fetch through mHandler one
 * second later. Tapping an item opens the editor in edit mode and the detail screen otherwise. A
 * delete is confirmed in a popup, with delPos remembered until the presenter reports success.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.mail.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.productDetail.ProductDetailActivity;
import com.mitavio.xinglinmedia.activity.mine.product.add.AddProductActivity;
import com.mitavio.xinglinmedia.adapter.ServiceAdapter;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务fragment
 */
public class ServiceFragment extends BaseFragment<ServicePresenter> implements ServiceContract.View, ServiceAdapter.ServiceListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Accumulates every page since the last reset; its last element gives the cursor for
     * load-more.
     */
    private List<ServiceAndProductBean.DataBean> mData = new ArrayList<>();
    private ServiceAdapter mAdapter;
    private String enterpriseId;
    /**
     * Message codes for mHandler: 0 restarts from the first page, 1 continues after the last
     * loaded item.
     */
    private final int refresh = 0;
    private final int loadMore = 1;
    /**
     * Cursor sent as lastid; "0" requests the first page.
     */
    private String lastId = "0";
    /**
     * Taken from the arguments; true adds the enterprise filter to requests and routes taps to the
     * editor.
     */
    private boolean isCanEdit;
    public static final  int REFRESH = 10;
    /**
     * The no-argument constructor binds it to the looper of the thread that creates the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refresh:
                    mData.clear();
                    lastId = "0";
                    getService();
                    // The indicator is closed right after the request goes out, without waiting
                    // for its response.
                    refreshLayout.finishRefreshing();
                    break;
                case loadMore:
                    // An empty list leaves lastId unchanged, so the previous cursor is sent again.
                    if (!mData.isEmpty()) {
                        lastId = mData.get(mData.size() - 1).getM_ID();
                    }

                    getService();
                    refreshLayout.finishLoadmore();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * delItemSuccess has no parameter, so the confirmed row is kept here; a later confirmation
     * replaces it.
     */
    private int delPos;

    @Override
    protected void initView() {
        refreshListener();
        // Needs a non-null arguments bundle; a missing key means edit mode.
        isCanEdit = getArguments().getBoolean("service_product_can_edit", true);
        // An empty string is used when no enterprise ID has been stored.
        enterpriseId = SharePreferenceUtil.get(mContext, "m_EnterpriseID", "").toString();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts over from page one, so returning from a screen opened by onItem
        // shows freshly fetched data.
        lastId = "0";
        mData.clear();
        getService();
    }

    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Waits 1000 ms through mHandler before reloading.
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
        return R.layout.fragment_service;
    }

    @Override
    public ServicePresenter initPresenter() {
        return new ServicePresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new ServiceAdapter(mContext);
        // One item per row, unlike the two-column product grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    @Override
    public void getService() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "serviceandproduct");
        map.put("f", "Run");
        // Ten items per page; delItemSuccess relies on this when it checks for 9 remaining.
        map.put("size", "10");
        // Type 1 here; the product fragment sends 2 to the same endpoint.
        map.put("type", "1");
        // Edit mode restricts results to the stored enterprise; otherwise only entries with
        // enabled=1 are requested.
        if (isCanEdit) {
            map.put("enterpriseid", enterpriseId);
        } else {
            map.put("enabled", "1");
        }
        map.put("lastid", lastId);
        presenter.getService(map);
    }

    @Override
    public void getServiceSuccess(ServiceAndProductBean bean) {
        // Appends rather than replaces; callers clear mData before requesting the first page.
        // A null data list adds nothing.
        if (bean.getData() != null) {
            mData.addAll(bean.getData());
        }
        if (mData.isEmpty()) {
            tvEmpty.setVisibility(android.view.View.VISIBLE);
        } else {
            tvEmpty.setVisibility(android.view.View.GONE);
        }
        mAdapter.upData(mData);

    }

    @Override
    public void delItemSuccess() {
        // The backing list and the adapter drop the same position so they stay aligned.
        mData.remove(delPos);
        mAdapter.upDataRemove(delPos);
        // Refills after a delete. With 10 items from one page, one delete leaves 9 and the next
        // page after the new last M_ID is requested. With 20 items, 19 remain and no request is
        // made.
        if (mAdapter.getItemCount() == 9) {
            lastId = mData.get(mData.size() - 1).getM_ID();
            getService();
        }
        // getServiceSuccess is not called on this path, so the empty message is set directly.
        if (mAdapter.getItemCount() == 0) {
            tvEmpty.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * Delete-mode state is held by mAdapter, which is created only in initRecycler.
     */
    public boolean isShowDel(){
        return mAdapter.isShowDel();
    }

    public void setShowDel(boolean flag){
        mAdapter.setShowDel(flag);
    }

    @Override
    public void onItem(ServiceAndProductBean.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ServiceAndProductBean_DataBean", bean);
        if (isCanEdit) {
            // The editor gets current_position 1 here; the product list passes 2.
            bundle.putInt("current_position", 1);
            openActivity(AddProductActivity.class, bundle);
        } else {
            openActivity(ProductDetailActivity.class, bundle);
        }

    }

    @Override
    public void onItemDel(int p, String rowID) {
        // Only the right-hand confirm button sends the delete; the left button does nothing.
        new PopNormalWindow.Builder(getActivity(), recyclerView)
                .setContentText("确定删除？")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        // Stored before the request so the success callback removes the row the
                        // user confirmed.
                        delPos = p;
                        Map<String, String> map = new HashMap<>();
                        map.put("c", "serviceandproduct");
                        map.put("f", "Del");
                        map.put("row_id", rowID);
                        // The delete request also carries enabled=1, which the product list's
                        // delete does not send.
                        map.put("enabled", "1");
                        presenter.delItem(map);
                    }

                    @Override
                    public void onLeftClickListener() {

                    }
                })
                .build();
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // When there is no connection, only a toast is shown. Otherwise the list is cleared and
        // reloaded from page one.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            mData.clear();
            lastId = "0";
            getService();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels delayed refresh and load-more messages so nothing touches the views after
        // destruction.
        if (mHandler != null) {
            mHandler.removeMessages(refresh);
            mHandler.removeMessages(loadMore);
            mHandler = null;
        }
    }
}
