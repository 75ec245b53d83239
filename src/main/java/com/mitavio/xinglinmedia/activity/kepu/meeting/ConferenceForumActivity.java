/*
 * Shows a list of meeting entries fetched by its presenter and opens a detail page with share data
 * when an entry is tapped. The presenter's result arrives in getMeetingSuccess, which passes the
 * data list to the adapter created in initRecycler. Pull-to-refresh and load-more gestures do not
 * request new data here. Each one posts a delayed handler message that ends the matching refresh
 * animation one second later. refreshListener and initRecycler both use the view fields bound
 * through @BindView.
 */
package com.mitavio.xinglinmedia.activity.kepu.meeting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.adapter.ConferenceForumAdapter;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;

public class ConferenceForumActivity extends BaseActivity<ConferenceForumPresenter> implements ConferenceForumContract.View, ConferenceForumAdapter.ConferenceForumListener {

    @Override
    protected void initView() {
        setTitleName("会议论坛");
        refreshListener();
        initRecycler();
    }

    private void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The refresh code (0) reaches mHandler after 1000 ms and ends the pull-to-refresh
                // animation. The load-more code (1) below does the same for load-more.
                mHandler.sendEmptyMessageDelayed(refresh,1000);
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mHandler.sendEmptyMessageDelayed(loadMore,1000);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_conference_forum;
    }

    @Override
    protected ConferenceForumPresenter initPresenter() {
        return new ConferenceForumPresenter();
    }

    ConferenceForumAdapter mAdapter;
    @Override
    public void initRecycler() {
        // getMeetingSuccess calls upData on this adapter, so it must be set before the presenter's
        // result arrives.
        mAdapter = new ConferenceForumAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setConferenceForumListener(this);
    }

    @Override
    public void getMeetingSuccess(KePuDetailsBean bean) {
        mAdapter.upData(bean.getData());
    }

    @Override
    public void onItem(String url,String title,String body,String image) {
        // Builds the extras the detail screen reads: the page url under web_kepu, a fixed title,
        // and the share title, body and an image address made by appending the image value to a
        // fixed prefix.
        Bundle bundle = new Bundle();
        bundle.putString("web_kepu",url);
        bundle.putString("web_titlename","会议详情");
        bundle.putString("share_title",title);
        bundle.putString("share_body",body);
        bundle.putString("share_image","http://media-api.example/image/?img="+image);
        openActivity(InfoNewsActivity.class , bundle);
    }

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * These serve as Message.what codes. onDestroy removes codes 0 and 1 by their literal values,
     * so any change here must be matched there.
     */
    private final int refresh = 0 ;
    private final int loadMore = 1 ;
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case refresh :
                    refreshLayout.finishRefreshing();
                    break;
                case loadMore :
                    refreshLayout.finishLoadmore();
                    break;
                    default:
                        break;
            }
        }

    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both pending codes stops a delayed finish call from reaching the refresh layout
        // after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.removeMessages(1);
            mHandler = null;
        }
    }
}
