/*
 * Shows the user's recharge history as a vertical list. The presenter first calls initRecycler to
 * build the adapter and then fetches the records. getAccountLogSuccess passes the bean's list to
 * that adapter, so it relies on initRecycler having run first.
 */
package com.mitavio.xinglinmedia.activity.mine.balance.pay;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.PayRecordAdapter;
import com.mitavio.xinglinmedia.bean.PayRecordBean;

/**
 * 功    能：充值记录
 * <p>
 *
 */

public class PayRecordActivity extends BaseActivity<PayRecordPresenter> implements PayRecordContract.View {


    @BindView(R.id.recycler)
            RecyclerView recyclerView;
    private PayRecordAdapter mAdapter;

    @Override
    protected void initView() {

        setTitleName("充值记录");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected PayRecordPresenter initPresenter() {
        return new PayRecordPresenter();
    }


    @Override
    public void initRecycler() {

        // Creates the adapter that getAccountLogSuccess later fills, so this has to run before any
        // result arrives.
        mAdapter = new PayRecordAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getAccountLogSuccess(PayRecordBean payRecordBean) {
        Log.e("lxx", "51-->" + payRecordBean.toString());
        mAdapter.updata(payRecordBean.getList());
    }
}
