/*
 * Shows a list of activities fetched as news items of type 3, with a detail web page opened when
 * an item is tapped. The presenter's onStart sets up the adapter and then requests data. Paging
 * works by growing the requested size by 10 and refetching the whole list, which replaces the
 * adapter's data each time. The outer refresh layout's pull only plays a 500 ms animation through
 * the handler and does not reload.
 */
package com.mitavio.xinglinmedia.activity.mine.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.webActivity.WebActivity;
import com.mitavio.xinglinmedia.adapter.ActivitiesAdapter;
import com.mitavio.xinglinmedia.bean.ActivitiesBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitiesActivity extends BaseActivity<ActivitiesPresenter> implements ActivitiesContract.View,
        XRecyclerView.LoadingListener,ActivitiesAdapter.ActivitiesListener {

    @BindView(R.id.recycler)
    XRecyclerView recycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private ActivitiesAdapter mAdapter;
    /**
     * Replaced wholesale by each response, not appended to.
     */
    private List<ActivitiesBean.ListBean> mData = new ArrayList<>();
    /**
     * Image and text shown when the first page comes back empty.
     */
    private int emptyImg = R.mipmap.icon_empity_activities;
    private String emptyText = "暂时还没有活动哦~";
    private String uid;
    /**
     * Item count sent as "size": 10 at first, growing to 20, 30 and so on with each load-more.
     */
    private int size = 10;

    @Override
    protected void initView() {
        setTitleName("活动中心");
        setPageStateView();
        // showLoading is overridden with an empty body below, so this call shows nothing on this
        // screen.
        showLoading();
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        // Pull-to-refresh is turned off on the list itself; only its load-more callback is used.
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadingListener(this);
        recycler.setLoadingMoreProgressStyle(7);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_activities;
    }

    @Override
    protected ActivitiesPresenter initPresenter() {
        return new ActivitiesPresenter();
    }

    /**
     * A pull on the outer layout only schedules message 1, whose handler ends the refresh
     * animation after 500 ms.
     */
    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                handler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void initRecycler() {
        mAdapter = new ActivitiesAdapter(mContext);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        mAdapter.setActivitiesListener(this);
        refreshListener();
    }

    @Override
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);//用户Id
        map.put("type", "3");//新闻列表（1），每周话题（2），活动（3）
        map.put("size", String.valueOf(size));//显示条数
        // Existing comment aside, the value sent is always "great", including during load-more.
        map.put("cmp", "great");//上拉或者是下拉
        mPresenter.getNewsList(map);
    }

    @Override
    public void getNewsSuccess(ActivitiesBean bean) {
        recycler.loadMoreComplete();
        // The empty view is used only on the first fetch; at size 20 or more, an empty list goes
        // to the else branch and is shown as content.
        if (bean.getList().isEmpty() && size == 10) {
            showEmpty(emptyText, emptyImg);
        } else {
            showContent();
            mData = bean.getList();
            mAdapter.updata(mData);
        }
    }

    @Override
    protected void onClickRetry() {
        getData();
    }

    @Override
    public void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void showLoading() {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // When offline the spinner is stopped and size is left unchanged, so the next try asks for
        // the same count.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtils.show("网络不给力");
            recycler.loadMoreComplete();
        } else {
            size += 10;
            getData();
        }
    }

    @Override
    public void onItem(ActivitiesBean.ListBean bean) {
        Bundle b = new Bundle();
        // The ID is turned into a string for the web screen, which receives a fixed title as well.
        b.putString("newsID", bean.getM_NewsID()+"");
        b.putString("web_titlename", "活动详情");
        openActivity(WebActivity.class, b);
    }

    /**
     * Handles every message the same way: it ends the outer layout's refresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshLayout.finishRefreshing();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending refresh-finish so the handler does not touch the layout after the screen
        // is destroyed.
        handler.removeMessages(1);
    }
}
