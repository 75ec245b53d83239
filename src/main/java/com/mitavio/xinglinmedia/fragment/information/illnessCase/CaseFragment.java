/*
 * Shows an illness-case web page inside the fragment's WebView, or an empty-state text in its
 * place. CasePresenter drives it by calling initWebView on start, while initView does nothing.
 */
package com.mitavio.xinglinmedia.fragment.information.illnessCase;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.mitavio.xinglinmedia.R;

public class CaseFragment extends BaseFragment<CasePresenter> implements CaseContract.View {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_case;
    }

    @Override
    public CasePresenter initPresenter() {
        return new CasePresenter();
    }

    @Override
    public void initWebView() {
        int iLen = 10;
        if(-100!=iLen&&0!=iLen){
            String propertyId = "2";
            // The page is chosen by the id query parameter, taken from propertyId.
            String url = "http://api.media-host.example/html/illnesscase/?id="+ propertyId ;
            if (!TextUtils.isEmpty(url)) {
                // Colour parameters are appended after the id, so the query reads id, then
                // bgcolor, then txtcolor.
                webView.loadUrl(url+"&bgcolor="+"1b1b1b"+"&txtcolor="+"ffffff");
                webView.getSettings().setJavaScriptEnabled(true);  //支持js
                // This client keeps link navigation inside this WebView.
                webView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);   //使用当前的webview处理跳转
                        return true;   //true表示处理完成（消费掉），否则url会传递给浏览器
                    }
                });
            }else {
                // Both else branches hide the WebView and show the empty text, in opposite call
                // order but with the same visible result.
                webView.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }else {
            tvEmpty.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }
}
