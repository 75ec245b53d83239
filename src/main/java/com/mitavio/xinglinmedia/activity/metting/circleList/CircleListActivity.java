/*
 * Shows the departments as a three-column grid and opens a department's circle page when one is
 * tapped. The presenter calls initRecycler before it requests the departments, so mAdapter exists
 * when getRecDepartmentSuccess hands it the data. The tapped item travels to CirclesActivity as a
 * serialized bean in a Bundle.
 */
package com.mitavio.xinglinmedia.activity.metting.circleList;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesActivity;
import com.mitavio.xinglinmedia.adapter.CirclesAdapter;
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;

public class CircleListActivity extends BaseActivity<CircleListPresenter> implements CircleListContract.View, CirclesAdapter.CirclesListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private CirclesAdapter mAdapter;

    @Override
    protected void initView() {
        setTitleName("医友圈");
        // Overscroll is turned off and the refresh layout is set to pure scroll mode.
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setPureScrollModeOn();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_circle_list;
    }

    @Override
    protected CircleListPresenter initPresenter() {
        return new CircleListPresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new CirclesAdapter(mContext);
        // Nested scrolling is off so the grid scrolls together with the layout around it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
    }

    @Override
    public void getRecDepartmentSuccess(RecDepartmentBean bean) {
        // Passes the bean's data list to the adapter, replacing what it shows.
        mAdapter.upData(bean.getData());
    }

    @Override
    public void onItem(RecDepartmentBean.DataBean bean) {
        Bundle bundle = new Bundle();
        // The receiving screen must read the bean under this same "RecDepartmentBean" key.
        bundle.putSerializable("RecDepartmentBean", bean);
        openActivity(CirclesActivity.class, bundle);
    }
}
