/*
 * A vertical LinearLayout that inflates a WebView, a progress bar and a bottom view from a layout,
 * binds them with ButterKnife, and shows each page's load progress in the bar, hiding the bar once
 * progress reaches 100.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;

/**
 * 顶部带加载进度条的 WebView，页面在本控件内打开；视图由 ProgressWebView_ViewBinding 绑定。
 */
public class ProgressWebView extends LinearLayout {

    WebView mWebView;
    ProgressBar mProgressBar;
    View viewBottom;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_progress_webview, this);
        // Binding must come before the settings below, because the view fields stay null until it
        // fills them.
        ButterKnife.bind(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again as soon as a new load reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public WebView getWebView() {
        return mWebView;
    }

    public View getViewBottom() {
        return viewBottom;
    }
}
