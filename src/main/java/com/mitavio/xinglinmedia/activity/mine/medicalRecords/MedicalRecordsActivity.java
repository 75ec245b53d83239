/*
 * Shows a case-records screen as a vertical list. initView styles the title bar with a white
 * title, the register-style left button and a header background. When the presenter starts, it
 * calls initData, which builds the RecyclerView's adapter and fills it with ten generated text
 * rows.
 */
package com.mitavio.xinglinmedia.activity.mine.medicalRecords;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.MedicalRecordsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 病例资料
 */
public class MedicalRecordsActivity extends BaseActivity<MedicalRecordsPresenter> implements MedicalRecordsContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MedicalRecordsAdapter mAdapter;
    /**
     * The list is never cleared, so each extra call to initData appends ten more rows and hands
     * the adapter the whole list.
     */
    private List<String> mData=new ArrayList<>();

    @Override
    protected void initView() {
        setTitleName("病例资料", Color.parseColor("#ffffff"));
        setTitleRegisterLeftBtnVisibility(android.view.View.VISIBLE);
        setTitleLeftBtnVisibility(android.view.View.GONE);
        setTitleLintVisibility(android.view.View.GONE);
        setBackgroundResource(R.mipmap.icon_bg_header);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_medical_records;
    }

    @Override
    protected MedicalRecordsPresenter initPresenter() {
        return new MedicalRecordsPresenter();
    }

    @Override
    public void initData() {
        // The adapter must exist before updata is called, so the list setup runs first.
        initRecycler();
        // This builds rows 0 to 9, each made of the same sentence followed by its index.
        for (int i=0;i<10;i++){
            mData.add("您的预约马上就要开始啦啦啦啦"+i);
        }
        mAdapter.updata(mData);
    }

    @Override
    public void initRecycler() {
        mAdapter=new MedicalRecordsAdapter(mContext);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
    }
}
