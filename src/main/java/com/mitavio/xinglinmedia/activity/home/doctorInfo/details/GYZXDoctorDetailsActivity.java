/*
 * Fills the name, department, position and hospital fields directly from the bean. The four longer
 * text fields go through setInfo, which shows "暂无" in place of empty text. The photo is loaded
 * with Glide only when the bean has a photo value; otherwise the image view keeps what the layout
 * gives it.
 */
package com.mitavio.xinglinmedia.activity.home.doctorInfo.details;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.baseActivity.BasePresenter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.DoctorDetailsBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.util.Util;

/**
 * Full profile of one doctor, opened from the doctor screen with the loaded
 * DoctorDetailsBean.DataBean under "DoctorDetailsBean"; it shows what it is given and loads nothing.
 */
public class GYZXDoctorDetailsActivity extends BaseActivity {
    @BindView(R.id.round_img)
    RoundedImageView roundImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_speciality)
    TextView tvSpeciality;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.tv_honor)
    TextView tvHonor;
    @BindView(R.id.tv_society)
    TextView tvSociety;

    @Override
    protected void initView() {
        setTitleName("医生详情");
        DoctorDetailsBean.DataBean bean = (DoctorDetailsBean.DataBean) getIntent().getSerializableExtra("DoctorDetailsBean");
        // The doctor screen passes null when its details have not loaded yet.
        if (bean == null) {
            return;
        }
        // These fields are set as given, so a null or empty value leaves the field blank.
        tvName.setText(bean.getM_Name());
        tvKeshi.setText(bean.getM_DepartmentName());
        tvZhiwei.setText(bean.getM_PositionName());
        tvHospital.setText(bean.getM_HospitalName());
        setInfo(tvSpeciality, bean.getM_Speciality());
        setInfo(tvBrief, bean.getM_Brief());
        setInfo(tvHonor, bean.getM_LearningHonor());
        setInfo(tvSociety, bean.getM_SocietyTitle());
        if (!TextUtils.isEmpty(bean.getM_Photo())) {
            // The default head image shows while loading and also if loading fails.
            GlideApp.with(mContext).load(Util.getImageStr(bean.getM_Photo()))
                    .placeholder(R.mipmap.icon_head_portrait)
                    .error(R.mipmap.icon_head_portrait)
                    .into(roundImg);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doctor_info_details;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created, and the base class gets null.
        return null;
    }

    private void setInfo(TextView tv, String text) {
        // TextUtils.isEmpty treats null and "" alike, so both show "暂无".
        tv.setText(TextUtils.isEmpty(text) ? "暂无" : text);
    }
}
