/*
 * Shows a vertical list of videos loaded from "/listvideo/". Each successful response body is
 * cached whole in SharePreferences under "key_list_xlsummary". When offline, init shows the error
 * layout and fills the list from that cache instead. onResume requests again whenever the network
 * is up, so an online first start calls requestList from both init and onResume. done parses the
 * "list" array when ret is 1 and pushes it into the adapter, and the retry button requests again.
 */
package com.mitavio.xinglinmedia.fragment.oldFragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.InfoVideoAdapter;
import com.mitavio.xinglinmedia.bean.VideoInfo;
import com.mitavio.xinglinmedia.http.OkHttpUtill;
import com.mitavio.xinglinmedia.http.ServiceResponseCallback;
import com.mitavio.xinglinmedia.util.LogUtil;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment：视频列表
 */
public class InfoVideoFragment extends BaseFragment {

    @BindView(R.id.recylerview)
    RecyclerView mRecylerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.include_net_error_linear)
    LinearLayout linNetError;

    private InfoVideoAdapter mAdapter;

    private List<VideoInfo> listVideoInfo;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_union_info;
    }

    @Override
    protected void init() {
        hiddenTitleBar();

        listVideoInfo = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecylerView.setLayoutManager(layoutManager);

        if (!NetworkUtil.CheckConnection(mContext)) {
            linNetError.setVisibility(View.VISIBLE);//网络错误布局显示
            showToast("网络不给力");
            // Offline, the list falls back to the response body this fragment cached under
            // "key_list_xlsummary".
            String joList = (String) SharePreferenceUtil.get(mContext, "key_list_xlsummary", "");
            // With an empty cached string, listVideoInfo stays the empty list created above.
            if (!TextUtils.isEmpty(joList)) {
                // The cache holds the whole response body, for example {"ret":1,"list":[...]}, so
                // it is parsed as an object first and then its "list" string is parsed as
                // VideoInfo items.
                listVideoInfo = JSON.parseArray(JSON.parseObject(joList).getString("list"), VideoInfo.class);
            }
        } else {
            //从网络请求列表数据
            requestList();
        }
        // The adapter starts with whatever listVideoInfo holds at this point. Network results
        // reach it later through setDatas in done, which depends on mAdapter having been set here.
        mAdapter = new InfoVideoAdapter(mContext, R.layout.item_information_video, listVideoInfo);
        mRecylerView.setAdapter(mAdapter);
        refreshListener();
    }

    /**
     * 刷新、加载更多，自然是没有的
     */
    public void refreshListener() {
        // Pull-to-refresh and load-more fetch nothing; each only closes its indicator after 1000
        // ms.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 1000);
            }
        });
    }

    //-------------------------生命周期----------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after init, so an online start sends
        // the list request twice.
        if (NetworkUtil.CheckConnection(mContext)) {
            requestList();
        }
    }

    //-------------------------------------网络请求----------------------------------------

    @Override
    public void done(String msg, int what, String response) {
        super.done(msg, what, response);
        switch (what) {
            // 1 is the what code that requestList sends, and it is the only code handled here.
            case 1: {
                try {
                    String jsonBody = response.toString();
                    LogUtil.y("###jsonBody#####"+jsonBody);
                    JSONObject jo = JSON.parseObject(jsonBody);
                    // getIntValue yields 0 when "ret" is missing, which takes the else branch and
                    // only logs.
                    int ret = jo.getIntValue("ret");
                    if (ret == 1) {
                        Message message = new Message();
                        message.obj = jsonBody;
                        // The whole body is cached, not just "list", which matches how init parses
                        // the cache when offline.
                        SharePreferenceUtil.put(mContext, "key_list_xlsummary", jsonBody);
                        String videoInfoListData = jo.getString("list");
                        listVideoInfo = JSON.parseArray(videoInfoListData, VideoInfo.class);
                        mAdapter.setDatas(listVideoInfo);
                        // The network error layout is hidden only when ret is 1. Other ret values
                        // leave it as it was.
                        linNetError.setVisibility(View.GONE);//网络错误布局隐藏
                    } else {
                        LogUtil.y("异常返回");
                    }
                } catch (Exception e) {
                }
                // A non-JSON body or a bad "list" ends in the empty catch above, with no log and
                // no change to the list.
                break;
            }

        }

    }

    @Override
    public void error(String msg, int what, String response) {
        super.error(msg, what, response);
        String jsonBody = (String) SharePreferenceUtil.get(mContext, "key_list_xlsummary", "");
        if (!TextUtils.isEmpty(jsonBody)) {
            Message message = new Message();
            message.obj = jsonBody;
        }
        // On any request error the toast is shown, and the displayed list is not reloaded from the
        // cache.
        showToast("网络不给力");
    }

    private void requestList() {
        Map<String, String> params = new HashMap<String, String>();
        request(1, "/listvideo/", params, this);
    }

    @Override
    public void request(int what, String apiURl, Map<String, String> params, ServiceResponseCallback callBack) {
        OkHttpUtill.getInstance().doPostContent("https://api.example/api" + apiURl, what, params, callBack);
    }

    // ---------------控件点击------------
    @OnClick({R.id.page_net_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Retry re-requests only when a connection is present. The error layout stays visible
            // until a successful done hides it.
            case R.id.page_net_retry://网络错误布局--点击
                if (NetworkUtil.CheckConnection(mContext)){
                    requestList();
                } else {
                    showToast("网络不给力");
                }
                break;
        }
    }
}
