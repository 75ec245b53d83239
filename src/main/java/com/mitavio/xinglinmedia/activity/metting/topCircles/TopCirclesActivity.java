/*
 * Screen that lists pinned circle messages. It reads a BlogBean2 from the launching intent, feeds
 * that bean's list to a TopCirclesAdapter, and opens CirclesInfoActivity when an item is tapped.
 * It has no presenter, so all its data comes from the intent.
 */
package com.mitavio.xinglinmedia.activity.metting.topCircles;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.baseActivity.BasePresenter;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.metting.circleInfo.CirclesInfoActivity;
import com.mitavio.xinglinmedia.adapter.TopCirclesAdapter;
import com.mitavio.xinglinmedia.bean.BlogBean2;

public class TopCirclesActivity extends BaseActivity implements TopCirclesAdapter.TopCircleListener {


    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private TopCirclesAdapter mAdapter;

    private BlogBean2 bean = new BlogBean2();

    @Override
    protected void initView() {
        setTitleName("置顶消息");
        // Replaces the default empty bean with the one passed under "BlogBean2". initRecycler must
        // run after this line, because it reads the list from this field.
        bean = (BlogBean2) getIntent().getSerializableExtra("BlogBean2");
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new TopCirclesAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.upData(bean.getList());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_top_circle;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onItem(String blogID) {
        Bundle bundle = new Bundle();
        bundle.putString("department_id", blogID);
        openActivity(CirclesInfoActivity.class, bundle);
    }
}
