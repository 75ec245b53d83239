/*
 * Shows one project entry from the ServiceAndProductBean.DataBean passed in the intent. The screen
 * holds the title, company name, contact lines, WeChat and microblog images and a cover banner.
 * When there are images, a web view shows the first one. All of it is filled in initView, because
 * the presenter's onStart does nothing, and initView ends by calling initBanner. Tapping the
 * company name forwards the same bean under the same key to CompanyInfoActivity, which renders the
 * company profile from it.
 */
package com.mitavio.xinglinmedia.activity.mail.productDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ScreenUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mail.companyInfo.CompanyInfoActivity;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;
import com.mitavio.xinglinmedia.util.imageloader.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailContract.View {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_web_site)
    TextView tvWebSite;
    @BindView(R.id.img_wx)
    ImageView imgWx;
    @BindView(R.id.img_wb)
    ImageView imgWb;
    @BindView(R.id.lin_wx)
    LinearLayout linWx;
    @BindView(R.id.lin_wb)
    LinearLayout linWb;
    @BindView(R.id.lin_connect)
    LinearLayout linConnect;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Kept after initView so the company click, initBanner and initWebView can read it.
     */
    private ServiceAndProductBean.DataBean bean;

    @Override
    protected void initView() {
        setTitleName("项目详情");

        // The extra must be present with non-null enterprise info; otherwise the following calls
        // throw NullPointerException.
        bean = (ServiceAndProductBean.DataBean) getIntent().getSerializableExtra("ServiceAndProductBean_DataBean");

        ServiceAndProductBean.DataBean.MEnterpriseInfoBean bean1 = bean.getM_EnterpriseInfo();
        tvName.setText(bean.getM_Title());
        tvCompany.setText(bean.getM_EnterpriseInfo().getM_EnterpriseName());

        setUserText(tvPhone, "联系电话：", bean1.getM_Tel());
        setUserText(tvEmail, "联系邮箱：", bean1.getM_Email());
        setUserText(tvWebSite, "企业网址：", bean1.getM_Website());

        // The whole contact block hides only when all five contact fields are empty. A single
        // non-empty field, say only a website, keeps the block visible with just that row.
        if (TextUtils.isEmpty(bean1.getM_Tel())
                && TextUtils.isEmpty(bean1.getM_Email())
                && TextUtils.isEmpty(bean1.getM_Website())
                && TextUtils.isEmpty(bean1.getM_WeChat())
                && TextUtils.isEmpty(bean1.getM_MicroBlog())) {

            linConnect.setVisibility(View.GONE);

        } else {

            linConnect.setVisibility(View.VISIBLE);

        }

        // The WeChat and microblog images use the same fixed image-server prefix as the rest of
        // the screen, and each row hides when its field is empty.
        if (!TextUtils.isEmpty(bean1.getM_WeChat())) {
            linWx.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load("http://images.example/image/?img=" + bean1.getM_WeChat()).placeholder(R.mipmap.icon_empty_news2).error(R.mipmap.icon_empty_news2).into(imgWx);

        } else {
            linWx.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean1.getM_MicroBlog())) {

            GlideApp.with(mContext).load("http://images.example/image/?img=" + bean1.getM_MicroBlog()).placeholder(R.mipmap.icon_empty_news2).error(R.mipmap.icon_empty_news2).into(imgWb);
            linWb.setVisibility(View.VISIBLE);

        } else {
            linWb.setVisibility(View.GONE);
        }


        // A null or empty image list hides the web view and skips its setup entirely.
        if (bean.getM_Images() != null && !bean.getM_Images().isEmpty()) {

            initWebView();

        } else {
            webView.setVisibility(View.GONE);
        }

        initBanner();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected ProductDetailPresenter initPresenter() {
        return new ProductDetailPresenter();
    }

    /**
     * Sets prefix plus value, or hides the view when the value is null or empty.
     */
    private void setUserText(TextView tv, String s, String mLeaderName) {

        if (TextUtils.isEmpty(mLeaderName)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(s + mLeaderName);
        }

    }
    @OnClick({R.id.tv_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company:
                Bundle bundle1 = new Bundle();
                // CompanyInfoActivity reads this exact key, so the two names must stay in step.
                bundle1.putSerializable("ServiceAndProductBean_DataBean", bean);

                openActivity(CompanyInfoActivity.class, bundle1);

                break;

        }
    }

    @Override
    public void initBanner() {
        // With a null or empty cover list, the banner is neither sized nor started.
        if (bean.getM_Cover() != null && !bean.getM_Cover().isEmpty()) {
            List<String> mBannerList = new ArrayList<>();

            for (String sign : bean.getM_Cover()) {

                // Each cover name becomes a full image URL under the fixed image-server prefix.
                mBannerList.add("http://images.example/image/?img=" + sign);

            }

            int mWidth = ScreenUtils.getScreenWidth();
            // Keeps a 193:100 width-to-height ratio with integer division; a 1080 px wide screen
            // gives 108000 / 193 = 559 px.
            int mHeight = (mWidth * 100) / 193;

            banner.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));

            // Covers load through GlideImageLoader, and the banner waits 4000 ms between pages.
            banner.setImages(mBannerList)
                    .setImageLoader(new GlideImageLoader())
                    .setDelayTime(4000)
                    .start();
        }

    }



    private void initWebView() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport combined with overview mode lays the page out at screen width. Zoom is
        // turned off both as controls and as gestures, JavaScript is on and file access is off.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.parseColor("#ffffff"));
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Picks the default zoom by screen density: 240, 320 and 213 dpi get FAR, 120 gets CLOSE,
        // and 160 or any other value, for example 480, gets MEDIUM.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Loads only the first entry of the image list, under the same fixed image-server prefix.
        webView.loadUrl("http://images.example/image/?img=" + bean.getM_Images().get(0));

        // Every link is loaded back into this WebView and true is returned, so navigation stays
        // inside this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

}
