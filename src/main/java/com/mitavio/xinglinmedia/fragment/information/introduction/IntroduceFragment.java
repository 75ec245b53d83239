/*
 * Shows a hospital introduction: title, hospital name, doctor names joined with 、, a hospital
 * logo, a hospital brief and a list of doctors, where tapping a doctor opens a popup with that
 * doctor's name, photo and brief. initData fills all of this from one summary detail bean and
 * refreshes the recycler in place. The brief is set on both a folding view and a plain view, and a
 * check posted after layout keeps only one of them visible. Tapping the folding brief opens a
 * hospital detail screen with the plain brief text, the image URL and the name.
 */
package com.mitavio.xinglinmedia.fragment.information.introduction;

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

import com.example.core.baseActivity.BaseFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.oldActivity.HospitalDetailActivity;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.IntroduceAdapter;
import com.mitavio.xinglinmedia.bean.XlSummaryDetailBean;
import com.mitavio.xinglinmedia.view.FolderTextView;
import com.mitavio.xinglinmedia.view.pop.PopIntroduceDoctor;

import java.util.ArrayList;
import java.util.List;

public class IntroduceFragment extends BaseFragment<IntroducePresenter> implements IntroduceContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_doctors)
    TextView tvDoctors;
    @BindView(R.id.tv_title_hosp)
    TextView tvTitleHosp;
    @BindView(R.id.tv_detail_hosp)
    FolderTextView tvDetailHosp;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_all)
    NestedScrollView scrollView;
    @BindView(R.id.img_hosp)
    RoundedImageView imgHosp;
    @BindView(R.id.tv_detail_hosp_normal)
    TextView tvDetailHospNormal;
    IntroduceAdapter mAdapter;
    /**
     * Handed to the adapter in initRecyclerView; initData clears and refills this same instance
     * before notifying the adapter.
     */
    List<XlSummaryDetailBean.MDoctorListBean> mData = new ArrayList<>();
    /**
     * Both start empty and are set only by initData; onViewClicked sends them as extras, so a
     * click before initData sends empty strings.
     */
    String imgUrl = "";
    String hosName = "";


    @Override
    protected void initView() {
        //NestedScrollView Recycler 一起使用
        //RecyclerView recycler  设置setFocusable(false)
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        initRecyclerView();
        // Folds after 4 lines, the same threshold the posted line check uses.
        tvDetailHosp.setFoldLine(4);
        tvDetailHosp.setFoldLine(4);
        // Posting defers the check until the plain view has been laid out, because before layout
        // getLineCount has no text layout to count and reports 0.
        tvDetailHospNormal.post(new Runnable() {
            @Override
            public void run() {
                try{
                    int lines = tvDetailHospNormal.getLineCount();
                    // Fewer than 4 lines shows only the plain view, and 4 or more shows only the
                    // folding view; for example, 3 lines hides the folding view and 4 hides the
                    // plain one.
                    tvDetailHosp.setVisibility(4>lines?View.GONE:View.VISIBLE);
                    tvDetailHospNormal.setVisibility(4<=lines?View.GONE:View.VISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_introduce;
    }

    @Override
    public IntroducePresenter initPresenter() {
        return new IntroducePresenter();
    }

    @Override
    public void initRecyclerView() {
        mAdapter = new IntroduceAdapter(mContext,R.layout.item_introduce,mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Nested scrolling is off, so the outer NestedScrollView does all the scrolling and the
        // list does not scroll on its own inside it.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnIntroduceListener(new IntroduceAdapter.OnIntroduceListener() {
            @Override
            public void onItem(XlSummaryDetailBean.MDoctorListBean bean) {
                PopIntroduceDoctor popIntroduceDoctor = new PopIntroduceDoctor(getActivity(),
                        bean.getM_Name(),bean.getM_FaceImageUrl(),bean.getM_Brief());
                // The popup is centred, with the scroll view as its anchor.
                popIntroduceDoctor.showPopupWindow(scrollView, Gravity.CENTER);
            }
        });
    }

    @Override
    public void getSerializableValue() {
        new XlSummaryDetailBean();
    }

    @Override
    public void initData(XlSummaryDetailBean bean) {
        tvTitleHosp.setText(bean.getM_HospitalName());
        tvDetailHosp.setText(bean.getM_HospitalBrief());
        // The same brief goes to both views; the plain one also supplies the text sent by
        // onViewClicked.
        tvDetailHospNormal.setText(bean.getM_HospitalBrief());
        // Refills the list the adapter already holds and tells it the data changed.
        mData.clear();
        mData.addAll(bean.getM_DoctorList());
        mAdapter.notifyDataSetChanged();
        tvTitle.setText(bean.getM_Title());
        tvHospital.setText(bean.getM_HospitalName());
        // Appends each name followed by 、, then drops the last character; for example, names A and
        // B build "A、B、" and show "A、B".
        StringBuilder sbr = new StringBuilder();
        for(XlSummaryDetailBean.MDoctorListBean b: bean.getM_DoctorList()){
            sbr.append(b.getM_Name()+"、");
        }
        // An empty doctor list leaves the builder empty, so the doctors text is left unchanged
        // instead of taking a substring up to index -1.
        if(!TextUtils.isEmpty(sbr))
            tvDoctors.setText(sbr.substring(0,sbr.length()-1));
        imgUrl = bean.getM_HospitalImageURL();
        hosName = bean.getM_HospitalName();
        // Without a logo URL the image view keeps its current content; with one, the placeholder
        // shows while loading and also on error.
        if(!TextUtils.isEmpty(bean.getM_HospitalLogoUrl())){
            GlideApp.with(mContext).load(bean.getM_HospitalLogoUrl())
                    .placeholder(R.mipmap.image_empty_hospital).error(R.mipmap.image_empty_hospital).into(imgHosp);
        }
    }



    @OnClick(R.id.tv_detail_hosp)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, HospitalDetailActivity.class);
        // Sends the plain view's current text rather than reading the bean again, so the detail
        // screen gets the brief as displayed.
        intent.putExtra("key_hospital_info",tvDetailHospNormal.getText().toString());
        intent.putExtra("key_hospital_img",imgUrl);
        intent.putExtra("key_hospital_name",hosName);
        startActivity(intent);
    }


}
