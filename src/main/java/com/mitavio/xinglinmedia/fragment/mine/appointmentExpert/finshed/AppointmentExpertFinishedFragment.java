/*
 * Shows the current user's expert appointments in two lists, pending and past, each with one row
 * per day. onResume reads the uid from shared preferences and asks the presenter for the list.
 * getReservationMeListSuccess splits the items by end time and groups each side with its own
 * ClassifyDateOpt. It gives each day's first item a count and a time span, sorts both lists and
 * hands them to the two adapters. opt and opt2 are kept so that taps in onItem and
 * onConsultationListener can fetch every item of a day.
 */
package com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.finshed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.example.livelibrary.model.ExpertUserInfo;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.live.LiveRegister;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.mine.appointment.reservations.ReservationsActivity;
import com.mitavio.xinglinmedia.adapter.AppointmentExpertFinishedAdapter;
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;
import com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.ClassifyDateOpt;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AppointmentExpertFinishedFragment extends BaseFragment<AppointmentExpertFinishedPresenter> implements AppointmentExpertFinishedContract.View ,AppointmentExpertFinishedAdapter.AppointmentListener{


    @BindView(R.id.recycler)
    RecyclerView recyclerView;  //用来存放待预约
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2; //用来存放已过期
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.v_line)
    View vLine;

    //存放请求过来的数据
    private List<AppointmentExpertBean.ListBean> mDataNor = new ArrayList<>();
    private List<AppointmentExpertBean.ListBean> mDataPre = new ArrayList<>();

    private AppointmentExpertFinishedAdapter mAdapterExpert1;   //用来存放待就诊数据
    private AppointmentExpertFinishedAdapter mAdapterExpert2;   //用来存放已过期数据

    /**
     * Read from the key_appointment_type argument; 0 hides the second list and the finish label.
     */
    private int type;
    private String userType,userName, userImage, isLiveLogin;
    private String uid;//uid
    /**
     * Grouping of the pending items, rebuilt on each list response. onItem reads it for type 0,
     * and onConsultationListener always reads it.
     */
    private ClassifyDateOpt opt;
    /**
     * Grouping of the past items, read by onItem for any type other than 0.
     */
    private ClassifyDateOpt opt2;

    private  String name;

    @Override
    protected void initView() {
        setPageStateView();
        // showLoading is overridden with an empty body below, so this call shows nothing here.
        showLoading();
        name = SharePreferenceUtil.get(mContext, "m_UserName", "").toString();

        refreshLayout.setEnableLoadmore(false); //关闭上拉加载
        refreshLayout.setEnableOverScroll(false);
        userType = SharePreferenceUtil.get(mContext, "m_UserType", "").toString();
        // Read from the preference key "false" as written; onConsultationListener opens the live
        // screen only when the value is the string "true".
        isLiveLogin = SharePreferenceUtil.get(mContext, "false", "").toString();
        userName = SharePreferenceUtil.get(mContext, "m_UserName", "").toString();
        userImage = SharePreferenceUtil.get(mContext, "m_UserImage", "").toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The uid is re-read on every resume, so the list reloads each time the fragment returns,
        // and onClickRetry reuses the same uid.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();  //UID
        presenter.getReservationListMeListener(uid);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public AppointmentExpertFinishedPresenter initPresenter() {
        return new AppointmentExpertFinishedPresenter();
    }

    @Override
    public void getValue() {
        // The fragment must be created with arguments; type is 0 when the key is absent.
        type = getArguments().getInt("key_appointment_type", 0);

        initAdapterExpert1();   //待就诊

        recyclerView2.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        initAdapterExpert2();   //已过期

        refreshListener();
    }

    public void refreshListener() {

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refreshing does not reload data: it only posts message 1 after one second, and
                // the handler then ends the refresh animation.
                handler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }


    @Override
    public void initAdapterExpert1() {

        mAdapterExpert1 = new AppointmentExpertFinishedAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapterExpert1);
        recyclerView.setNestedScrollingEnabled(false);
        // Type 0 marks this adapter's rows as pending; onItem looks up opt for type 0 and opt2
        // otherwise.
        mAdapterExpert1.updataType(0);  //0表示待就诊
        mAdapterExpert1.setAppointmentListener(this);
        //开始没数据先不显示
        recyclerView.setVisibility(View.GONE);

    }

    @Override
    public void initAdapterExpert2() {

        mAdapterExpert2 = new AppointmentExpertFinishedAdapter(mContext);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setAdapter(mAdapterExpert2);
        recyclerView2.setNestedScrollingEnabled(false);
        mAdapterExpert2.updataType(1);
        mAdapterExpert2.setAppointmentListener(this);

    }

    @Override
    public void getReservationMeListSuccess(AppointmentExpertBean bean) {

        // 预约请求回来的数据放在data里面还没分类

        mDataNor.clear();
        mDataPre.clear();

        for (AppointmentExpertBean.ListBean b : bean.getList()) {   //对数据按时间进行分类
            // Each item is placed by TimeUtil.getMillisecondMinus(end time, current time): a
            // result of zero or less puts it in mDataNor (pending), a positive result in mDataPre
            // (past).
            long time = TimeUtil.getMillisecondMinus(b.getM_EndDateTime(), TimeUtil.getCurrentTimeInString());
            if (0 >= time) {    //待就诊
                mDataNor.add(b);
            } else {    //已过期
                mDataPre.add(b);
            }
        }

        // A new grouping is made per response, so later taps look up the same data that is on
        // screen.
        opt = new ClassifyDateOpt();
        opt.onChain(mDataNor);  //对mDataNor进行分组

        List<AppointmentExpertBean.ListBean> dataAllNor = new ArrayList<>();
        // One item per start day; it is edited in place, so the same object in mDataNor also gets
        // the count and time.
        List<AppointmentExpertBean.ListBean> dataSmplNor = opt.getAppointment();
        for (int i = 0; i < dataSmplNor.size(); i++) {

            // Count is the size of that day's group, so three slots on one day give 3. The span
            // runs from the earliest instant of the start day to the latest instant of the group
            // found by this item's end day, each as HH:mm. If the end day has no group, that side
            // is empty.
            AppointmentExpertBean.ListBean b = dataSmplNor.get(i);
            //传的参数为日期，所以可以获取到这组数据里面有几团数据
            b.setNum(opt.getAppointmentByDate(b.getM_StartDateTime()).size());
            // 将毫秒转化为时-分
            b.setTime(   //getValidDateStr 转化为时-分  minDate 获取最小的日期
                    ClassifyDateOpt.getValidDateStr(opt.minDate(b.getM_StartDateTime())) //将毫秒转化为时-分
                            + "-" +
                            ClassifyDateOpt.getValidDateStr(opt.maxDate(b.getM_EndDateTime())));

            dataAllNor.add(b);
        }

        opt2 = new ClassifyDateOpt();
        opt2.onChain(mDataPre);

        List<AppointmentExpertBean.ListBean> dataAllPre = new ArrayList<>();
        List<AppointmentExpertBean.ListBean> dataSmplPre = opt2.getAppointment();
        for (int i = 0; i < dataSmplPre.size(); i++) {

            AppointmentExpertBean.ListBean b = dataSmplPre.get(i);
            // The same counting and span as for the pending groups, but looked up in opt2.
            b.setNum(opt2.getAppointmentByDate(b.getM_StartDateTime()).size());
            b.setTime(
                    ClassifyDateOpt.getValidDateStr(opt2.minDate(b.getM_StartDateTime()))
                            + "-" +
                            ClassifyDateOpt.getValidDateStr(opt2.maxDate(b.getM_EndDateTime())));
            dataAllPre.add(b);

        }
        // 排序
        ClassifyDateOpt.ListSortDesc(dataAllNor); //dataAllNor --> 待就诊
        ClassifyDateOpt.ListSort(dataAllPre);     //dataAllPre --> 已过期

        mAdapterExpert1.updata(dataAllNor);
        mAdapterExpert2.updata(dataAllPre);
        // The divider is hidden once any pending day exists; nothing in this method shows it
        // again.
        if (!dataAllNor.isEmpty()) vLine.setVisibility(View.GONE);
        // The finish label is hidden when the second list is disabled or has no rows.
        if (type == 0 || dataAllPre.isEmpty()) {
            tvFinish.setVisibility(View.GONE);

        }

        // The empty state depends only on the past list, so a screen with pending rows but no past
        // rows still shows the empty view.
        if (dataAllPre.isEmpty()) {
            showEmpty("暂时没有预约哦～", R.mipmap.image_empity_record);  //显示无数据状态
        } else {
            showContent();      //显示有数据状态
        }

    }



    /**
     * 打开该日期的预约详情页
     *
     * @param date
     * @param startTime
     * @param type
     * @param roomNum
     * @param roomPwd
     */

    @Override
    public void onItem(String date, String startTime, int type, String roomNum, String roomPwd) {
        // type chooses the grouping: 0 looks up the day in opt and also passes startTime, and any
        // other value uses opt2. startTime must be a full date-time string whose day has a group,
        // or the bean's list is null.
        Bundle bundle = new Bundle();
        AppointmentExpertBean bean = new AppointmentExpertBean();
        if (type == 0) {
            bundle.putString("startTime", startTime);
            bean.setList(opt.getAppointmentByDate(startTime));
        } else {
            bean.setList(opt2.getAppointmentByDate(startTime));
        }

        bundle.putString("date", date);
        bundle.putSerializable("appointment_expert", bean);
        bundle.putString("roomNum", roomNum);
        bundle.putString("roomPwd", roomPwd);
        bundle.putString("name", name);
        openActivity(ReservationsActivity.class, bundle);
    }

    @Override
    protected void onClickRetry() {
        presenter.getReservationListMeListener(uid);
    }

    @Override
    public void dismissProgress() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected void showLoading() {
    }

    //开始咨询
    @Override
    public void onConsultationListener(String startTime) {
        // Collects the doctor of each slot on the tapped pending day, keeping only slots where
        // getMillisecondMinus(now, end) is at least 20000, and passes them to the live screen.
        List<ExpertUserInfo.ListBean> phone = new ArrayList<>();
        AppointmentExpertBean appointmentExpertBean = new AppointmentExpertBean();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime); //开始时间
        appointmentExpertBean.setList(opt.getAppointmentByDate(startTime));
        List<AppointmentExpertBean.ListBean> child = appointmentExpertBean.getList();
        // A day with no group goes straight to the time-passed toast.
        if (child != null && !child.isEmpty()) {
            for (int i = 0; i < child.size(); i++) {
                String endTime = child.get(i).getM_EndDateTime();  //结束时间
                String startTime2 = child.get(i).getM_StartDateTime();  //开始时间
                String timeID = child.get(i).getM_ID(); //获取时间团队的ID
                //TimeUtil.getCurrentTimeNow() 获取当前的时间
                if (TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), endTime) >= 20000) {
                    ExpertUserInfo.ListBean bean = new ExpertUserInfo.ListBean();
                    String userPhone=child.get(i).getM_Doctor().getM_Mobile();  //获取手机号码
                    bean.setPhoneNum(userPhone);
                    bean.setEndTime(endTime);
                    bean.setStartTime(startTime2);
                    bean.setTimeId(timeID);
                    bean.setDoctorUserName(child.get(i).getM_Doctor().getM_Name());
                    // Takes the first photo's image id, so each kept doctor needs at least one
                    // photo.
                    bean.setDoctorUserImage(child.get(i).getM_Doctor().getM_Photo().get(0).getM_ImageID());
                    phone.add(bean);
                }
            }
            // The live screen opens only when isLiveLogin is "true" and at least one slot passed
            // the filter. If no slot passed, the user gets the time-passed toast; if the flag is
            // not "true", the user is sent to log in again.
            if (isLiveLogin.equals("true")) {
                if (phone==null||phone.isEmpty()){
                    ToastUtil.showToastCenter(getActivity(), "预约时间已过");
                }else {
                    ExpertUserInfo userInfo = new ExpertUserInfo(userType);

                    userInfo.setListBeans(phone);
                    userInfo.setUserName(userName);
                    userInfo.setUserImage(userImage);
                    LiveRegister.getInstance().startActivity(userInfo);
                }
            } else {
                ToastUtil.showToastCenter(getActivity(), "视频交流更新，请重新登录");
                openActivity(LoginActivity.class);
            }
        } else {
            ToastUtil.showToastCenter(getActivity(), "预约时间已过");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message ends the refresh; only message 1 is ever sent, from onRefresh.
            refreshLayout.finishRefreshing();

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending refresh-finish message so it cannot reach refreshLayout after the
        // fragment is destroyed.
        handler.removeMessages(1);
    }
}
