/*
 * Lists a hospital's departments from a MineHospitalBean passed as the personal_info extra. It
 * lets the user open a department for editing, add a new one, or delete one after confirming.
 * Tapping an item and tapping the add button both open AddDepartmentActivity, the former with the
 * department's name and brief as extras. Deletion happens on a long press through a confirm popup:
 * it removes the entry from the bean's department list and then refreshes the adapter.
 */
package com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.department;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.userSetting.hospital.add.AddDepartmentActivity;
import com.mitavio.xinglinmedia.adapter.HospSettingDepartmentAdapter;
import com.mitavio.xinglinmedia.bean.HospSettingDepartmentBean;
import com.mitavio.xinglinmedia.bean.MineHospitalBean;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;

import java.util.ArrayList;
import java.util.List;

public class HospSettingDepartmentActivity extends BaseActivity<HospSettingDepartmentPresenter> implements HospSettingDepartmentContract.View, HospSettingDepartmentAdapter.HospSettingDepartmentListener {
    private HospSettingDepartmentAdapter mAdapter;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    List<HospSettingDepartmentBean> mData = new ArrayList<>();

    /**
     * Kept from initRecycler so the delete handler can reach its department list.
     */
    private MineHospitalBean hospitalBean;

    @Override
    protected void initView() {
        setTitleName("全部科室");
        setTitleRightTvbtnName("添加", "#333333");
        mTitleRightTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with no extras, so both of its fields start blank.
                openActivity(AddDepartmentActivity.class);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hosp_setting_department;
    }

    @Override
    protected HospSettingDepartmentPresenter initPresenter() {
        return new HospSettingDepartmentPresenter();
    }

    @Override
    public void initRecycler() {
        mAdapter = new HospSettingDepartmentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // The caller must pass this extra, because the next line dereferences the bean and its
        // data.
        hospitalBean = (MineHospitalBean) getIntent().getSerializableExtra("personal_info");
        mAdapter.upData(hospitalBean.getData().getM_DepartmentList());
    }

    @Override
    public void onItem(MineHospitalBean.DataBean.MDepartmentListBean bean) {
        Bundle bundle = new Bundle();
        // AddDepartmentActivity prefills only if both values are non-empty, so a department
        // without a brief opens blank.
        bundle.putString("department_name", bean.getM_DepartmentName());
        bundle.putString("department_details",bean.getM_Brief());
        openActivity(AddDepartmentActivity.class, bundle);
    }

    @Override
    public void onItemLongClick(int pos, String title) {
        // The popup's message embeds the title. pos is captured by the listener, so it must still
        // index the intended entry when the user confirms.
        new PopNormalWindow.Builder(this,recyclerView)
                .setContentText("确定删除" + title + "?")
                .setRightText("确定")
                .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {
                        // Removes by position from the shown list and redraws the whole list.
                        hospitalBean.getData().getM_DepartmentList().remove(pos);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onLeftClickListener() {

                    }
                }).build();
    }
}
