/*
 * Shows a company profile from the ServiceAndProductBean.DataBean passed in the intent under the
 * key ServiceAndProductBean_DataBean, which is the key ProductDetailActivity uses. The presenter's
 * onStart calls getIntentValue. That method fills the name, intro and contact lines, and loads the
 * WeChat, microblog and logo images. An empty field hides its row, and an empty intro swaps in the
 * tvCompanyNor view.
 */
package com.mitavio.xinglinmedia.activity.mail.companyInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;

public class CompanyInfoActivity extends BaseActivity<CompanyInfoPresenter> implements CompanyInfoContract.View {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.tv_company_nor)
    TextView tvCompanyNor;
    @BindView(R.id.tv_name)
    TextView tvName;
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
    @BindView(R.id.lin_wb)
    LinearLayout linWb;
    @BindView(R.id.lin_wx)
    LinearLayout linWx;

    /**
     * Holds the intent payload read in getIntentValue.
     */
    private ServiceAndProductBean.DataBean bean;

    @Override
    protected void initView() {
        setTitleName("公司简介");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_info;
    }

    @Override
    protected CompanyInfoPresenter initPresenter() {
        return new CompanyInfoPresenter();
    }

    @Override
    public void getIntentValue() {
        // The extra and its enterprise info must be present; if either is null, the following
        // calls throw NullPointerException.
        bean = (ServiceAndProductBean.DataBean) getIntent().getSerializableExtra("ServiceAndProductBean_DataBean");

        ServiceAndProductBean.DataBean.MEnterpriseInfoBean bean1 = bean.getM_EnterpriseInfo();

        tvCompanyName.setText(bean1.getM_EnterpriseName());

        if (!TextUtils.isEmpty(bean1.getM_Intro())) {
            tvCompanyInfo.setText(bean1.getM_Intro());

        } else {
            // A null or empty intro hides the intro text and shows the fallback view instead.
            tvCompanyInfo.setVisibility(View.GONE);
            tvCompanyNor.setVisibility(View.VISIBLE);

        }

        // The four contact lines each get their label prefix, or are hidden when their value is
        // empty.
        setUserText(tvName, "联系人：", bean1.getM_LeaderName());
        setUserText(tvPhone, "联系电话：", bean1.getM_LeaderPhone());
        setUserText(tvEmail, "联系邮箱：", bean1.getM_Email());
        setUserText(tvWebSite, "企业网址：", bean1.getM_Website());


        if (!TextUtils.isEmpty(bean1.getM_WeChat())) {

            // Each image is fetched by appending the stored image name to a fixed image-server
            // prefix. The placeholder shows while loading and also on failure.
            GlideApp.with(mContext).load("http://images.example/image/?img=" + bean1.getM_WeChat()).placeholder(R.mipmap.icon_empty_news2).error(R.mipmap.icon_empty_news2).into(imgWx);
            linWx.setVisibility(View.VISIBLE);

        } else {
            linWx.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean1.getM_MicroBlog())) {

            GlideApp.with(mContext).load("http://images.example/image/?img=" + bean1.getM_MicroBlog()).placeholder(R.mipmap.icon_empty_news2).error(R.mipmap.icon_empty_news2).into(imgWb);
            linWb.setVisibility(View.VISIBLE);

        } else {
            linWb.setVisibility(View.GONE);
        }

        // With no logo, no request is made and imgIcon keeps whatever it already shows.
        if (!TextUtils.isEmpty(bean.getM_EnterpriseInfo().getM_Logo())) {
            GlideApp.with(mContext).load("http://images.example/image/?img=" + bean.getM_EnterpriseInfo().getM_Logo()).placeholder(R.mipmap.icon_empty_video).error(R.mipmap.icon_empty_video).into(imgIcon);
        }

    }



    /**
     * Sets prefix plus value, so a value A with prefix 联系人： shows 联系人：A. A null or empty value
     * hides the view instead.
     */
    private void setUserText(TextView tv, String s, String mLeaderName) {
        if (TextUtils.isEmpty(mLeaderName)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(s + mLeaderName);
        }
    }
}
