/*
 * Shows a list of information items in an XRecyclerView and opens a video or news detail screen
 * when the adapter reports a tap. initView builds ten sample beans and passes them to initAdapter
 * itself, because the presenter does nothing on start. Pull-to-refresh is off, and load-more only
 * ends its spinner after a second without adding items.
 */
package com.mitavio.xinglinmedia.fragment.information.infoDetails;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.activity.oldActivity.XlSummaryDetailActivity;
import com.mitavio.xinglinmedia.adapter.InfoDetailsAdapter;
import com.mitavio.xinglinmedia.bean.InformationBean;

import java.util.ArrayList;
import java.util.List;

public class InfoDetailsFragment extends BaseFragment<InfoDetailsPresenter> implements InfoDetailsContract.View,
        InfoDetailsAdapter.RecommendedListener, XRecyclerView.LoadingListener{

    @BindView(R.id.recycler)
    XRecyclerView recycler;
    private InfoDetailsAdapter mAdapter;
    private List<InformationBean> mData = new ArrayList<>();

    @Override
    public void initAdapter(List<InformationBean> data) {
        mAdapter = new InfoDetailsAdapter(mContext);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        mAdapter.updata(data);
        // The listener is set after the data is handed over; onVideo and onNews get the tapped
        // position and start their screen with an intent that carries no extras.
        mAdapter.setRecommendedListener(this);
        recycler.setLoadingMoreProgressStyle(22);
        recycler.setPullRefreshEnabled(false);
        recycler.setLoadingListener(this);
    }

    @Override
    protected void initView() {
        // Items 1 and 2 get type 2, items 5 and 7 get type 3 and all others get type 1, each
        // titled "title->" plus its index and with a see count of 100; for example, i=5 gives type
        // 3.
        for(int i=0;i<10;i++){
            InformationBean bean = new InformationBean();
            bean.setTitle("title->"+i);
            bean.setSee(100);
            if(i==1||i==2)
                bean.setType(2);
            else if(i==5||i==7)
                bean.setType(3);
            else
                bean.setType(1);
            mData.add(bean);
        }
        initAdapter(mData);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_info_details;
    }

    @Override
    public InfoDetailsPresenter initPresenter() {
        return new InfoDetailsPresenter();
    }

    @Override
    public void onVideo(int pos) {
        Intent intent = new Intent(mContext, XlSummaryDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onNews(int pos) {
        Intent intent = new Intent(mContext, InfoNewsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The Handler is bound to the calling thread's looper, and after 1000 ms it marks the
        // load-more indicator finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recycler.loadMoreComplete();
            }
        },1000);
    }

}
