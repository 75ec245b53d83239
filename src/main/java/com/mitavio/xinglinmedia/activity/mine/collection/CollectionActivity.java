/*
 * Shows the signed-in user's saved articles and lets them delete one after a confirm popup. Data
 * flows through CollectionPresenter, whose start runs initRecycler and then initData. initData
 * requests the first page of favourites. The response either shows the empty state or is handed to
 * the adapter. A long-press records the row in pos. Confirming the popup sends a delete with the
 * favourite id at that row, and the success callback removes the same row from the adapter.
 * Pull-to-refresh and load-more do not refetch: each only closes its spinner after 500 ms through
 * the handler.
 */
package com.mitavio.xinglinmedia.activity.mine.collection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.articleDetails.ArticleDetailsActivity;
import com.mitavio.xinglinmedia.adapter.CollectionsAdapter;
import com.mitavio.xinglinmedia.bean.CollectionBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopServiceWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 个人中心 - 我的收藏
 */

public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionContract.View, XRecyclerView.LoadingListener, CollectionsAdapter.CollectionsListener {

    @BindView(R.id.recycler)
    XRecyclerView recycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private CollectionsAdapter mAdapter;
    private List<CollectionBean.ListBean> mData = new ArrayList<>();

    private String uid;
    /**
     * Latest fetched response; the delete popup looks up the favourite id in its list by pos, so
     * pos must index this list.
     */
    private CollectionBean bean;

    private int imgEmpty = R.mipmap.icon_empity_star;
    private String textEmpty = "暂时还没有收藏哦～";
    /**
     * Only read in this class, so each request asks for page 0, and an empty page 0 means the user
     * has no favourites.
     */
    private int pageIndex = 0;
    /**
     * Row chosen by the last long-press, read both when building the delete request and when
     * removing the row on success.
     */
    private int pos;

    @Override
    protected void initView() {
        setTitleName("我的收藏");
        setPageStateView(recycler);
        showLoading();
        // The user id is stored under "m_UID"; the "" default is passed when that key is absent,
        // and every request sends it as "uid".
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        // Load-more is left to the XRecyclerView listener, and this outer layout only handles
        // pull-down refresh.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collection;
    }

    @Override
    protected CollectionPresenter initPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("size", "100");
        // Concatenation turns the int into a string, so page 0 is sent as "0".
        map.put("pageindex", pageIndex + "");
        map.put("lastfavoriteid", "0");
        map.put("cmp", "great");
        mPresenter.getMyFavourite(map);
    }

    /* 下拉刷新 */
    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Only closes the refresh header after 500 ms via message 1; no new request is
                // made.
                handler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void initRecycler() {
        mAdapter = new CollectionsAdapter(mContext);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        recycler.setLoadingListener(this);
        // Pull-down is disabled here so it is handled only by the outer TwinklingRefreshLayout,
        // while this view still reports load-more to onLoadMore.
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadingMoreProgressStyle(7);
        mAdapter.setCollectionsListener(this);
        refreshListener();
    }

    @Override
    public void getMyFavouriteSuccess(CollectionBean bean) {
        this.bean = bean;
        // For example, an empty list on page 0 shows the star icon and empty text; a non-empty
        // list goes to the adapter.
        if (pageIndex == 0 && bean.getList().isEmpty()) {
            showEmpty(textEmpty, imgEmpty);
        } else {
            showContent();
            mAdapter.updata(bean);
        }
    }

    public void delMyFavouriteSuccess() {
        // A true result from the adapter is taken to mean the list is now empty, so the empty
        // state replaces the list.
        boolean flag = mAdapter.removeData(pos);
        if (flag) {
            showEmpty(textEmpty, imgEmpty);
        } else {
            showContent();
        }
    }

    /* 刷新 */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    refreshLayout.finishRefreshing();
                    break;
                case 2:
                    recycler.loadMoreComplete();
                    break;
            }
        }
    };

    @Override
    protected void onClickRetry() {
        // Retry repeats the same page-0 request with the current uid.
        initData();
    }

    @Override
    public void dismissProgress() {
        // The dialog from the base class is checked for null because it may never have been
        // created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Empty body, so the showLoading call in initView shows nothing on this screen.
     */
    @Override
    protected void showLoading() {

    }

    @Override
    public void onItem(String blogID) {
        Bundle bundle = new Bundle();
        // The article id is passed to the details screen under the key "blogId".
        bundle.putString("blogId", blogID);
        openActivity(ArticleDetailsActivity.class, bundle);
    }

    @Override
    public void onLongClickListener(int pos) {
        // Stored on the field so the confirm callback and delMyFavouriteSuccess use the same row;
        // a later long-press overwrites it.
        this.pos = pos;
        new PopServiceWindow
                .Builder(this, recycler)
                .setPhoneNum("确认删除？")
                .setLeftText("确定")
                .setRightText("取消")
                .setOnButtonClickListener(new PopServiceWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {

                    }

                    @Override
                    public void onLeftClickListener(String phoneNum) {
                        Map<String, String> map = new HashMap<>();
                        map.put("uid", uid);
                        // The id comes from the last fetched bean at pos, which assumes adapter
                        // rows follow that list's order.
                        map.put("favoriteid", bean.getList().get(pos).getM_FavoriteID());
                        mPresenter.delMyFavourite(map);
                    }
                }).build();
    }

    @Override
    public void onRefresh() {
        handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void onLoadMore() {
        handler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed messages are dropped so they do not touch views after the activity is
        // destroyed.
        handler.removeMessages(1);
        handler.removeMessages(2);
    }
}
