/*
 * Shows one hospital's name as the title, its full description and its picture, all taken from
 * intent extras.
 */
package com.mitavio.xinglinmedia.activity.oldActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;

/**
 * 医院详情：医院名作标题，显示医院图片与完整简介
 */
public class HospitalDetailActivity extends BaseActivity {

    @BindView(R.id.img_hospital)
    ImageView imgHospital;
    @BindView(R.id.tv_hospital_info)
    TextView tvHospitalInfo;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hospital_detail;
    }

    @Override
    protected void init() {
        setTitleName(getIntent().getStringExtra("key_hospital_name"));
        tvHospitalInfo.setText(getIntent().getStringExtra("key_hospital_info"));
        // The same default picture serves as placeholder and error image, so a missing or failing
        // image URL still shows it.
        GlideApp.with(this)
                .load(getIntent().getStringExtra("key_hospital_img"))
                .placeholder(R.mipmap.image_empty_hospital)
                .error(R.mipmap.image_empty_hospital)
                .into(imgHospital);
    }
}
