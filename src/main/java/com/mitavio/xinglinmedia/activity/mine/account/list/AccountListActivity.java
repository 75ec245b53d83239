/*
 * Pages through the user's balance detail records in a pull-to-refresh list. The presenter's
 * onStart builds the recycler and fetches page 1. Pull-down and pull-up post delayed Handler
 * messages: pull-down resets to page 1, and pull-up asks for the current page again.
 * getBalanceInfo sends the stored uid with pageIndex, and getBalanceInfoSuccess appends each
 * non-empty page to mData, advances pageIndex and hands the whole list to the adapter.
 */
package com.mitavio.xinglinmedia.activity.mine.account.list;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.AccountListAdapter;
import com.mitavio.xinglinmedia.bean.BalanceInfoBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountListActivity extends BaseActivity<AccountListPresenter> implements AccountListContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private AccountListAdapter mAdapter;
    /**
     * Holds every page loaded since the last reset; the adapter is given this same growing list
     * after each page.
     */
    private List<BalanceInfoBean.DetailBean> mData = new ArrayList<>();
    /**
     * 1-based number of the next page to request; it moves forward only after a non-empty page
     * arrives.
     */
    private int pageIndex = 1;
    private String uid;

    /**
     * Message codes for mHandler, also used in onDestroy to drop pending messages.
     */
    private final int refresh = 0;
    private final int loadMore = 1;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case refresh:
                    // Resetting the page and clearing the rows before requesting makes the new
                    // first page replace the old rows instead of being appended to them.
                    pageIndex = 1;
                    mData.clear();
                    getBalanceInfo();
                    // The refresh indicator is closed right after the request is sent, not when
                    // its response arrives.
                    refreshLayout.finishRefreshing();

                    break;
                case loadMore:
                    // The page is advanced only by the success callback once a non-empty page
                    // arrives, so a failed request asks for the same page again.
                    getBalanceInfo();
                    refreshLayout.finishLoadmore();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setTitleName("充值明细");
        // The uid comes from the "m_UID" preference, defaulting to an empty string, and goes into
        // every request.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        refreshListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_list;
    }

    @Override
    protected AccountListPresenter initPresenter() {
        return new AccountListPresenter();
    }


    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Both gestures wait one second before the request is built on the Handler.
                mHandler.sendEmptyMessageDelayed(refresh, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(loadMore, 1000);
            }
        });
    }

    @Override
    public void initRecycler() {
        mAdapter = new AccountListAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getBalanceInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "balanceinfo");
        map.put("f", "Run");
        map.put("uid", uid);
        map.put("detail", "1");
        // Example: after two non-empty pages pageIndex is 3, so the next pull-up asks for page 3.
        map.put("page", String.valueOf(pageIndex));
        mPresenter.getBalanceInfo(map);
    }

    @Override
    public void getBalanceInfoSuccess(BalanceInfoBean bean) {
        // A null or empty detail list leaves pageIndex unchanged. On page 1 it means there are no
        // records at all, so the empty view shows; on a later page it only means the end was
        // reached, so a toast appears instead.
        if (bean.getDetail() != null && !bean.getDetail().isEmpty()) {
            mData.addAll(bean.getDetail());
            pageIndex++;
            mAdapter.upData(mData);
            tvEmpty.setVisibility(View.GONE);
        } else {
            if (pageIndex == 1) {
            tvEmpty.setVisibility(View.VISIBLE);
            }else {
                ToastUtil.showToastCenter("没有更多了");
            }
        }
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // Without a connection only a toast is shown; otherwise the list restarts from page 1 just
        // as a pull-down refresh does.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            pageIndex = 1;
            mData.clear();
            getBalanceInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both codes drops any refresh or load-more still waiting out its one-second
        // delay, so none runs after the screen is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(refresh);
            mHandler.removeMessages(loadMore);
            mHandler = null;
        }
    }
}
