/*
 * Shows the user's reservation records in two adapters, split by whether each record's end time
 * has passed. It also lets the user join a live consultation, fill in case details, or call a
 * service line to cancel. Stored user values are read in initView and onResume, and each resume
 * refetches the list through the presenter. The success callback refills both lists and picks the
 * empty or content page by the type argument. Joining needs a stored live-login flag of "true" and
 * a time check on the record's end time before LiveRegister starts the session.
 */
package com.mitavio.xinglinmedia.fragment.appointment.unfinish;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.example.livelibrary.model.OrdinaryUserInfo;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.live.LiveRegister;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.reservationInformation.UploadReservationActivity;
import com.mitavio.xinglinmedia.adapter.AppointmentUnFinishAdapter;
import com.mitavio.xinglinmedia.bean.AppointmentBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.TimeUtil;
import com.mitavio.xinglinmedia.view.pop.PopServiceWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AppointmentUnFinishFragment extends BaseFragment<AppointmentUnFinishPresenter> implements AppointmentUnFinishContract.View,AppointmentUnFinishAdapter.AppointmentExpertListener{

    private String uid;
    private String name;
    private LinearLayoutManager layoutManager;
    private AppointmentUnFinishAdapter mAdapter1;
    private AppointmentUnFinishAdapter mAdapter2;
   /**
    * Read from the arguments in getValue as 0 or 1; it chooses which lists decide the empty page.
    */
   private    int  type;
    @BindView(R.id.recycler)
    RecyclerView       recyclerView;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Records where getMillisecondMinus(end time, now) is zero or less; bound to the first,
     * visible list.
     */
    private List<AppointmentBean.ListBean>mDataNor=new ArrayList<>();
    /**
     * Records with a positive difference; bound to recyclerView2, which getValue always hides.
     */
    private List<AppointmentBean.ListBean>mDataPre=new ArrayList<>();
    /**
     * These values are read once in initView, so changes made on other screens show only after the
     * view is rebuilt; isLiveLogin is also read again on each resume.
     */
    private String userType,userImage,userName,isLiveLogin;
    @Override
    protected void initView() {
        setPageStateView();
        // showLoading has an empty body below, so this shows nothing.
        showLoading();
        name = SharePreferenceUtil.get(mContext, "m_UserName", "").toString();
        // The flag is stored under the key "false". A missing entry yields an empty string, which
        // onItemConsultation handles like any value other than "true".
        isLiveLogin=SharePreferenceUtil.get(mContext, "false", "").toString();
        userType=SharePreferenceUtil.get(mContext, "m_UserType", "").toString();
        // Reads the same m_UserName entry as name; this copy goes into the live session details.
        userName = SharePreferenceUtil.get(mContext, "m_UserName", "").toString();
        userImage = SharePreferenceUtil.get(mContext, "m_UserImage", "").toString();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume together with the live-login flag, so a login done on another
        // screen counts at the next consultation tap.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        isLiveLogin=SharePreferenceUtil.get(mContext, "false", "").toString();
        presenter.getMyReservationListListener(uid);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public AppointmentUnFinishPresenter initPresenter() {
        return new AppointmentUnFinishPresenter();
    }

    @Override
    public void getValue() {
        Bundle bundle = getArguments();
        // Requires fragment arguments, because with none getArguments() is null and this throws; a
        // missing key gives 0.
        type=bundle.getInt("key_appointment_type", 0);
        initAdapter1();
        // Unlike the finished screen, the second list is hidden for every type, but its adapter is
        // still built so updata has a target.
        recyclerView2.setVisibility(View.GONE);
        initAdapter2();
        refreshListener();
    }
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshLayout.finishRefreshing();
        }

    };

    public void refreshListener(){
        // Makes no request; the spinner is stopped by handler 1000 ms after the pull.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // 下拉刷新回调
                handler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //上拉加载完成回调
            }

        });

    }
    @Override
    public void initAdapter1() {
        layoutManager = new LinearLayoutManager(mContext);
        mAdapter1 = new AppointmentUnFinishAdapter(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter1);
        recyclerView.setNestedScrollingEnabled(false);
        // Each adapter is tagged 0 or 1, receives its own list and reports taps back to this
        // fragment.
        mAdapter1.updataType(0);
        mAdapter1.setAppointmentExpertListener(this);
    }

    @Override
    public void initAdapter2() {
        mAdapter2 = new AppointmentUnFinishAdapter(mContext);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setAdapter(mAdapter2);
        recyclerView2.setNestedScrollingEnabled(false);
        mAdapter2.updataType(1);
        mAdapter2.setAppointmentExpertListener(this);
    }
    @Override
    public void getMyReservationListSuccess(AppointmentBean bean) {
        // Cleared first so each resume or retry rebuilds the lists instead of appending.
        mDataNor.clear();
        mDataPre.clear();
       for (AppointmentBean.ListBean b:bean.getList()) {
           // Example: a result of 0 or -5000 puts the record in mDataNor, and 5000 puts it in
           // mDataPre. Neither list is sorted afterwards, so server order is kept.
           long time = TimeUtil.getMillisecondMinus(b.getM_EndDateTime(), TimeUtil.getCurrentTimeInString());
           if (0 >= time) {
             mDataNor.add(b);
           }else {
               mDataPre.add(b);
           }
       }
        mAdapter1.updata(mDataNor);
        mAdapter2.updata(mDataPre);
        // With type 1 the empty page appears only when both lists are empty, and with type 0 only
        // mDataNor counts. Any other type leaves the page state unchanged.
        if (type==1) {
            if (mDataNor.isEmpty()&&mDataPre.isEmpty()) {
                showEmpty("暂时没有预约哦～", R.mipmap.image_empity_record);
            } else {
               showContent();
            }
        } else if (type == 0) {
            if (mDataNor.isEmpty()) {
                showEmpty("暂时没有预约哦～", R.mipmap.image_empity_record);
            } else {
                showContent();
            }
        }
    }
    @Override
    public void onItemCase(String timeID, AppointmentBean.ListBean.MExpertBean bean, boolean canWrite) {
        Gson gson = new Gson();
        // The expert bean becomes a Gson JSON string so it can travel in the Bundle under
        // userbean.
        String userBean = gson.toJson(bean);
        Bundle bundle = new Bundle();
        bundle.putString("timeid", timeID);
        bundle.putString("userbean", userBean);
        bundle.putBoolean("editstatus", canWrite);
        openActivity(UploadReservationActivity.class, bundle);
    }
    @Override
    public void onItemConsultation(String phoneNum, String startTime, String endTime, String timeId, String exportName, String exportImage) {
        // Any stored value other than "true", including the empty default, sends the user to log
        // in again.
        if (isLiveLogin.equals("true")) {
            //判断是否已经过了到期时间
            if (endTime!=null){
                // Here the difference is taken as now against endTime. Example: 25000 passes the
                // 20000 threshold and opens the session, while 19999 or less shows the expired
                // toast, as does a null endTime.
                long time = TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), endTime);
                if (time >= 20000) {
                    // All session details, including the stored user name and image, are copied
                    // into OrdinaryUserInfo before LiveRegister launches it.
                    OrdinaryUserInfo userInfo=new OrdinaryUserInfo(userType);
                    userInfo.setExpertPhone(phoneNum);
                    userInfo.setUserName(userName);
                    userInfo.setUserImage(userImage);
                    userInfo.setStartTime(startTime);
                    userInfo.setEndTime(endTime);
                    userInfo.setTimeId(timeId);
                    userInfo.setExportUserName(exportName);
                    userInfo.setExportUserImage(exportImage);
                    LiveRegister.getInstance().startActivity(userInfo);
                }else {
                    ToastUtil.showToastCenter(getActivity(),"预约时间已过无法进入");
                }
            }else {
                ToastUtil.showToastCenter(getActivity(),"预约时间已过无法进入");
            }
        }else {
            // Shows a toast and opens LoginActivity; the flag is read again on the next resume.
            ToastUtil.showToastCenter(getActivity(),"视频交流更新，请重新登录");
            openActivity(LoginActivity.class);
        }

    }
    @Override
    public void onCancelListener() {
       // The popup is anchored to recyclerView and carries a fixed service number. Its left button
       // opens the dialer with that number through ACTION_DIAL, which fills it in without placing
       // the call, and its right button does nothing.
       new PopServiceWindow.Builder(getActivity(), recyclerView).setPhoneNum("010-55501234").setTitle("拨打客服热线取消预约")
                .setOnButtonClickListener(new PopServiceWindow.OnRightClickListener() {
                    @Override
                    public void onRightClickListener() {

                    }

                    @Override
                    public void onLeftClickListener(String phoneNum) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNum);
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).build();
    }
    @Override
    protected void onClickRetry() {
        // Retries with the uid cached at the last resume.
        presenter.getMyReservationListListener(uid);
    }
    @Override
    public void dismissProgress() {
        // loadingDialog may not exist, so it is dismissed only when present.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Has no body, so calls from initView show nothing.
     */
    @Override
    protected void showLoading() {

    }
    /**
     * 按开始日期升序
     * @param list
     */
    public void listSortDesc(List<AppointmentBean.ListBean> list) {
        // Sorts by start day, earliest first: day 1 against day 3 returns -1. Only the leading
        // yyyy-MM-dd text is parsed, and a parse failure prints the stack trace and makes the pair
        // compare as equal.
        Collections.sort(list, new Comparator<AppointmentBean.ListBean>() {
            @Override
            public int compare(AppointmentBean.ListBean o1, AppointmentBean.ListBean o2) {
                int i = 0;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date dt1 = format.parse(o1.getM_StartDateTime());
                    Date dt2 = format.parse(o2.getM_StartDateTime());
                    if (dt1.getTime() > dt2.getTime()) {
                        i = 1;
                    } else if (dt1.getTime() < dt2.getTime()) {
                        i = -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return i;
            }
        });
    }
    /**
     * 按开始日期降序
     * @param list
     */
    public void listSort(List<AppointmentBean.ListBean> list) {
        // Mirror of listSortDesc with the latest start day first, using the same day-only parsing
        // and the same equal result on a parse failure.
        Collections.sort(list, new Comparator<AppointmentBean.ListBean>() {
            @Override
            public int compare(AppointmentBean.ListBean o1, AppointmentBean.ListBean o2) {
                int i = 0;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date dt1 = format.parse(o1.getM_StartDateTime());
                    Date dt2 = format.parse(o2.getM_StartDateTime());
                    if (dt1.getTime() < dt2.getTime()) {
                        i = 1;
                    } else if (dt1.getTime() > dt2.getTime()) {
                        i = -1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return i;
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending refresh-finish message so it cannot reach refreshLayout after
        // destruction.
        handler.removeMessages(1);
    }
}
