/*
 * Shows a single web page in a progress WebView, taking its URL and title from the launching
 * intent's extras and falling back to a default title and URL when either is empty.
 */
package com.mitavio.xinglinmedia.activity.oldActivity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.ProgressWebView;

public class WebActivity extends BaseActivity {


    @BindView(R.id.webview)
    ProgressWebView mWebView;
    private int pageType;
    private String url;
    private String titleName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init() {
        // The launching intent must carry extras, since the bundle is used without a null check.
        Bundle mBundle = getIntent().getExtras();
        pageType = mBundle.getInt("key_page");
        titleName = mBundle.getString("web_titlename");
        url = mBundle.getString("key_url");
        if (TextUtils.isEmpty(titleName)) {
            titleName = "协议详情";
        }
        setTitleName(titleName);

        if (TextUtils.isEmpty(url)) {
            url = "http://info.media.example/Information/index?inforId=1";
        }

        //加载需要显示的网页
        mWebView.loadUrl(url);


    }
}
