/*
 * Lists the specialities found in the MineUserBean passed in as the "personal_info" extra. It
 * shows an empty label when that list is null or empty. Tapping a row opens IllAskActivity for
 * that speciality, passing its name and ID. The activity registers itself as the adapter's item
 * listener.
 */
package com.mitavio.xinglinmedia.activity.mine.ill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.ill.illAsk.IllAskActivity;
import com.mitavio.xinglinmedia.adapter.IllAskAdapter;
import com.mitavio.xinglinmedia.bean.MineUserBean;

public class IllListActivity extends BaseActivity<IllListPresenter> implements IllListContract.View ,IllAskAdapter.IllAskListener{

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private MineUserBean bean;
    private IllAskAdapter mAdapter;

    @Override
    protected void initView() {
        setTitleName("病情询问");
        initRecycler();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ill_list;
    }

    @Override
    protected IllListPresenter initPresenter() {
        return new IllListPresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new IllAskAdapter();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);

        // Precondition: the intent must carry a MineUserBean under "personal_info" whose getData()
        // is non-null, since both are dereferenced without checks.
        bean = (MineUserBean) getIntent().getSerializableExtra("personal_info");
        if (bean.getData().getM_SpecialityList() == null || bean.getData().getM_SpecialityList().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        // The list goes to the adapter even when it is null or empty; only the label visibility
        // depends on that check.
        mAdapter.upData(bean.getData().getM_SpecialityList());
    }

    @Override
    public void onItem(MineUserBean.DataBean.MSpecialityListBean bean) {
        Bundle bundle = new Bundle();
        // These extra keys must match the ones read in IllAskActivity.getIntentValue.
        bundle.putString("ill_ask_title", bean.getM_SpecialityName());
        bundle.putString("SpecialityID", bean.getM_SpecialityID());
        openActivity(IllAskActivity.class,bundle);
    }
}
