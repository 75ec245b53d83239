/*
 * Shows one hospital department: it reads the department object, hospital id, level and image from
 * the intent, fills the header and asks the presenter for that department's doctors, then lists
 * them. The presenter's onStart calls initRecycler before getIntentValue, so the adapter exists
 * before getDoctors can deliver results to getDoctorsSuccess. A non-empty brief selects the info
 * panel, otherwise the plain panel is shown. Tapping a doctor row comes back through onItem, which
 * opens DoctorAskActivity with that doctor's id.
 */
package com.mitavio.xinglinmedia.activity.home.keShi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ScreenUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.doctorInfo.DoctorAskActivity;
import com.mitavio.xinglinmedia.adapter.RecommendDoctorAdapter;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.HospitalInfoBean;
import com.mitavio.xinglinmedia.bean.RecommendDoctorBean;
import com.mitavio.xinglinmedia.util.imageloader.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the contract view and as the adapter's listener, so doctor taps arrive in onItem.
 */
public class KeShiSubActivity extends BaseActivity<KeShiSubPresenter> implements KeShiSubiContract.View, RecommendDoctorAdapter.SearchListener {

    @BindView(R.id.banner)
    Banner banner;
    private List<String> mDataBanner = new ArrayList<>();
    @BindView(R.id.img_hospital)
    ImageView imgHospital;
    @BindView(R.id.tv_hosp_level)
    TextView tvHospLevel;
    @BindView(R.id.recycler)
    RecyclerView recyclerDoctor;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lin_info_pre)
    LinearLayout linInfoPre;
    @BindView(R.id.lin_info_nor)
    LinearLayout linInfoNor;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    private RecommendDoctorAdapter mAdapterDoctor;
    /**
     * Both ids are set in getIntentValue and read by getDoctors as the hid and depid query values,
     * so they must be assigned before the request is built.
     */
    private String hospID;
    private String depID;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_keshi_sub;
    }

    @Override
    protected KeShiSubPresenter initPresenter() {
        return new KeShiSubPresenter();
    }

    @Override
    public void getIntentValue() {
        // The "DepartmentsBean" extra must be present: its id and name are read without a null
        // check.
        HospitalInfoBean.DepartmentsBean depart = (HospitalInfoBean.DepartmentsBean) getIntent().getSerializableExtra("DepartmentsBean");
        String images = getIntent().getStringExtra("images");
        String level = getIntent().getStringExtra("hospital_level");
        hospID = getIntent().getStringExtra("hospital_id");
        // depID is assigned before getDoctors runs because getDoctors puts it into the query.
        depID = depart.getM_DepartmentID();
        getDoctors();
        setTitleName(depart.getM_DepartmentName());
        tvHospLevel.setText(level);
        String m_brief = (String) depart.getM_Brief();
        // A null or empty brief hides the info panel and shows the plain one instead.
        if (!TextUtils.isEmpty(m_brief)) {
            tvInfo.setText(m_brief);
            linInfoPre.setVisibility(View.VISIBLE);
            linInfoNor.setVisibility(View.GONE);
        } else {
            linInfoPre.setVisibility(View.GONE);
            linInfoNor.setVisibility(View.VISIBLE);
        }
        // The same icon is used while loading and when the image fails to load.
        GlideApp.with(mContext).load(images).placeholder(R.mipmap.icon_empty_video).error(R.mipmap.icon_empty_video).into(imgHospital);
    }

    @Override
    public void initRecycler() {
        //关键设置
        recyclerDoctor.setFocusable(false);
        // Disabling focus keeps the list from taking focus on layout; disabling nested scrolling
        // stops it from joining nested scrolling, so an enclosing scrolling parent handles the
        // scroll.
        recyclerDoctor.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerDoctor.setNestedScrollingEnabled(false);

        mAdapterDoctor = new RecommendDoctorAdapter(mContext);
        recyclerDoctor.setAdapter(mAdapterDoctor);

        mAdapterDoctor.setSearchListener(this);

    }

    @Override
    public void initBanner() {
        int screenWidth = ScreenUtils.getScreenWidth();
        // Banner height keeps a 180:100 width-to-height ratio with integer division, e.g. width
        // 1080 gives 1080 * 100 / 180 = 600.
        int height = screenWidth * 100 / 180;
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, height);
        banner.setLayoutParams(params);
        // Images come from mDataBanner.
        banner.setImages(mDataBanner).setImageLoader(new GlideImageLoader()).start();
    }

    /**
     * hid【医院id】
     * &depid【科室id】
     * &f=doctors
     * &c=hospitaldepartment
     */

    @Override
    public void getDoctors() {
        Map<String, String> params = new HashMap<>();
        params.put("c", "hospitaldepartment");
        params.put("f", "doctors");
        params.put("hid", hospID);
        params.put("depid", depID);
        // The presenter parses the reply and returns it through getDoctorsSuccess.
        mPresenter.getDoctors(params);
    }

    /**
     * 获取推荐医生成功
     */
    @Override
    public void getDoctorsSuccess(RecommendDoctorBean recommendDoctorBean) {
        // A null bean, a null doctor list or an empty one all show the empty text and return
        // without updating the adapter.
        if (recommendDoctorBean == null || recommendDoctorBean.getDoctors() == null || recommendDoctorBean.getDoctors().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        // The whole bean is handed to the adapter, not only its doctor list.
        mAdapterDoctor.upData(recommendDoctorBean);
    }


    @Override
    public void onItem(String docId) {
        Bundle bundle = new Bundle();
        // The doctor id travels to DoctorAskActivity under the "doctor_id" key.
        bundle.putString("doctor_id", docId);
        openActivity(DoctorAskActivity.class,bundle);
    }


}
