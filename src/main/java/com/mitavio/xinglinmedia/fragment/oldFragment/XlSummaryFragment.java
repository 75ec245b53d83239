/*
 * Shows a video list under an auto-playing banner, with data loaded as JSON from a remote endpoint
 * or, when offline, from a copy saved in shared preferences. requestList fetches the JSON and
 * saves it, then posts it to mHandler on the main thread; handleMessage fills the list adapter
 * from "list" and the banner from "adimg". When the only banner is a live item, handleMessage also
 * starts a countdown. Banner clicks open a web, live or detail screen depending on the item's
 * type. A scroll listener shows the floating bar once the banner has scrolled out of view.
 */
package com.mitavio.xinglinmedia.fragment.oldFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.callback.PullToRefreshListener;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.oldActivity.LivePlayActivity;
import com.mitavio.xinglinmedia.activity.oldActivity.WebActivity;
import com.mitavio.xinglinmedia.activity.oldActivity.XlSummaryDetailActivity;
import com.mitavio.xinglinmedia.adapter.XlSummaryAdapter;
import com.mitavio.xinglinmedia.bean.VideoInfo;
import com.mitavio.xinglinmedia.bean.XlSummaryBanner;
import com.mitavio.xinglinmedia.util.LogUtil;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.Util;
import com.mitavio.xinglinmedia.util.imageloader.GlideImageLoader;
import com.mitavio.xinglinmedia.view.PicCountDownTimerView;
import com.mitavio.xinglinmedia.view.PullZoomView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class XlSummaryFragment extends BaseFragment implements PullToRefreshListener {

    @BindView(R.id.pull_zoom_view)
    PullZoomView pullZoomView;
    @BindView(R.id.listview)
    ListView mRecylerView;

    private XlSummaryAdapter mAdapter;
    @BindView(R.id.tv_suspension_bar)
    TextView tvSuspensionBar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.pic_countdonwn_timer)
    PicCountDownTimerView picCountdonwnTimer;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_xl_summary;
    }

    List<VideoInfo> listVideoInfo;
    /**
     * Starts empty and is replaced on every handled response; banner click positions index into
     * it, so it must stay in step with the images last given to mBanner.
     */
    List<XlSummaryBanner> listAdImg = new ArrayList<>();

    @Override
    protected void init() {
        hiddenTitleBar();
        // The result is posted through mHandler's queue, so it is handled only after init returns
        // and mAdapter below exists, even on the offline path that posts at once.
        requestList();
        //轮播设置
        mBanner.setFocusable(false);
        mBanner.setFocusableInTouchMode(false);
        mBanner.setViewPagerIsScroll(true);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置banner样式
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        listVideoInfo = new ArrayList<>();
        mAdapter = new XlSummaryAdapter(mContext, R.layout.item_main_xlsummary, listVideoInfo);
        mRecylerView.setAdapter(mAdapter);
        mRecylerView.addFooterView(mLayoutInflater.inflate(R.layout.footer_main_bottom, null));
        // M_Type and, for live items, M_ContentID are expected to be numeric strings because both
        // go through Integer.parseInt.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle mBundle = new Bundle();
                XlSummaryBanner xlSummaryBanner = listAdImg.get(position);
                int mType = Integer.parseInt(xlSummaryBanner.getM_Type());
                mBundle.putString("key_Video_Id", xlSummaryBanner.getM_ContentID());
                // The bundle is built before this check, but nothing is opened when there is no
                // connection.
                if (!NetworkUtil.CheckConnection(mContext)) {
                    showToast("网络不可用");
                    return;
                }
                // Type 3 treats the content id as a URL for the web screen, type 2 opens the live
                // room, and any other type opens the detail screen with only the video id.
                if (mType == 3) {
                    mBundle.putInt("key_page", 3);
                    mBundle.putString("key_url", xlSummaryBanner.getM_ContentID());
                    openActivity(WebActivity.class, mBundle);
                } else if (mType == 2) {
                    //直播间
                    if (Integer.parseInt(xlSummaryBanner.getM_ContentID()) == -1) {
                        mBundle.putBoolean("key_islived", true);
                    } else {
                        mBundle.putBoolean("key_islived", false);
                    }
                    mBundle.putSerializable("key_banner_xldh", xlSummaryBanner);
                    mBundle.putString("key_roomid", xlSummaryBanner.getM_RoomID());
                    openActivity(LivePlayActivity.class, mBundle);
                } else {
                    openActivity(XlSummaryDetailActivity.class, mBundle);
                }
            }
        });
        pullZoomView.setOnScrollListener(new PullZoomView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                super.onScroll(l, t, oldl, oldt);
                // t is the vertical scroll offset: with a banner 400 px tall, t = 400 shows the
                // bar and t = 399 hides it.
                if (mBanner.getHeight() <= t) {
                    tvSuspensionBar.setVisibility(View.VISIBLE);
                } else {
                    tvSuspensionBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHeaderScroll(int currentY, int maxY) {
                super.onHeaderScroll(currentY, maxY);
            }

            @Override
            public void onContentScroll(int l, int t, int oldl, int oldt) {
                super.onContentScroll(l, t, oldl, oldt);

            }
        });
    }

    private void requestList() {
        //联网获取
        if (NetworkUtil.CheckConnection(mContext)) {
            Request.Builder requestBuilder = new Request.Builder().url("http://videoapi.example/api/listvideo/");
            Request request = requestBuilder.build();
            Call mCall = new OkHttpClient().newCall(request);
            // The callbacks run on an OkHttp worker thread, so all view work is handed to mHandler
            // rather than done here.
            mCall.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String jsonBody = response.body().string().toString();
                        // Only ret == 1 counts as success; a body with any other ret is neither
                        // cached nor shown.
                        int ret = JSON.parseObject(jsonBody).getIntValue("ret");
                        if (ret == 1) {
                            Message message = new Message();
                            message.obj = jsonBody;
                            //save
                            SharePreferenceUtil.put(mContext,"key_list_xlsummary",jsonBody);
                            mHandler.sendMessage(message);
                        } else {
                            LogUtil.y("异常返回");
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            //取缓存
            String jsonBody = (String) SharePreferenceUtil.get(mContext, "key_list_xlsummary", "");
            // The cached copy is posted only if one exists, but the poor-network toast appears
            // either way.
            if (!TextUtils.isEmpty(jsonBody)) {
                Message message = new Message();
                message.obj = jsonBody;
                mHandler.sendMessage(message);
            }
            showToast("网络不给力");
        }
    }

    /**
     * Created on the main thread during field setup, so handleMessage runs there and may touch
     * views; each message carries the whole JSON body as a String.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String jsonBody = (String) msg.obj;
            JSONObject jo = JSON.parseObject(jsonBody);
            String videoInfoListData = jo.getString("list");
            // The parsed list replaces the field outright, and the adapter is pointed at the new
            // list.
            listVideoInfo = JSON.parseArray(videoInfoListData, VideoInfo.class);
            mAdapter.setDatas(listVideoInfo);
            JSONArray jArray = jo.getJSONArray("adimg");
            // A fresh list is built for each message rather than cleared, so click handling always
            // sees the list matching the images passed just below.
            listAdImg = new ArrayList<>();
            for (int i = 0; i < jArray.size(); i++) {
                JSONObject joAdimg = jArray.getJSONObject(i);
                XlSummaryBanner xlSummaryBanner = JSON.parseObject(joAdimg.toString(), XlSummaryBanner.class);
                listAdImg.add(xlSummaryBanner);
            }
            mBanner.setImages(listAdImg);
            mBanner.start();
            // The countdown is handled only when there is exactly one banner; with zero or several
            // banners its visibility is left as it was.
            if (listAdImg.size() == 1) {
                XlSummaryBanner xlSummaryBanner = listAdImg.get(0);
                if (Integer.parseInt(xlSummaryBanner.getM_Type()) == 2)//直播
                {
                    // A null result from getTimeStamp hides the timer; the call is made again
                    // below to get the values.
                    if (Util.getTimeStamp(xlSummaryBanner.getM_StartTime(), Util.getCurrentTimeInString()) == null) {
                        picCountdonwnTimer.setVisibility(View.GONE);
                    } else {
                        picCountdonwnTimer.setVisibility(View.VISIBLE);
                        int[] times = Util.getTimeStamp(xlSummaryBanner.getM_StartTime(), Util.getCurrentTimeInString());
                        // The timer stays visible only when all three values are non-negative;
                        // otherwise it is hidden but still set and started with absolute values,
                        // so {-1, 5, 0} becomes 1, 5, 0.
                        if (times[0] >= 0 && times[1] >= 0 && times[2] >= 0) {
                            picCountdonwnTimer.setVisibility(View.VISIBLE);
                        } else {
                            picCountdonwnTimer.setVisibility(View.GONE);
                        }
                        times[0] = Math.abs(times[0]);
                        times[1] = Math.abs(times[1]);
                        times[2] = Math.abs(times[2]);
                        picCountdonwnTimer.setTime(times[0], times[1], times[2]);
                        picCountdonwnTimer.start();
                        picCountdonwnTimer.setOnTimeCountDownListener(new PicCountDownTimerView.OnTimeCountDownListener() {
                            @Override
                            public void timeEnd() {
                                picCountdonwnTimer.setVisibility(View.GONE);
                            }
                        });
                    }
                } else
                    picCountdonwnTimer.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on each resume while online; an offline resume does not replay the cache.
        if (NetworkUtil.CheckConnection(mContext))
            requestList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer's running countdown; the null check covers the field no longer being
        // bound.
        if (picCountdonwnTimer != null)
            picCountdonwnTimer.stop();//activity结束是注意关闭线程
    }

}
