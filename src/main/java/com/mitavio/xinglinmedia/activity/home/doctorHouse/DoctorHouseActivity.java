/*
 * Shows a two-column grid of doctors with pull-to-refresh and load-more, and opens a doctor's page
 * when an item is tapped. Refresh and load-more both call the presenter with pageIndex. The
 * presenter reports back through getDoctorsSuccess or getDoctorsFail, and both of these stop the
 * list's indicators. pageIndex is the only paging state: refresh resets it to 1 and load-more
 * steps it forward.
 */
package com.mitavio.xinglinmedia.activity.home.doctorHouse;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.doctorInfo.DoctorAskActivity;
import com.mitavio.xinglinmedia.adapter.DoctorHouseAdapter;
import com.mitavio.xinglinmedia.bean.FamousDoctorBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;

import java.util.List;

public class DoctorHouseActivity extends BaseActivity<DoctorHousePresenter> implements DoctorHouseContract.View,
        XRecyclerView.LoadingListener, DoctorHouseAdapter.DoctorHouseListener {
    @BindView(R.id.recycler)XRecyclerView recyclerView;
    private DoctorHouseAdapter mAdapter;
    /**
     * Starts at 1, matching the page DoctorHousePresenter loads from onStart.
     */
    private int pageIndex = 1;

    @Override protected void initView() {
        setTitleName("名医工作室");
        setPageStateView();
        mAdapter = new DoctorHouseAdapter(mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setLoadingListener(this);
        mAdapter.setListener(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.activity_doctor_house;
    }

    @Override protected DoctorHousePresenter initPresenter() {
        return new DoctorHousePresenter();
    }

    @Override public void getDoctorsSuccess(FamousDoctorBean bean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        List<FamousDoctorBean.DataBean> mData = bean.getData();
        // The trailing else pairs with this null-or-empty test, since the inner if already has its
        // own else. An empty first page shows the empty state, while an empty later page, such as
        // page 3, only shows a toast and leaves pageIndex at 3.
        if (mData == null || mData.isEmpty())
            if (pageIndex == 1){
                showEmpty();
            }else {
                ToastUtil.showToastCenter("没有更多了");
            }

        else mAdapter.upData(mData);
    }

    /**
     * Stops both indicators and steps back a failed load-more page, so the next pull asks for it
     * again.
     */
    @Override public void getDoctorsFail() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (pageIndex > 1) pageIndex--;
    }

    @Override public void onRefresh() {
        // When offline, the refresh spinner is stopped and pageIndex is left unchanged.
        if (!NetworkUtil.CheckConnection(mContext)){
            ToastUtil.showToastCenter("网络不给力");
            recyclerView.refreshComplete();
        }else {
            pageIndex = 1;
            mPresenter.getDoctorsListener(pageIndex);
        }
    }

    @Override public void onLoadMore() {
        // When offline, pageIndex is not incremented, so the next attempt asks for the same page.
        if (!NetworkUtil.CheckConnection(mContext)){
            ToastUtil.showToastCenter("网络不给力");
            recyclerView.loadMoreComplete();
        }else {
            // The page is incremented before the request; getDoctorsFail rolls it back if it fails.
            pageIndex++;
            mPresenter.getDoctorsListener(pageIndex);
        }
    }

    @Override public void onItem(String docID) {
        Bundle bundle = new Bundle();
        // The id travels under the key doctor_id for DoctorAskActivity to read.
        bundle.putString("doctor_id",docID);
        openActivity(DoctorAskActivity.class,bundle);
    }
}
