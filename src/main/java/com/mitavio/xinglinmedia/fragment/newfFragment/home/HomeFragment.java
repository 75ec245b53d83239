/*
 * Builds the home screen inside a scroll view whose title bar fades in as the user scrolls. The
 * screen holds two image carousels, a four-column shortcut grid and an article list. initView sets
 * up the fixed widgets and shows a loading state. Data then arrives through the View callbacks,
 * which turn image IDs into URLs and fill the carousels and the list adapter. Taps lead to search,
 * doctor, product and article screens. Returning from an article raises its visit count through
 * the remembered position. Retry re-requests all three data sets when the network is up.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ScreenUtils;
import com.example.core.utils.ToastUtil;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.home.doctorHouse.DoctorHouseActivity;
import com.mitavio.xinglinmedia.activity.home.search.SearchActivity;
import com.mitavio.xinglinmedia.activity.home.search.doctor.SearchDoctorActivity;
import com.mitavio.xinglinmedia.activity.home.search.hospital.SearchHospitalActivity;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.activity.mail.service.ServiceProductActivity;
import com.mitavio.xinglinmedia.adapter.HomeBtnAdapter;
import com.mitavio.xinglinmedia.adapter.HomeNormalAdapter;
import com.mitavio.xinglinmedia.bean.HomeBannerBean;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.imageloader.GlideImageLoader;
import com.mitavio.xinglinmedia.view.CustomNestedScrollview;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, CustomNestedScrollview.OnScrollChangedListener, HomeBtnAdapter.HomeBtnListener, OnBannerListener, HomeNormalAdapter.HomeNormalListener {
    /**
     * Alpha range for the title background: fully transparent at the top, fully opaque once the
     * scroll reaches fadingHeight.
     */
    private static final int END_ALPHA = 255;
    private static final int START_ALPHA = 0;
    @BindView(R.id.lin_search_withe)
    LinearLayout linSearchWithe;
    @BindView(R.id.lin_search_normal)
    LinearLayout linSearchNormal;
    @BindView(R.id.frame_search_layout)
    FrameLayout frameSearchLayout;
    @BindView(R.id.v_title_bg)
    View vTitle;
    @BindView(R.id.scrollView)
    CustomNestedScrollview scrollview;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.recycler_btn)
    RecyclerView recyclerBtn;
    @BindView(R.id.banner3)
    Banner banner2;
    @BindView(R.id.recycler_normal)
    RecyclerView recyclerNormal;
    private HomeBtnAdapter homeBtnAdapter;
    private String uid;//user着的uid
    /**
     * URL lists for the carousels. Each stays index-aligned with the matching bean list below,
     * because an entry is added to both or to neither.
     */
    List<String> mDataBanner1 = new ArrayList<>();
    List<String> mDataBanner2 = new ArrayList<>();
    List<HomeBannerBean.DataBean> mDataBannerBean1 = new ArrayList<>();
    List<HomeBannerBean.DataBean> mDataBannerBean2 = new ArrayList<>();
    private HomeNormalAdapter homeNormalAdapter;
    private List<KePuDetailsBean.DataBean> mDataKePu = new ArrayList<>();//科普的数据集合
    private int fadingHeight = 100;//渐变处理的高度，固定值
    /**
     * Tags the article-detail launch so onActivityResult can recognise its return.
     */
    private final int REQUEST_CODE = 100;

    @Override
    protected void initView() {
        // The page stays in the loading state until getMedicalConsultListSuccess calls
        // showContent; the banner callbacks do not end it.
        setPageStateView();
        showLoading();
        StatusBarCompat.translucentStatusBar(getActivity());
        scrollview.setOnScrollChangedListener(this);
        initBtn();
        initNormal();
        // Any slide of the second carousel opens the service product screen. Clicks on the first
        // carousel go to OnBannerClick instead.
        banner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                openActivity(ServiceProductActivity.class);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so the latest stored value is used; an empty string is the
        // default when nothing is stored.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    @Override
    public void initBanner(List<String> data) {
        int width = ScreenUtils.getScreenWidth();
        // Integer ratio of 193 wide to 100 high, so a 1080 px screen gives 1080*100/193 = 559 px.
        int height = (width * 100 / 193);
        banner.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        //设置图片加载器
        banner.setImages(data)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(4000)
                .start();
        banner.setOnBannerListener(this);
    }

    @Override
    public void initBtn() {
        homeBtnAdapter = new HomeBtnAdapter();
        // Kept unfocusable so the grid does not take focus from the surrounding scroll view.
        recyclerBtn.setFocusable(false);
        recyclerBtn.setNestedScrollingEnabled(false);//防止划动卡顿
        // Four buttons per row; a tap comes back through onItem with that button's position.
        recyclerBtn.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerBtn.setAdapter(homeBtnAdapter);
        homeBtnAdapter.setHomeBtnListener(this);

    }

    @Override
    public void initBanner2(List<String> data) {
        int width = ScreenUtils.getScreenWidth();
        // A thinner strip at 421 to 100, so 1080 px wide gives 1080*100/421 = 256 px high.
        int height = (width * 100 / 421);
        banner2.setLayoutParams(new LinearLayout.LayoutParams(width, height));

        banner2.setBannerStyle(0);//不设置指示器
        //设置图片加载器
        banner2.setImages(data)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(4000)
                .start();
    }

    @Override
    public void initNormal() {
        homeNormalAdapter = new HomeNormalAdapter(mContext);
        recyclerNormal.setFocusable(false);
        recyclerNormal.setNestedScrollingEnabled(false);//防止划动卡顿
        recyclerNormal.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerNormal.setAdapter(homeNormalAdapter);
        recyclerNormal.setBackgroundColor(Color.WHITE);
        homeNormalAdapter.setListener(this);
    }


    @Override
    public void getBannerSuccess1(HomeBannerBean bean) {
        // The lists are cleared first, so a second success (for example after retry) replaces
        // the banner contents.
        mDataBanner1.clear();
        mDataBannerBean1.clear();
        // Entries with an empty image ID are skipped in both lists, so index i in mDataBanner1
        // always matches index i in mDataBannerBean1.
        for (HomeBannerBean.DataBean b: bean.getData()) {
            if(!TextUtils.isEmpty(b.getM_ImageID())){
                // The image ID is appended to a fixed image-service query address; article share
                // images use the same scheme.
                mDataBanner1.add("http://images.example/image/?img=" + b.getM_ImageID());
                mDataBannerBean1.add(b);
            }
        }
        // Each success reapplies the carousel's size, images and autoplay.
        initBanner(mDataBanner1);
    }

    @Override
    public void getBannerSuccess2(HomeBannerBean bean) {
        mDataBanner2.clear();
        mDataBannerBean2.clear();
        // Same filtering and URL building as the first banner, but it feeds the second carousel.
        for (HomeBannerBean.DataBean b: bean.getData()) {
            if(!TextUtils.isEmpty(b.getM_ImageID())){
                mDataBanner2.add("http://images.example/image/?img=" + b.getM_ImageID());
                mDataBannerBean2.add(b);
            }
        }
        initBanner2(mDataBanner2);
    }

    @Override
    public void getMessageSizeSuccess(boolean has) {

    }

    @Override
    public void getMedicalConsultListSuccess(KePuDetailsBean bean) {
        // Only this callback ends the loading state started in initView.
        showContent();
        // Replaces the list, so a retry after a success does not repeat it.
        mDataKePu.clear();
        mDataKePu.addAll(bean.getData());
        // The adapter is given this field's list, which onActivityResult later edits in place
        // before calling notifyDataSetChanged.
        homeNormalAdapter.upData(mDataKePu);
    }


    @Override
    public void onItem(int pos) {
        Bundle bundle = new Bundle();
        // Positions follow the grid order. 0 opens doctor search and 1 opens hospital search. 3
        // opens doctor search with a job-title filter, and 4 opens it with m_allowconsult set to
        // 1. Position 2 and any other position show a not-yet-available toast.
        switch (pos) {
            case 0:
                openActivity(SearchDoctorActivity.class);
                break;
            case 1:
                openActivity(SearchHospitalActivity.class);
                break;
            case 3:
                bundle.putString("key_doctor_job_title", "名中医");
                openActivity(SearchDoctorActivity.class, bundle);
                break;
            case 4:
                bundle.putString("m_allowconsult", "1");
                openActivity(SearchDoctorActivity.class, bundle);
                break;
            default:
                ToastUtil.showToastCenter("暂未开通");
                break;
        }
    }

    @OnClick({R.id.tv_search_normal, R.id.tv_search_white, R.id.img2, R.id.img_to_mail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both search bars, the plain one and the white one, lead to the same search screen.
            case R.id.tv_search_normal:
            case R.id.tv_search_white:
                openActivity(SearchActivity.class);
                break;
            case R.id.img_to_mail:
                openActivity(ServiceProductActivity.class);
                break;
            case R.id.img2:
                openActivity(DoctorHouseActivity.class);
                break;

        }
    }
    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Index in mDataKePu of the last opened article, so onActivityResult knows which item's visit
     * count to raise.
     */
    private int position;

    /**
     * 科普列表点击事件
     */
    @Override
    public void onNewsListener(String url, int pos,String title,String body,String img) {
        position= pos;
        Intent intent = new Intent(mContext, InfoNewsActivity.class);
        intent.putExtra("web_kepu", url);
        intent.putExtra("web_titlename", "资讯详情");
        intent.putExtra("share_title", title);
        intent.putExtra("share_body", body);
        intent.putExtra("share_image","http://images.example/image/?img=" +img);
        // Started for a result so that returning from the article triggers the visit-count update.
        startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so a return with any resultCode, including backing
        // out, adds one visit.
        if(requestCode==REQUEST_CODE){
            //浏览次数加一
            mDataKePu.get(position).setM_VisitTimes(mDataKePu.get(position).getM_VisitTimes()+1);
            if(homeNormalAdapter!=null){
                homeNormalAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // When offline, only a toast is shown and the page keeps its state. When online, all three
        // loads restart, and each refills its list through the success callbacks above.
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            presenter.getBannerListener1();
            presenter.getBannerListener2();
            presenter.getMedicalConsultListListener();
        }
    }

    /**
     * 滑动渐变处理监听
     */
    @Override
    public void onScrollChanged(NestedScrollView who, int x, int y, int oldx, int oldy) {
        // Clamps the scroll to fadingHeight so alpha tops out at 255.
        int scrollY = y > fadingHeight ? fadingHeight : y;
        // Linear mapping: y = 40 gives 40*255/100 = 102, and y = 39 gives 99.
        int alpha = scrollY * (END_ALPHA - START_ALPHA) / fadingHeight + START_ALPHA;
        vTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        // The switch happens at alpha 100. Up to 39 px of scroll shows the normal search bar, and
        // from 40 px on the white one shows over the more opaque title.
        if (alpha <= 100) {
            linSearchNormal.setVisibility(View.VISIBLE);
            linSearchWithe.setVisibility(View.GONE);
        } else {
            linSearchNormal.setVisibility(View.GONE);
            linSearchWithe.setVisibility(View.VISIBLE);
        }
    }

}
