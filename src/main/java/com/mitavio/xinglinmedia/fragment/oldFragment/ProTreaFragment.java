/*
 * Shows a fixed web page in a ProgressWebView and keeps the title bar and a bottom view in step
 * with the WebView's back history. When the WebView can go back, the left button is shown, the
 * bottom view is hidden and "actionGone" is broadcast. At the first page, the bottom view is shown
 * and "actionVisible" is broadcast. Both the hardware back key and the title-bar button step back
 * one page and re-evaluate this state. Link taps are routed by scheme: tel: goes to an ACTION_VIEW
 * intent, http and https load in the same WebView, and all other schemes are dropped.
 */
package com.mitavio.xinglinmedia.fragment.oldFragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.ProgressWebView;

/**
 * 专科专病
 */
public class ProTreaFragment extends BaseFragment {

    @BindView(R.id.linear_protrea)
    LinearLayout linearProtrea;
    @BindView(R.id.webview)
    ProgressWebView webView;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_pro_trea;
    }

    @Override
    protected void init() {
        setTitleName("专科专病");
        //网页Webview相关设置
        webView.setBackgroundColor(Color.parseColor("#2f2f2f"));
        webView.loadUrl("http://web.example/zbzk/");
        webView.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles longer than 20 characters are replaced by a single space. A 25-character
                // page title therefore shows a blank title bar.
                if (title.length() > 20) {
                    title = " ";
                }
                if (webView.getWebView().canGoBack()) {
                    ibLeft.setVisibility(View.VISIBLE);
                    tvContent.setText(title);
                    sendBroadCast(false);
                } else {
                    // At the first page, setTitleName sets the text and hides the left button,
                    // since there is nothing to go back to.
                    setTitleName(title);
                    sendBroadCast(true);
                }
                super.onReceivedTitle(view, title);
            }
        });
        webView.getWebView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the back key only while the WebView has history. At the
                // first page, false lets the key reach the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.getWebView().canGoBack()) {
                    if (webView.getWebView().canGoBack()) {
                        webView.getWebView().goBack();
                        // canGoBack is checked again after goBack to decide whether the left
                        // button and hidden bottom view should stay.
                        if (webView.getWebView().canGoBack()) {
                            ibLeft.setVisibility(View.VISIBLE);
                            sendBroadCast(false);
                        } else {
                            ibLeft.setVisibility(View.GONE);
                            sendBroadCast(true);
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                // Always returning true stops the WebView loading any URL by itself. Only the two
                // branches above act, so a URL with another scheme does nothing.
                return true;
            }
        });
    }

    /**
     * 显示或隐藏底部视图，并广播对应的动作
     * @param isTemp
     */
    private void sendBroadCast(boolean isTemp) {
        // true means the first page: the bottom view is shown and "actionVisible" is broadcast.
        // false hides it and broadcasts "actionGone". getActivity() must be non-null, so this is
        // only valid while the fragment is attached.
        if (isTemp) {
            webView.getViewBottom().setVisibility(View.VISIBLE);
            getActivity().sendBroadcast(new Intent("actionVisible"));
        } else {
            webView.getViewBottom().setVisibility(View.GONE);
            getActivity().sendBroadcast(new Intent("actionGone"));
        }
    }


    /**
     * Bound to the title bar's left button from the base layout, and mirrors the back-key handling
     * in init.
     */
    @OnClick(R.id.ib_left)
    public void onClick() {
        if (webView.getWebView().canGoBack()) {
            webView.getWebView().goBack();
            if (webView.getWebView().canGoBack()) {
                ibLeft.setVisibility(View.VISIBLE);
                sendBroadCast(false);
            } else {
                ibLeft.setVisibility(View.GONE);
                sendBroadCast(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
