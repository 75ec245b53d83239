/*
 * Shows the medical association screen: a four-column grid of department circles, a two-column
 * grid of meetings, a vertical video list and an appointment banner image. Banner, department and
 * meeting data come from the presenter through the get*Success callbacks. The video list is
 * fetched by this fragment itself through OkHttpUtill and delivered to done(). initView creates
 * all three adapters and shows the loading state, which only getRecDepartmentSuccess clears. The
 * saved role is re-read on every resume to show or hide the appointment section.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.meeting;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.peldevia.retrofit.HttpUtil;
import com.peldevia.retrofit.interfaces.ParamsInterceptor;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.activity.kepu.meeting.ConferenceForumActivity;
import com.mitavio.xinglinmedia.activity.metting.circleList.CircleListActivity;
import com.mitavio.xinglinmedia.activity.metting.circles.CirclesActivity;
import com.mitavio.xinglinmedia.activity.metting.expertList.ExpertListActivity;
import com.mitavio.xinglinmedia.adapter.InfoVideoAdapter;
import com.mitavio.xinglinmedia.adapter.MADoctorCircleAdapter;
import com.mitavio.xinglinmedia.adapter.MAMeetingAdapter;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.HomeBannerBean;
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;
import com.mitavio.xinglinmedia.bean.VideoInfo;
import com.mitavio.xinglinmedia.http.OkHttpUtill;
import com.mitavio.xinglinmedia.http.ServiceResponseCallback;
import com.mitavio.xinglinmedia.util.LogUtil;
import com.mitavio.xinglinmedia.util.NetworkUtil;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 类描述：医学会（科室医师圈、会议、视频）
 */

public class MedicalAssociationFragment extends BaseFragment<MedicalAssociationPresenter>
        implements MedicalAssociationContract.View, MADoctorCircleAdapter.MADoctorCircleListener, MAMeetingAdapter.MAMeetingListener, ServiceResponseCallback {

    @BindView(R.id.recycler_ke_shi)
    RecyclerView recyclerKeShi;
    @BindView(R.id.recycler_meeting)
    RecyclerView recyclerMeeting;
    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;
    @BindView(R.id.lin_appointment)
    LinearLayout linAppointment;
    @BindView(R.id.img_appointment)
    ImageView imgAppointment;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;


    private MADoctorCircleAdapter mAdapterCircle;
    private MAMeetingAdapter mAdapterMeeting;
    private InfoVideoAdapter mAdapterVideo;
    /**
     * Still null when initVideo builds the video adapter; done() replaces it with the parsed list
     * and pushes that list into the adapter with setDatas.
     */
    private List<VideoInfo> listVideoInfo = null; //视频列表

    /**
     * Refreshed from shared preferences in initUserType on every resume, so a role changed
     * elsewhere takes effect when the screen returns.
     */
    private String role;

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(getActivity());
        // The page-state view wraps linLayout so showLoading and showContent can swap it. The
        // loading state stays until department data arrives.
        setPageStateView(linLayout);
        showLoading();

        initDoctorCircle();
        initMeeting();
        // initVideo must run after the video RecyclerView is bound, because it both builds the
        // adapter and starts the video request whose result writes into that adapter.
        initVideo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_medical_association;
    }

    @Override
    public MedicalAssociationPresenter initPresenter() {
        return new MedicalAssociationPresenter();
    }

    /**
     * Retry repeats only the three presenter requests. The video list is requested once, from
     * initVideo, and is not fetched again here.
     */
    @Override
    protected void onClickRetry() {
        if (!NetworkUtil.CheckConnection(mContext)) {
            ToastUtil.showToastCenter("请检查网络连接");
        } else {
            presenter.getBannerListener();
            presenter.getRecDepartmentListener();
            presenter.getMeetingListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initUserType();
    }

    @Override
    public void initUserType() {
        // "0" is passed as the default for when no role is saved, and "0" hides the appointment
        // section.
        role = SharePreferenceUtil.get(mContext, "role", "0").toString();
        linAppointment.setVisibility(role.equals("2000") ? View.VISIBLE : View.GONE);//角色为2000时才显示 预约专家
    }

    @Override
    public void initDoctorCircle() {
        mAdapterCircle = new MADoctorCircleAdapter(mContext);
        mAdapterCircle.setMaDoctorCircleListener(this);
        recyclerKeShi.setNestedScrollingEnabled(false);
        recyclerKeShi.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerKeShi.setAdapter(mAdapterCircle);
    }

    @Override
    public void initMeeting() {
        mAdapterMeeting = new MAMeetingAdapter(mContext);
        mAdapterMeeting.setMaMeetingListener(this);
        recyclerMeeting.setNestedScrollingEnabled(false);
        recyclerMeeting.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerMeeting.setAdapter(mAdapterMeeting);
    }

    @Override
    public void initVideo() {
        mAdapterVideo = new InfoVideoAdapter(mContext, R.layout.item_ma_video, listVideoInfo);
        recyclerVideo.setNestedScrollingEnabled(false);
        recyclerVideo.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerVideo.setAdapter(mAdapterVideo);

        requestVideoListener();
    }

    /**
     * Only the first banner entry is used: its image id is appended to the image endpoint, so an
     * id of "abc" loads ".../image/?img=abc". With null or empty data, imgAppointment is left as
     * it was.
     */
    @Override
    public void getBannerSuccess(HomeBannerBean bean) {
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            String imgUrl = "http://media-api.example/image/?img=" + bean.getData().get(0).getM_ImageID();
            GlideApp.with(mContext).load(imgUrl).placeholder(R.mipmap.icon_empty_video).error(R.mipmap.icon_empty_video).into(imgAppointment);
        }
    }

    /**
     * Unlike the department callback, this does not call showContent, so meeting data alone does
     * not end the loading state.
     */
    @Override
    public void getMeetingSuccess(KePuDetailsBean bean) {
        mAdapterMeeting.upData(bean.getData());
    }

    @Override
    public void getRecDepartmentSuccess(RecDepartmentBean bean) {
        // This is the only place the loading state is replaced by content.
        showContent();
        mAdapterCircle.upData(bean.getData());
    }

    @OnClick({R.id.tv_doctor_circle, R.id.tv_meeting, R.id.img_appointment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_doctor_circle:
                openActivity(CircleListActivity.class);
                break;
            case R.id.tv_meeting:
                openActivity(ConferenceForumActivity.class);
                break;
            case R.id.img_appointment:
                openActivity(ExpertListActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The whole department entry is handed to CirclesActivity as a serializable extra under the
     * key "RecDepartmentBean".
     */
    @Override
    public void onDoctorCircleListener(RecDepartmentBean.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RecDepartmentBean", bean);
        openActivity(CirclesActivity.class, bundle);
    }

    /**
     * The meeting opens in InfoNewsActivity as a web page at url with a fixed page title. The
     * title, body and image are passed on as share fields, and the image id is turned into a full
     * URL the same way as the banner image.
     */
    @Override
    public void onMeetingListener(String url, String title, String body, String image) {
        Bundle bundle = new Bundle();
        bundle.putString("web_kepu", url);
        bundle.putString("web_titlename", "会议详情");
        bundle.putString("share_title", title);
        bundle.putString("share_body", body);
        bundle.putString("share_image", "http://media-api.example/image/?img=" + image);
        openActivity(InfoNewsActivity.class, bundle);
    }

    @Override
    public void requestVideoListener() {
        Map<String, String> params = new HashMap<>();
        // The value 1 is the request code that comes back as what in done() and error(). The
        // parameter map is sent empty.
        request(1, "/listvideo/", params, this);
    }

    /**
     * Each call rebuilds the HttpUtil singleton builder with an interceptor that returns params
     * unchanged, then posts through OkHttpUtill. The final URL is the base plus "/api" plus
     * apiURl, so "/listvideo/" becomes ".../api/listvideo/". Results reach callBack through done()
     * or error().
     */
    public void request(int what, String apiURl, Map<String, String> params, ServiceResponseCallback callBack) {
        ParamsInterceptor mParamsInterceptor = new ParamsInterceptor() {
            @Override
            public Map checkParams(Map params) {
                return params;
            }
        };
        new HttpUtil.SingletonBuilder(mContext, "http://media-api.example")
                .paramsInterceptor(mParamsInterceptor)
                .build();
        OkHttpUtill.getInstance().doPostContent("http://media-api.example/api" + apiURl, what, params, callBack);
    }

    /**
     * Handles the video response without checking what. Only ret == 1 counts as success; any other
     * value is just logged and the list is left unchanged.
     */
    @Override
    public void done(String msg, int what, String response) {
        try {

            String jsonBody = response.toString();
            LogUtil.y("###jsonBody#####" + jsonBody);
            JSONObject jo = JSON.parseObject(jsonBody);
            int ret = jo.getIntValue("ret");
            if (ret == 1) {
                Message message = new Message();
                message.obj = jsonBody;

                //将新的接口数据存本地
                SharePreferenceUtil.put(mContext, "key_list_xlsummary", jsonBody);

                // The "list" field is read as a string and parsed again as an array of VideoInfo.
                String videoInfoListData = jo.getString("list");
                listVideoInfo = JSON.parseArray(videoInfoListData, VideoInfo.class);

                mAdapterVideo.setDatas(listVideoInfo);
            } else {
                LogUtil.y("异常返回");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void error(String msg, int what, String response) {

    }
}
