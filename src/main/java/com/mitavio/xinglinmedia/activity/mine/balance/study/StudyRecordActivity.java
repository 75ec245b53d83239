/*
 * Shows the study-service record screen as a vertical list titled "学习记录". Its presenter only asks
 * it to build the list, and none of this screen's classes pass records to the adapter.
 */
package com.mitavio.xinglinmedia.activity.mine.balance.study;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.StudyRecordAdapter;

/**
 * 功    能：学习服务记录
 * <p>
 */
public class StudyRecordActivity extends BaseActivity<StudyRecordPresenter> implements StudyRecordContract.View {

    @BindView(R.id.recycler)
            RecyclerView recyclerView;
    private StudyRecordAdapter mAdapter;

    @Override
    protected void initView() {
        setTitleName("学习记录");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected StudyRecordPresenter initPresenter() {
        return new StudyRecordPresenter();
    }

    @Override
    public void initRecycler() {
        // Called from the presenter's onStart. It sets a linear layout manager and attaches a
        // newly created adapter.
        mAdapter = new StudyRecordAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

}
