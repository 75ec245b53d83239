/*
 * Lists a doctor's past visiting records in a lazily loaded fragment. The first time the page
 * becomes visible, it reads the "uid" argument, shows the loading state and asks the presenter for
 * reservations. The presenter calls back into initAdapter with a filtered list. initAdapter either
 * builds the RecyclerView adapter or refreshes it, and swaps in a single placeholder row when
 * there is nothing to show. Retry repeats the same request.
 */
package com.mitavio.xinglinmedia.fragment.doctorDetails.doctorVisitingRecords;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.core.baseActivity.BaseLazyFragment;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.DoctorVisitingRecordsAdapter;
import com.mitavio.xinglinmedia.bean.ExpertResetvationBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorVisitingRecordsFragment extends BaseLazyFragment<DoctorVisitingRecordsPresenter> implements DoctorVisitingRecordsContract.View, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.rec_visiting_records)
    RecyclerView recVisitingRecords;
    private LinearLayoutManager linearLayoutManager;
    private Resources resources;

    private List<ExpertResetvationBean.ListBean> listBeans;
    private DoctorVisitingRecordsAdapter adapter;

    private String uid;

    /**
     * Only prepares the layout manager and page-state view here; data loading waits for
     * onFragmentFirstVisible.
     */
    @Override
    protected void initView() {
        setPageStateView();
        resources = getActivity().getResources();
        linearLayoutManager = new LinearLayoutManager(getActivity());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_doctor_visiting_records;
    }

    @Override
    public DoctorVisitingRecordsPresenter initPresenter() {
        return new DoctorVisitingRecordsPresenter();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {


    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

        return false;
    }

    /**
     * Called by the presenter on success. It always leaves the loading state first, so an empty
     * result still shows content rather than a spinner.
     */
    @Override
    public void initAdapter(List<ExpertResetvationBean.ListBean> listBeans) {
      showContent();
        this.listBeans = listBeans;


        //判断是否有预约记录
        ExpertResetvationBean.ListBean listBean=new ExpertResetvationBean.ListBean();
        listBean.setM_ID("无");
        if (this.listBeans!=null) {

            if (this.listBeans.size()>0) {

                // On the first non-empty result the adapter is created over this list. On later
                // results the existing adapter is reused and only told to redraw.
                if (adapter == null) {
                    recVisitingRecords.setLayoutManager(linearLayoutManager);
                    adapter = new DoctorVisitingRecordsAdapter(getContext(), R.layout.item_doctor_visiting_records, this.listBeans);
                    recVisitingRecords.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                adapter.setOnItemClickListener(this);

            }else {
                // The empty branch adds the placeholder to the caller's list and always creates a
                // new adapter, replacing any earlier one.
                this.listBeans.add(listBean);
                recVisitingRecords.setLayoutManager(linearLayoutManager);
                adapter = new DoctorVisitingRecordsAdapter(getContext(), R.layout.item_doctor_visiting_records, this.listBeans);
                recVisitingRecords.setAdapter(adapter);
            }
        }else {
            this.listBeans = new ArrayList<>();
            this.listBeans.add(listBean);
            recVisitingRecords.setLayoutManager(linearLayoutManager);
            adapter = new DoctorVisitingRecordsAdapter(getContext(), R.layout.item_doctor_visiting_records, this.listBeans);
            recVisitingRecords.setAdapter(adapter);
        }


    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    /**
     * Sends only the "uid" key. uid stays null if no arguments were supplied.
     */
    @Override
    public void getData() {
        Map<String, String> map = new HashMap<>();

        map.put("uid", uid);

        presenter.reservationMeList(map);
    }


    /**
     * Arguments are read here rather than in initView, so uid is set just before the first
     * request.
     */
    @Override
    protected void onFragmentFirstVisible() {
        if (getArguments() != null) {
            uid = getArguments().getString("uid");
        }
        showLoading();
        getData();

    }

    /**
     * Retry reissues the same request with the uid already stored.
     */
    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        getData();

    }
}
