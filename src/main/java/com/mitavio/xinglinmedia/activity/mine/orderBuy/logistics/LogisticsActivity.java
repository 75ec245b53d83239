/*
 * Shows the logistics info screen: it sets the title and layout and creates a LogisticsPresenter.
 * When the presenter's onStart calls initRecycler, it builds the list with a vertical
 * LinearLayoutManager and a LogisticsAdapter.
 */
package com.mitavio.xinglinmedia.activity.mine.orderBuy.logistics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.LogisticsAdapter;

public class LogisticsActivity extends BaseActivity<LogisticsPresenter> implements LogisticsContract.View {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Stays null until the presenter calls initRecycler.
     */
    private LogisticsAdapter mAdapter;

    @Override
    protected void initView() {
        setTitleName("物流信息");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected LogisticsPresenter initPresenter() {
        return new LogisticsPresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new LogisticsAdapter();
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
    }
}
