/*
 * Shows a vertical list of information items requested from "/informationlist/" with last set to
 * "0". Unlike the video list, only the "list" array string is cached under "key_list_union". When
 * offline, init parses that cached array directly into the list. done caches and displays the
 * array when ret is 1, and shows a toast otherwise. onResume requests again whenever online, and
 * the retry button on the error layout does the same.
 */
package com.mitavio.xinglinmedia.fragment.oldFragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.UnionInfoAdapter;
import com.mitavio.xinglinmedia.bean.UnionInfo;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment：资讯列表
 */
public class UnionInfoFragment extends BaseFragment {
    @BindView(R.id.recylerview)
    RecyclerView mRecylerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.include_net_error_linear)
    LinearLayout linNetError;

    private UnionInfoAdapter mAdapter;
    List<UnionInfo> list;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_union_info;
    }

    @Override
    protected void init() {
        hiddenTitleBar();
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecylerView.setLayoutManager(layoutManager);

        if (NetworkUtil.CheckConnection(mContext)) {
            //从网络请求列表数据
            requestUnionList();
        } else {
            linNetError.setVisibility(View.VISIBLE);//网络错误布局显示
            showToast("网络不给力");
            String joList = (String) SharePreferenceUtil.get(mContext, "key_list_union", "");
            // The cached value is the bare array, so it is parsed straight into UnionInfo items
            // without reading a "list" field first.
            list = JSON.parseArray(joList.toString(), UnionInfo.class);
        }
        // When online, list is still the empty list from init here. Fetched items arrive later
        // through setDatas in done.
        mAdapter = new UnionInfoAdapter(mContext, R.layout.item_main_unioninfo, list);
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
        // Runs on every resume, including right after init, so an online start requests the list
        // twice.
        if (NetworkUtil.CheckConnection(mContext)) {
            //从网络请求列表数据
            requestUnionList();
        }
    }

    //-------------------------------------网络请求----------------------------------------

    private void requestUnionList() {
        Map<String, String> params = new HashMap<String, String>();
        // The only parameter sent is "last" with the value "0".
        params.put("last", "0");
        request(1, "/informationlist/", params, this);
    }


    @Override
    public void done(String msg, int what, String response) {
        super.done(msg, what, response);
        try {
            JSONObject joResponse = JSON.parseObject(response);
            // getInteger returns an Integer. If "ret" is missing, unboxing it to int throws a
            // NullPointerException, which the catch below prints.
            int ret = joResponse.getInteger("ret");
            if (ret == 1) {
                String joList = joResponse.getString("list");
                // Only the array string is stored, which matches how init parses this key when
                // offline.
                SharePreferenceUtil.put(mContext, "key_list_union", joList);
                // This local list shadows the field, so the field keeps the list built in init.
                // The adapter gets the new data through setDatas.
                List<UnionInfo> list = JSON.parseArray(joList.toString(), UnionInfo.class);
                mAdapter.setDatas(list);
            } else {
                showToast("服务器返回数据有误");
            }
            // Runs for any ret that parsed, including the error-toast case, so the error layout is
            // hidden whenever the server answered with readable JSON.
            linNetError.setVisibility(View.GONE);//网络错误布局隐藏
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String msg, int what, String response) {
        super.error(msg, what, response);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    // -------------------控件点击-----------------
    @OnClick({R.id.page_net_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.page_net_retry://网络错误布局--点击
                // Retry re-requests only when a connection is present. Otherwise it shows the same
                // toast as the offline start.
                if (NetworkUtil.CheckConnection(mContext)){
                    requestUnionList();
                } else {
                    showToast("网络不给力");
                }
                break;

        }
    }
}
