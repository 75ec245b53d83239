/*
 * Shows the illness-case web page for the video id passed in the arguments under key_Video_Id
 * inside an in-page WebView, or the empty-text view instead of it.
 */
package com.mitavio.xinglinmedia.fragment.detail;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.fragment.oldFragment.BaseFragment;

public class CaseFragment extends BaseFragment {
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_case;
    }

    @Override
    protected void init() {
        hiddenTitleBar();
        // Any failure while setting up the page, such as getArguments() returning null, is printed
        // and leaves the layout as inflated.
        try {
            initWEbView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWEbView() {
        int illnessCase = 10;
        if (-100 == illnessCase || illnessCase == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            String videoID = getArguments().getString("key_Video_Id");
            String url = "http://media-api.example/html/illnesscase/?id=" + videoID;

            if (TextUtils.isEmpty(url)) {
                webView.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                // The query string already holds id, so the colour options are appended with &
                // rather than ?.
                webView.loadUrl(url + "&bgcolor=ffffff&txtcolor=999999");

                //  解决本页面不能跳转，进入浏览器问题
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                //  允许JavaScript执行
                webView.getSettings().setJavaScriptEnabled(true);
            }
        }
    }
}
