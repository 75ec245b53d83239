/*
 * Shows departments in the left list and the experts of the selected department in the right list,
 * and opens the reservation screen when an expert is tapped. The presenter calls initLeftRecycler
 * and initRightRecycler before it requests data, so both adapters exist when getExpertListSuccess
 * arrives. The full department and expert lists are kept in fields. setCurrentDoctor refilters
 * them into expertCurrent each time a department is picked, so the right adapter always receives
 * the same list object with new contents.
 */
package com.mitavio.xinglinmedia.activity.metting.expertList;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.doctorReservation.DoctorReservationActivity;
import com.mitavio.xinglinmedia.adapter.ExpertDepartmentAdapter;
import com.mitavio.xinglinmedia.adapter.ExpertDoctorAdapter;
import com.mitavio.xinglinmedia.bean.ExpertlistBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家列表
 */
public class ExpertListActivity extends BaseActivity<ExpertListPresenter>
        implements ExpertListContract.View,ExpertDepartmentAdapter.ExpertListListener,ExpertDoctorAdapter.ExpertDoctorListener {

    @BindView(R.id.recycler_left)
    RecyclerView recyclerLeft;
    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;
    private ExpertDepartmentAdapter mAdapterLeft;
    private ExpertDoctorAdapter mAdapterRight;

    /**
     * Department list exactly as the presenter delivers it, whose entry 0 is a placeholder added
     * there; it is replaced on each successful load.
     */
    List<ExpertlistBean.DepartmentListBean> departmentListBean = new ArrayList<>();
    List<ExpertlistBean.ExpertListBean> expertListBeans = new ArrayList<>();
    /**
     * Never reassigned, only cleared and refilled: the subset of expertListBeans matching the
     * selected department.
     */
    List<ExpertlistBean.ExpertListBean> expertCurrent = new ArrayList<>();

    @Override
    protected void initView() {
        setTitleName("专家列表");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_appointment_list;
    }


    @Override
    protected ExpertListPresenter initPresenter() {
        return new ExpertListPresenter();
    }

    @Override
    public void initLeftRecycler() {
        mAdapterLeft = new ExpertDepartmentAdapter(mContext);
        recyclerLeft.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerLeft.setAdapter(mAdapterLeft);
        mAdapterLeft.setListener(this);
    }

    @Override
    public void initRightRecycler() {
        mAdapterRight = new ExpertDoctorAdapter(mContext);
        recyclerRight.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerRight.setAdapter(mAdapterRight);
        mAdapterRight.setListener(this);

    }

    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    public void getExpertListSuccess(List<ExpertlistBean.DepartmentListBean> departmentListBeans, List<ExpertlistBean.ExpertListBean> doctorList) {
        this.expertListBeans = doctorList;
        this.departmentListBean = departmentListBeans;
        // Index 1 is the first real department because index 0 is the presenter's placeholder; if
        // only the placeholder exists, the right list stays empty.
        setCurrentDoctor(1);
        mAdapterLeft.upData(departmentListBeans);
        mAdapterRight.upData(expertCurrent);
    }

    @Override
    public void onDepartmentItem(int pos, String department) {
        setCurrentDoctor(pos);
        // The left adapter is refreshed so it can redraw its rows for the new selection, then the
        // right adapter gets the refiltered list.
        mAdapterLeft.notifyDataSetChanged();
        mAdapterRight.upData(expertCurrent);

    }


    /*预约某个医生*/
    @Override
    public void onDoctorItem(String doctorID) {
        Bundle b = new Bundle();
        // The doctor id travels under the key "export_id".
        b.putString("export_id",doctorID);
        openActivity(DoctorReservationActivity.class,b);
    }


    /*选中某个科室下的医生*/
    private void setCurrentDoctor(int pos){
        // Cleared first, so an out-of-range pos or a null department list leaves the right list
        // empty rather than stale.
        expertCurrent.clear();
        if (departmentListBean != null && departmentListBean.size() > pos){
            for(ExpertlistBean.ExpertListBean b : expertListBeans){
                // Matching is by exact department name, and each expert must have a non-null name
                // because equals is called on it.
                if (b.getM_DepartmentName().equals(departmentListBean.get(pos).getM_DepartmentName()))
                    expertCurrent.add(b);
            }
        }
    }
}
