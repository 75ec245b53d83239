/*
 * Lists every department of one hospital. getIntentValue reads the hospital id, logo and level
 * from the intent and asks the presenter for that hospital's departments, and getDepartmentSuccess
 * puts the returned data list into the adapter. onStart in the presenter calls initRecycler before
 * getIntentValue, so the adapter exists before results arrive. Tapping a row copies the department
 * into the bean type KeShiSubActivity expects and opens that screen, passing the hospital fields
 * along.
 */
package com.mitavio.xinglinmedia.activity.home.keShi.all;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.keShi.KeShiSubActivity;
import com.mitavio.xinglinmedia.adapter.KeShiAllAdapter;
import com.mitavio.xinglinmedia.bean.DepartmentsBean;
import com.mitavio.xinglinmedia.bean.HospitalInfoBean;

public class KeShiAllActivity extends BaseActivity<KeShiAllPresenter> implements KeShiAllContract.View, KeShiAllAdapter.KeShiAllListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private KeShiAllAdapter mAdapter;
    /**
     * Level and logo are not shown here; they are only forwarded to KeShiSubActivity when a row is
     * tapped.
     */
    private String level;
    private String logo;
    private String hospID;

    @Override
    protected void initView() {
        setTitleName("全部科室");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_keshi_all;
    }

    @Override
    protected KeShiAllPresenter initPresenter() {
        return new KeShiAllPresenter();
    }

    @Override
    public void getIntentValue() {
      // The hospital id is used for the department request and is also forwarded on tap.
      hospID = getIntent().getStringExtra("hospital_id");
      logo = getIntent().getStringExtra("images");
      level = getIntent().getStringExtra("hospital_level");
        //调用科室
        mPresenter.getDepartmentListener(hospID);
    }


    @Override
    public void initRecycler() {
        mAdapter = new KeShiAllAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setListener(this);

    }


    @Override
    public void getDepartmentSuccess(DepartmentsBean departmentsBean) {
        // Only the response's data list goes to the adapter.
        mAdapter.upData(departmentsBean.getData());
    }

    @Override
    public void onItem(DepartmentsBean.DataBean bean) {
       // The list item type differs from the type KeShiSubActivity casts its extra to, so six
       // fields are copied into a HospitalInfoBean.DepartmentsBean.
       HospitalInfoBean.DepartmentsBean departmentsBean = new HospitalInfoBean.DepartmentsBean();
        departmentsBean.setM_Brief(bean.getM_Brief());
        departmentsBean.setM_CreateTime(bean.getM_CreateTime());
        departmentsBean.setM_Delete(bean.getM_Delete());
        departmentsBean.setM_DepartmentID(bean.getM_DepartmentID());
        departmentsBean.setM_DepartmentName(bean.getM_DepartmentName());
        departmentsBean.setM_Logo(bean.getM_Logo());

        Bundle bundle = new Bundle();
        // These keys must match the ones KeShiSubActivity reads: "DepartmentsBean", "hospital_id",
        // "hospital_level" and "images".
        bundle.putSerializable("DepartmentsBean",departmentsBean);
        bundle.putString("hospital_id",hospID);
        bundle.putString("hospital_level",level);
        bundle.putString("images",logo);
        openActivity(KeShiSubActivity.class,bundle);

    }
}
