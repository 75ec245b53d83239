/*
 * Loads one article page in the web view and offers sharing from the title bar. initData picks the
 * URL and the share text in one pass. A web_kepu extra is used as is, together with the share_*
 * extras. Otherwise the URL is built from key_union_id, and whether a UnionInfo extra exists
 * decides between the info address and the news address. The share API handle is created there,
 * fed activity results and released in onDestroy.
 */
package com.mitavio.xinglinmedia.activity.information.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ShareBean;
import com.mitavio.xinglinmedia.view.ProgressWebView;
import com.mitavio.xinglinmedia.view.pop.PopShareNormal;

/**
 * 资讯详情：网页显示一条资讯/科普/会议，标题栏右侧可分享。
 * 地址取 web_kepu；没有时按 key_union_id 拼出资讯（UnionInfo）或新闻详情地址。
 */
public class InfoNewsActivity extends BaseActivity<InfoNewsPresenter> implements InfoNewsContract.View {

    @BindView(R.id.webview)
    ProgressWebView mWebView;

    private UMShareAPI mUMShareAPI;
    private ShareBean shareBean;

    @Override
    protected void initView() {
        initData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_info_news;
    }

    @Override
    protected InfoNewsPresenter initPresenter() {
        return new InfoNewsPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String titleName = intent.getStringExtra("web_titlename");
        if (TextUtils.isEmpty(titleName)) {
            titleName = "资讯详情";
        }
        setTitleName(titleName);

        String url;
        shareBean = new ShareBean();
        // Only a null check decides this branch, so an empty web_kepu still takes it.
        if (intent.getStringExtra("web_kepu") != null) {
            url = intent.getStringExtra("web_kepu");
            shareBean.setTitle(intent.getStringExtra("share_title"));
            shareBean.setContent(intent.getStringExtra("share_body"));
            shareBean.setImgPath(intent.getStringExtra("share_image"));
        } else {
            String unionId = intent.getStringExtra("key_union_id");
            // UnionInfo is checked only for null, so any value selects the info address; a missing
            // key_union_id is appended as the text "null".
            if (intent.getStringExtra("UnionInfo") != null) {
                url = "http://info.media.example/Information/index?inforId=" + unionId;
            } else {
                url = "http://news.example/web/newsdetail/?id=" + unionId;
            }
            // In this branch the share title is the page title, including its default when no
            // title extra was given.
            shareBean.setTitle(titleName);
            shareBean.setContent(intent.getStringExtra("body"));
            shareBean.setImgPath(intent.getStringExtra("image"));
        }
        // In both branches the shared link is the same URL the web view loads.
        shareBean.setContentUrl(url);
        mUMShareAPI = UMShareAPI.get(this);
        setTitleRightBtnResources(R.mipmap.icon_share);

        mWebView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        // A click on ib_right opens the share popup with the prepared shareBean; every other view
        // goes to the base class handling.
        if (view.getId() == R.id.ib_right) {
            PopShareNormal popShareNormal = new PopShareNormal(new View(mContext), InfoNewsActivity.this, shareBean, mUMShareAPI);
            popShareNormal.show();
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mUMShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUMShareAPI.release();
    }
}
