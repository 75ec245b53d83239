/*
 * Shows one doctor's profile page. The presenter's onStart calls getIntentValue, which reads the
 * doctor id and starts the details request. The loaded details fill the header, the specialty and
 * honour tags, the four consult-type buttons, the weekly sitting grid and the share data. The
 * consult buttons and the bottom consult bar share state: onItemBtn stores the tapped position in
 * askPos and restyles the bar. A tap on the bar then opens the free or paid ask screen, but only
 * for positions 0 and 1, and only when the matching allow flag is set. Scrolling fades the title
 * text in.
 */
package com.mitavio.xinglinmedia.activity.home.doctorInfo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.ask.free.AskFreeActivity;
import com.mitavio.xinglinmedia.activity.home.ask.pay.AskPayActivity;
import com.mitavio.xinglinmedia.activity.home.doctorInfo.details.GYZXDoctorDetailsActivity;
import com.mitavio.xinglinmedia.adapter.DoctorAskBtnAdapter;
import com.mitavio.xinglinmedia.adapter.DoctorAskDateAdapter;
import com.mitavio.xinglinmedia.adapter.DoctorAskEvaluateAdapter;
import com.mitavio.xinglinmedia.bean.DoctorDetailsBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ShareBean;
import com.mitavio.xinglinmedia.util.LoginUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.Util;
import com.mitavio.xinglinmedia.view.CustomNestedScrollview;
import com.mitavio.xinglinmedia.view.pop.PopShareOnlyWX;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Each listener interface is wired to its own widget during initView: the button and date adapters
 * in initRecyclerBtn and initRecyclerDate, and the scroll view directly.
 */
public class DoctorAskActivity extends BaseActivity<DoctorAskPresenter> implements DoctorAskDoctorAskContract.View,
        DoctorAskDateAdapter.DoctorAskDateListener, CustomNestedScrollview.OnScrollChangedListener,
        DoctorAskBtnAdapter.DoctorAskBtnListener {
    /**
     * The title text's alpha runs from 0, fully transparent, to 255, fully opaque.
     */
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;
    /**
     * Scroll distance in pixels over which the title fades from START_ALPHA to END_ALPHA; at any
     * larger distance the title stays opaque.
     */
    private int fadingHeight = 200;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.scrollView)
    CustomNestedScrollview scrollView;
    @BindView(R.id.round_img)
    RoundedImageView roundImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.tag_title)
    TagFlowLayout tagTitle;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_visited)
    TextView tvVisited;
    @BindView(R.id.tv_goods_percent)
    TextView tvGoodsPercent;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.recycler_btn)
    RecyclerView recyclerBtn;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.recycler_date)
    RecyclerView recyclerDate;
    @BindView(R.id.tv_evaluate_all)
    TextView tvEvaluateAll;
    @BindView(R.id.tv_evaluate_best)
    TextView tvEvaluateBest;
    @BindView(R.id.tv_evaluate_better)
    TextView tvEvaluateBetter;
    @BindView(R.id.tv_evaluate_bad)
    TextView tvEvaluateBad;
    @BindView(R.id.recycler_evaluate)
    RecyclerView recyclerEvaluate;
    @BindView(R.id.img_follow)
    ImageView imgFollow;
    @BindView(R.id.lin_follow)
    LinearLayout linFollow;
    @BindView(R.id.img_yuyue)
    ImageView imgYuyue;

    private DoctorAskBtnAdapter mAdapterBtn;
    private DoctorAskDateAdapter mAdapterDate;
    private DoctorAskEvaluateAdapter mAdapterEvaluate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_recycler_btn_info)
    ImageView imgRecyclerBtnInfo;
    @BindView(R.id.tv_recycler_btn_info)
    TextView tvRecyclerBtnInfo;
    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;
    /**
     * Index of the last tapped consult button. It stays 0 until a tap, which matches the
     * free-consult label that getDoctorDetailsSuccess puts on the bar at first.
     */
    private int askPos;
    @BindView(R.id.lin_doctor_detail)
    LinearLayout linDoctorDetail;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;

    private String docID;
    private String uid;
    private DoctorDetailsBean.DataBean dataBean;
    private String docUserID;
    private String hospAddress;
    /**
     * Each flag is true only when its server field is exactly "1"; any other value, including
     * null, counts as not opened.
     */
    private boolean isAllowConsult, isAllowPayConsult;
    private String payConsultPrice;
    private UMShareAPI mUMShareAPI;
    private ShareBean shareBean;

    @Override
    protected void initView() {
        setTitleBarVisibility(View.GONE);
        // Logged-in user id read from shared preferences, or an empty string when none is stored.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();

        initRecyclerBtn();
        initRecyclerDate();
        initRecyclerEvaluate();
        // The all-evaluations tab starts out as the selected one.
        setEvaluateState(tvEvaluateAll);

        // The title starts fully transparent, and onScrollChanged raises its alpha as the page
        // scrolls down.
        tvTitleName.setTextColor(tvTitleName.getTextColors().withAlpha(START_ALPHA));
        scrollView.setOnScrollChangedListener(this);
        scrollView.setBackgroundColor(Color.WHITE);
        //设置标题，关注的背景色
        relTitle.setBackgroundColor(Color.WHITE);
        linFollow.setBackgroundColor(Color.WHITE);

        //分享平台
        mUMShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doctor_info;
    }

    @Override
    protected DoctorAskPresenter initPresenter() {
        return new DoctorAskPresenter();
    }

    @Override
    public void getIntentValue() {
        // Expects the id under the doctor_id extra and starts the details request straight away,
        // so the presenter must already be attached.
        docID = getIntent().getStringExtra("doctor_id");
        mPresenter.getDoctorDetailsListener(docID);
    }

    /**
     * 设置医生头衔标签
     */
    @Override
    public void initTagDoctorTitle(String[] strs) {
        // Each honour title becomes one tag view, inflated without attaching so that TagFlowLayout
        // can add it itself.
        tagTitle.setAdapter(new TagAdapter<String>(strs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_tag2, tagTitle, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    @Override
    public void initRecyclerBtn() {
        // Four columns, one for each entry that getDoctorDetailsSuccess puts in the button list,
        // so all consult types sit on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recyclerBtn.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list moves with the outer scroll view instead of
        // scrolling on its own.
        recyclerBtn.setNestedScrollingEnabled(false);
        mAdapterBtn = new DoctorAskBtnAdapter();
        recyclerBtn.setAdapter(mAdapterBtn);

        mAdapterBtn.setDoctorAskBtnListener(this);
    }

    @Override
    public void initRecyclerDate() {
        mAdapterDate = new DoctorAskDateAdapter();
        recyclerDate.setAdapter(mAdapterDate);
        // Seven columns, one per weekday, so the 21 slots from initTimes form three rows: morning,
        // afternoon and night.
        recyclerDate.setLayoutManager(new GridLayoutManager(mContext, 7));
        recyclerDate.setNestedScrollingEnabled(false);
        mAdapterDate.setDoctorAskDateListener(this);
    }

    @Override
    public void initRecyclerEvaluate() {
        mAdapterEvaluate = new DoctorAskEvaluateAdapter(mContext);
        recyclerEvaluate.setAdapter(mAdapterEvaluate);
        recyclerEvaluate.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerEvaluate.setNestedScrollingEnabled(false);
    }

    @Override
    public void initTagFlowLayout(String[] strs) {
        tagFlowLayout.setAdapter(new TagAdapter<String>(strs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_doctor_info_tag,
                        tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    @Override
    public void getDoctorDetailsSuccess(DoctorDetailsBean bean) {
        dataBean = bean.getData();
        docUserID = dataBean.getM_UID();
        // The hospital name is kept so that onDateItemListener can show it when a filled slot is
        // tapped.
        hospAddress = dataBean.getM_HospitalName();

        tvTitleName.setText(dataBean.getM_Name());
        tvName.setText(dataBean.getM_Name());
        tvKeshi.setText(dataBean.getM_DepartmentName());
        tvZhiwei.setText(dataBean.getM_PositionName());
        tvHospital.setText(dataBean.getM_HospitalName());
        tvVisited.setText(dataBean.getM_VisitTimes());
        tvGoodsPercent.setText(dataBean.getM_Satisfaction());
        tvAsk.setText(dataBean.getM_AskTimes());
        tvFollow.setText(dataBean.getM_Followers());

        //分享数据
        String title = "推荐：" + dataBean.getM_Name() + "医生  康源APP个人专属公众健康服务平台";
        String content = "主治医师：" + dataBean.getM_Name() + "\n" + "擅长诊治：" + dataBean.getM_Speciality();
        shareBean = new ShareBean();
        shareBean.setTitle(title);
        shareBean.setContent(content);
        // The share link ends with the doctor id as its query string.
        shareBean.setContentUrl("http://api.health-share.example/static/doctor.php?" + dataBean.getM_DoctorID());
        if (!TextUtils.isEmpty(dataBean.getM_Photo())) {
            shareBean.setImgPath(Util.getImageStr(dataBean.getM_Photo()));
        }

        //擅长诊治
        if (!TextUtils.isEmpty(dataBean.getM_Speciality())) {
            // Comma-separated text becomes one tag per part; for example "a,b" gives two tags.
            String[] speciality = dataBean.getM_Speciality().split(",");
            initTagFlowLayout(speciality);
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
        //设置头衔
        if (!TextUtils.isEmpty(dataBean.getM_HonorTitles())) {
            String[] specialityTitle = dataBean.getM_HonorTitles().split(",");
            initTagDoctorTitle(specialityTitle);
        } else {
            tagTitle.setVisibility(View.GONE);
        }

        //医生头像
        if (!TextUtils.isEmpty(dataBean.getM_Photo())) {
            String logo;
            // A path that already contains "http" is loaded as is; any other value is appended to
            // the image endpoint as its img parameter.
            if (dataBean.getM_Photo().contains("http")) {
                logo = dataBean.getM_Photo();
            } else {
                logo = "http://api.health-share.example/image/?img=" + dataBean.getM_Photo();
            }
            GlideApp.with(mContext).load(logo)
                    .placeholder(R.mipmap.icon_head_portrait)
                    .error(R.mipmap.icon_head_portrait)
                    .into(roundImg);
        }
        //设置免费、付费咨询的开通状态
        isAllowConsult = "1".equals(dataBean.getM_AllowConsult());
        isAllowPayConsult = "1".equals(dataBean.getM_AllowPayConsult());
        payConsultPrice = dataBean.getM_ConsultCoin();//付费价格
        tvConsult.setText(isAllowConsult ? "免费咨询" : "暂未开通");
        tvConsult.setBackgroundColor(isAllowConsult ? Color.parseColor("#ffc13d") : Color.parseColor("#cbcbcb"));
        // The list is built in onItemBtn's position order: free, paid, then two entries that are
        // always not opened. For example, with paid consult on and a price of "20", the second
        // label is "20" followed by the coin suffix.
        List<String> dataBtn = new ArrayList<>();
        if (isAllowConsult) {
            dataBtn.add("已开通");
        } else {
            dataBtn.add("未开通");
        }
        if (isAllowPayConsult) {
            dataBtn.add(payConsultPrice + "金币/次");
        } else {
            dataBtn.add("未开通");
        }
        dataBtn.add("未开通");
        dataBtn.add("未开通");
        mAdapterBtn.upData(dataBtn);

        //坐诊信息
        initTimes(dataBean);
    }

    /**
     * Collects the 21 sitting slots built by initTimes, with an empty string standing for a slot
     * with no sitting.
     */
    private List<String> mDataTimes = new ArrayList<>();

    @Override
    public void initTimes(DoctorDetailsBean.DataBean bean) {
        // Slots are added as all seven mornings, then all afternoons, then all nights, Monday
        // first each time, which matches the seven-column grid row by row.
        addTime(bean.getM_Mon_AM());
        addTime(bean.getM_Tues_AM());
        addTime(bean.getM_Wed_AM());
        addTime(bean.getM_Thur_AM());
        addTime(bean.getM_Fri_AM());
        addTime(bean.getM_Sat_AM());
        addTime(bean.getM_Sun_AM());

        addTime(bean.getM_Mon_PM());
        addTime(bean.getM_Tues_PM());
        addTime(bean.getM_Wed_PM());
        addTime(bean.getM_Thur_PM());
        addTime(bean.getM_Fri_PM());
        addTime(bean.getM_Sat_PM());
        addTime(bean.getM_Sun_PM());

        addTime(bean.getM_Mon_Night());
        addTime(bean.getM_Tues_Night());
        addTime(bean.getM_Wed_Night());
        addTime(bean.getM_Thur_Night());
        addTime(bean.getM_Fri_Night());
        addTime(bean.getM_Sat_Night());
        addTime(bean.getM_Sun_Night());

        mAdapterDate.upData(mDataTimes);
    }

    /**
     * Null or empty text is stored as "" so that every slot keeps its place and the grid positions
     * stay aligned with the weekdays.
     */
    private void addTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            mDataTimes.add(time);
        } else {
            mDataTimes.add("");
        }
    }

    @Override
    public void onDateItemListener(String str) {
        // An empty slot hides the time and shows the no-sitting label; a filled slot shows its
        // time and the hospital name saved from the details.
        tvTime.setText(str);
        tvTime.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        tvTimeInfo.setText(TextUtils.isEmpty(str) ? "暂无坐诊" : hospAddress);
    }


    @Override
    public void onScrollChanged(NestedScrollView who, int x, int y, int oldx, int oldy) {
        // 计算当前需要展示的透明度值
        int alpha = START_ALPHA + (int) ((END_ALPHA - START_ALPHA) * (y > fadingHeight ? fadingHeight : y) / fadingHeight);
        // 滚动距离小于渐变距离时，设置标题的透明度，否则显示完全不透明（255）
        tvTitleName.setTextColor(tvTitleName.getTextColors().withAlpha(alpha));
    }


    /**
     * Clears all four tabs and then selects the given one, so exactly one tab is selected; this
     * method changes only the selection state.
     */
    private void setEvaluateState(TextView tvEvaluate) {
        tvEvaluateAll.setSelected(false);
        tvEvaluateBest.setSelected(false);
        tvEvaluateBetter.setSelected(false);
        tvEvaluateBad.setSelected(false);
        tvEvaluate.setSelected(true);
    }

    @OnClick({R.id.tv_evaluate_all, R.id.tv_evaluate_best, R.id.lin_follow, R.id.tv_evaluate_better, R.id.tv_evaluate_bad,
            R.id.tv_back, R.id.tv_share, R.id.tv_consult, R.id.lin_doctor_detail})
    public void onViewClicked(View view) {
        // A fresh bundle is made for each click and filled only by the branches that open another
        // screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_share:
                sharePop();
                break;
            case R.id.lin_follow:
                // Flips the follow icon's selected state in place.
                imgFollow.setSelected(imgFollow.isSelected() ? false : true);
                break;
            case R.id.tv_evaluate_all:
                setEvaluateState(tvEvaluateAll);
                break;
            case R.id.tv_evaluate_best:
                setEvaluateState(tvEvaluateBest);
                break;
            case R.id.tv_evaluate_better:
                setEvaluateState(tvEvaluateBetter);
                break;
            case R.id.tv_evaluate_bad:
                setEvaluateState(tvEvaluateBad);
                break;
            case R.id.tv_consult://点击===免费付费咨询
                // Uses the consult type stored by onItemBtn; positions 2 and 3, or a type that is
                // not opened, fall through with no action.
                if (askPos == 0 && isAllowConsult) {
                    // The ask screen opens only when the login check returns true.
                    if (LoginUtils.popupLogin(DoctorAskActivity.this, tvName)) {
                        //免费咨询
                        bundle.putString("userId", docUserID);
                        bundle.putString("doctor_id", docID);
                        bundle.putString("doctor_name", tvName.getText().toString());
                        openActivity(AskFreeActivity.class, bundle);
                    }
                } else if (askPos == 1 && isAllowPayConsult) {
                    //付费
                    if (LoginUtils.popupLogin(DoctorAskActivity.this, tvHospital)) {
                        bundle.putString("pay_balance", payConsultPrice);
                        bundle.putString("userId", docUserID);
                        bundle.putString("doctor_id", docID);
                        bundle.putString("doctor_name", tvName.getText().toString());
                        bundle.putString("doctor_hospital", tvHospital.getText().toString());
                        openActivity(AskPayActivity.class, bundle);
                    }
                }
                break;
            case R.id.lin_doctor_detail:
                //医生详细信息界面
                bundle.putSerializable("DoctorDetailsBean", dataBean);
                openActivity(GYZXDoctorDetailsActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemBtn(int pos) {
        // Stored here so that a later tap on the consult bar knows which consult type to open.
        askPos = pos;
        switch (pos) {
            case 0:
                if (isAllowConsult) {
                    setBtnAskType(R.mipmap.icon_ask_free_small, "通过文字、图片和医生进行免费咨询", "免费咨询", "#ffc13d");
                } else {
                    setBtnAskType(R.mipmap.icon_ask_free_small, "通过文字、图片和医生进行免费咨询", "暂未开通", "#cbcbcb");
                }
                break;
            case 1:
                if (isAllowPayConsult) {
                    setBtnAskType(R.mipmap.icon_ask_pay_small, "通过文字、图片和医生进行付费咨询",
                            payConsultPrice + "金币/次", "#ffc13d");
                } else {
                    setBtnAskType(R.mipmap.icon_ask_pay_small, "通过文字、图片和医生进行付费咨询", "暂未开通", "#cbcbcb");
                }
                break;
            case 2:
                setBtnAskType(R.mipmap.icon_yuyue_guahao_small, "预约挂号", "暂未开通", "#cbcbcb");
                break;
            case 3:
                setBtnAskType(R.mipmap.icon_hosp_doctor_small, "服务期内随时咨询", "暂未开通", "#cbcbcb");
                break;
        }
    }

    /**
     * The icon and the description go on the info row, while the label and the background colour
     * go on the consult bar; the colour must be a string that Color.parseColor accepts.
     */
    private void setBtnAskType(int img, String text1, String text2, String color) {
        imgRecyclerBtnInfo.setImageResource(img);
        tvRecyclerBtnInfo.setText(text1);
        tvConsult.setText(text2);
        tvConsult.setBackgroundColor(Color.parseColor(color));
    }

    @Override
    public void sharePop() {
        // shareBean is null until the details have loaded, so a share tapped earlier does nothing.
        if (shareBean == null) {
            return;
        }
        // The popup gets the share data and the share API instance made in initView.
        PopShareOnlyWX popShareNormal = new PopShareOnlyWX((new View(mContext)), DoctorAskActivity.this, shareBean, mUMShareAPI);
        popShareNormal.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API instance obtained in initView.
        mUMShareAPI.release();
    }

}
