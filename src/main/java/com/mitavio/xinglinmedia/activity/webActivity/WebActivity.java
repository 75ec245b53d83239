/*
 * Shows a web page in a ProgressWebView, using the page address and title passed in the launching
 * intent's extras.
 */
package com.mitavio.xinglinmedia.activity.webActivity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.ProgressWebView;

public class WebActivity extends BaseActivity<WebPresenter> implements WebContract.View {
    @BindView(R.id.webview)
    ProgressWebView mWebView;

    String url;

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected WebPresenter initPresenter() {
        return new WebPresenter();
    }

    @Override
    public void getIntentValue() {
        // If a "web_kepu" address is given it is used as is. Otherwise the page is built from a
        // fixed news-detail address with the "newsID" extra added to the end.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle.getString("web_kepu") != null) {
            url = mBundle.getString("web_kepu");
        } else {
            String newsId = getIntent().getStringExtra("newsID");
            url = "http://news.example/web/newsdetail/?id=" + newsId;
        }

        String titleName = mBundle.getString("web_titlename");
        // When the title extra is missing or empty, a fixed default title is used.
        if (TextUtils.isEmpty(titleName)) {
            titleName = "详情";
        }

        setTitleName(titleName);

        // The page loads only after the URL and title have been resolved, and this happens when
        // the presenter calls getIntentValue.
        mWebView.loadUrl(url);
    }

}
