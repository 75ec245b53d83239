/*
 * Shows one category's news items and banner, with pull-to-refresh and load-more paging. Each
 * gesture posts a delayed message to the handler. The handler checks the connection, adjusts
 * pageIndex and mData, then asks the presenter for that page. getMedicalConsultSuccess appends the
 * page and updates the adapter and empty view. Tapping a normal item opens the detail screen for a
 * result, and onActivityResult raises that item's visit count locally.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subNews;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.adapter.KePuSubNewsAdapter;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表子Fragment
 */
public class KePuNewsFragment extends BaseFragment<KePuNewsPresenter> implements KePuNewsContract.View, KePuSubNewsAdapter.KePuNewsListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Page to request next. Page 1 also replaces the banner and decides whether the empty view
     * shows.
     */
    private int pageIndex = 1;
    private KePuSubNewsAdapter mAdapter;

    private String cid;
    /**
     * Position in mData of the last normal item opened, read back in onActivityResult.
     */
    private int pos;
    private final int REQUEST_CODE = 100;
    /**
     * Holds every page loaded since the last refresh, and the adapter is given this whole list.
     */
    private List<KePuDetailsBean.DataBean> mData = new ArrayList<>();
    private List<KePuDetailsBean.BroadcastBean> mDataBanner = new ArrayList<>();

    @Override
    protected void initView() {
        setPageStateView(recyclerView);
        refreshListener();
        initRecycler();
        // The first load uses cid from getIntentValue, so that must already have run or cid is
        // still null here.
        presenter.getMedicalConsultListener(cid, String.valueOf(pageIndex));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kepu_sub_news;
    }

    @Override
    public KePuNewsPresenter initPresenter() {
        return new KePuNewsPresenter();
    }

    private final int refresh = 100;
    private final int loadMore = 101;
    /**
     * 刷新Handler
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case refresh:

                    if (!NetworkUtil.CheckConnection(mContext)){
                        refreshLayout.finishRefreshing();
                        ToastUtil.showToastCenter(mContext, "网络不给力");
                        return;
                    }

                    // Refresh goes back to page 1 and empties the list before the request, so the
                    // response replaces the list instead of extending it.
                    pageIndex=1;
                    mData.clear();
                    presenter.getMedicalConsultListener(cid, String.valueOf(pageIndex));

                    break;

                case loadMore:

                    if (!NetworkUtil.CheckConnection(mContext)){
                        refreshLayout.finishLoadmore();
                        ToastUtil.showToastCenter(mContext, "网络不给力");
                        return;
                    }

                    // Example: after pages 1 and 2 are shown, pageIndex becomes 3 and the page-3
                    // items are appended to mData.
                    pageIndex++;
                    presenter.getMedicalConsultListener(cid, String.valueOf(pageIndex));

                    break;

                default:
                    break;
            }
        }
    };

    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The request waits one second in the handler instead of starting here, and
                // onDestroy removes any message still pending.
                mHandler.sendEmptyMessageDelayed(refresh, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(loadMore, 1000);
            }
        });
    }
    @Override
    protected void onClickRetry() {
        presenter.getMedicalConsultListener(cid, String.valueOf(pageIndex));
    }
    @Override
    public void getIntentValue() {
        cid = getArguments().getString("cid");
    }

    @Override
    public void initRecycler() {
        mAdapter = new KePuSubNewsAdapter(mContext);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setListener(this);
    }

    @Override
    public void getMedicalConsultSuccess(final KePuDetailsBean bean) {
        // Both indicators are stopped because this one callback serves refresh, load-more and the
        // first load.
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        mData.addAll(bean.getData());
        // A later page that comes back empty only shows a "no more" toast, and the adapter is not
        // updated.
        if (mData != null && pageIndex != 1 && bean.getData().isEmpty()) {
            ToastUtil.showToastCenter(mContext,"没有更多了");
        }else{
            // The empty view shows only on page 1 when neither news items nor broadcast items
            // arrived. For example, no data but two broadcast items still shows the list.
            if (mData != null && pageIndex == 1 && mData.isEmpty() && (bean.getBroadcast() == null || bean.getBroadcast().isEmpty())) {
                tvEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            // The banner is replaced only on page 1, so loading further pages leaves it as it was.
            if (pageIndex == 1) {

                mDataBanner.clear();
                if (bean.getBroadcast() != null) {
                    mDataBanner.addAll(bean.getBroadcast());
                }

                mAdapter.upDataBanner(mDataBanner);

            }
            mAdapter.upDataNormal(mData);
        }
    }

    @Override
    public void onBannerListener(String url, String title, String body, String img) {
        toWebActivity(url, title, body, img);
    }

    @Override
    public void onNormalListener(String url, int pos, String title, String body, String img) {
        // Remembered so onActivityResult can update this item when the detail screen returns.
        this.pos = pos;
        Intent intent=new Intent(mContext, InfoNewsActivity.class);
        intent.putExtra("web_kepu", url);
        intent.putExtra("web_titlename", "资讯详情");
        intent.putExtra("share_title", title);
        intent.putExtra("share_body", body);
        intent.putExtra("share_image", "http://media-api.example/image/?img=" + img);
        // Opened for a result, unlike banner taps, so only normal items get their visit count
        // raised on return.
        startActivityForResult(intent, REQUEST_CODE);


    }

    /**
     * Builds the same extras as onNormalListener but opens the detail screen without a request
     * code.
     */
    private void toWebActivity(String url, String title, String body, String img) {
        Bundle bundle = new Bundle();
        bundle.putString("web_kepu", url);
        bundle.putString("web_titlename", "资讯详情");
        bundle.putString("share_title", title);
        bundle.putString("share_body", body);
        bundle.putString("share_image", "http://media-api.example/image/?img=" + img);
        openActivity(InfoNewsActivity.class, bundle);
    }

    /**
     * 刷新页面
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with this request code raises the stored item's visit count by one, for example
        // from 12 to 13, and redraws the list without a new request.
        if (requestCode == REQUEST_CODE) {
            mData.get(pos).setM_VisitTimes(mData.get(pos).getM_VisitTimes() + 1);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending refresh and load-more messages keeps a delayed message from reaching
        // views after the fragment is gone.
        if (mHandler!=null){
            mHandler.removeMessages(refresh);
            mHandler.removeMessages(loadMore);
            mHandler=null;
        }
    }
}
