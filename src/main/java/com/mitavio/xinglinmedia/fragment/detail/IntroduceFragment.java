/*
 * Fills the introduction tab from a hospital detail bean passed in the arguments: hospital name,
 * brief, logo, title and doctor names, plus a doctor list whose rows open a popup with that
 * doctor's name, photo and brief. The brief shows in a folding view when it takes four or more
 * lines and in a plain view otherwise, and tapping either opens the hospital detail screen.
 */
package com.mitavio.xinglinmedia.fragment.detail;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.oldActivity.HospitalDetailActivity;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.IntroduceAdapter;
import com.mitavio.xinglinmedia.bean.XlSummaryDetailBean;
import com.mitavio.xinglinmedia.fragment.oldFragment.BaseFragment;
import com.mitavio.xinglinmedia.view.FolderTextView;
import com.mitavio.xinglinmedia.view.pop.PopIntroduceDoctor;

import java.util.ArrayList;
import java.util.List;

public class IntroduceFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_all)
    NestedScrollView scrollView;
    @BindView(R.id.img_hosp)
    RoundedImageView imgHosp;
    @BindView(R.id.tv_title_hosp)
    TextView tvTitleHosp;
    @BindView(R.id.tv_detail_hosp)
    FolderTextView tvDetailHosp;
    @BindView(R.id.tv_detail_hosp_normal)
    TextView tvDetailHospNormal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_doctors)
    TextView tvDoctors;

    /**
     * Replaced by the bean's doctor list in initBundle, which must run before initRecycler so the
     * adapter is built on that list.
     */
    List<XlSummaryDetailBean.MDoctorListBean> mData = new ArrayList<>();
    IntroduceAdapter mAdapter;
    String imgUrl = "";
    String hosName = "";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_introduce;
    }

    @Override
    protected void init() {
        hiddenTitleBar();

        // A bad or absent argument is printed and leaves the fields not yet set at their layout
        // defaults.
        try {
            initBundle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keeping the list unfocusable stops it from taking focus inside the scroll view.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);

        initRecycler();

        tvDetailHosp.setFoldLine(4);
        tvDetailHosp.setFoldLine(4);

        // Posted so the line count is read after the plain view has been laid out; before layout
        // getLineCount() returns 0.
        tvDetailHospNormal.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int lines = tvDetailHospNormal.getLineCount();
                    // Four lines is the threshold: a 3-line brief shows the plain view, a brief of
                    // 4 or more shows the folding one, so exactly one is visible.
                    tvDetailHosp.setVisibility(4 > lines ? View.GONE : View.VISIBLE);
                    tvDetailHospNormal.setVisibility(4 <= lines ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initBundle() {
        XlSummaryDetailBean bean = (XlSummaryDetailBean) getArguments().getSerializable("m_Hospital");
        tvTitleHosp.setText(bean.getM_HospitalName());
        tvDetailHosp.setText(bean.getM_HospitalBrief());
        tvDetailHospNormal.setText(bean.getM_HospitalBrief());

        mData = bean.getM_DoctorList();

        tvTitle.setText(bean.getM_Title());
        tvHospital.setText(bean.getM_HospitalName());

        StringBuilder sbr = new StringBuilder();
        // Each name is followed by 、; for doctors A and B this builds A、B、 and the trailing mark
        // is cut, giving A、B.
        for (XlSummaryDetailBean.MDoctorListBean b : bean.getM_DoctorList()) {
            sbr.append(b.getM_Name() + "、");
        }
        // With no doctors the builder is empty and the doctors text is left unchanged.
        if(!TextUtils.isEmpty(sbr)){
            tvDoctors.setText(sbr.substring(0, sbr.length() - 1));
        }


        // The large image URL is kept for the detail screen, while the logo URL below is what this
        // screen loads.
        imgUrl = bean.getM_HospitalImageURL();
        hosName = bean.getM_HospitalName();

        if (!TextUtils.isEmpty(bean.getM_HospitalLogoUrl())) {
            GlideApp.with(mContext)
                    .load(bean.getM_HospitalLogoUrl())
                    .placeholder(R.mipmap.image_empty_hospital)
                    .error(R.mipmap.image_empty_hospital)
                    .into(imgHosp);
        }
    }

    private void initRecycler() {
        mAdapter = new IntroduceAdapter(mContext, R.layout.item_introduce, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Nested scrolling is off so the outer NestedScrollView scrolls the list with the rest of
        // the page.
        recyclerView.setNestedScrollingEnabled(false);

        mAdapter.setOnIntroduceListener(new IntroduceAdapter.OnIntroduceListener() {
            @Override
            public void onItem(XlSummaryDetailBean.MDoctorListBean bean) {
                PopIntroduceDoctor popIntroduceDoctor = new PopIntroduceDoctor(getActivity(), bean.getM_Name(), bean.getM_FaceImageUrl(), bean.getM_Brief());
                popIntroduceDoctor.showPopupWindow(scrollView, Gravity.CENTER);
            }
        });
    }

    @OnClick({R.id.tv_detail_hosp, R.id.tv_detail_hosp_normal})
    public void onViewClicked() {
        //  跳转到医院详情
        Intent intent = new Intent(mContext, HospitalDetailActivity.class);
        // The brief is taken from the plain view's text, which holds the same brief as the folding
        // view.
        intent.putExtra("key_hospital_info", tvDetailHospNormal.getText().toString());
        intent.putExtra("key_hospital_img", imgUrl);
        intent.putExtra("key_hospital_name", hosName);
        startActivity(intent);
    }
}
