/*
 * Shows the current user's expert reservations in two lists and opens either their detail screen
 * or a live consultation. Each resume re-reads the uid and asks the presenter for the list. The
 * success callback splits items by their end time against the current time, groups each half by
 * start time through its own ClassifyDateOpt, sorts them and feeds the two adapters. The groupers
 * are kept as fields because onItem and onConsultationListener look groups up in them again, so
 * those callbacks rely on a list having arrived first. Pull-to-refresh only closes its spinner
 * after a delay.
 */
package com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.unfinish;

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
import com.mitavio.xinglinmedia.adapter.AppointmentExpertUnfinishAdapter;
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;
import com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.ClassifyDateOpt;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 名医预约未完成
 */

public class AppointmentExpertUnfinishFragment extends BaseFragment<AppointmentExpertUnfinishPresenter> implements AppointmentExpertUnfinishContract.View, AppointmentExpertUnfinishAdapter.AppointmentListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_finish)
    TextView tvFinish;// "以下为您已预约完成的咨询"
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private AppointmentExpertUnfinishAdapter mAdapterExpert1, mAdapterExpert2;
    /**
     * Read from the fragment arguments in getValue; 0 hides the second list and its header text.
     */
    private int type;
    /**
     * Raw items whose end-time difference is zero or less; they are rebuilt on each response and
     * shown, after grouping, in the first list.
     */
    private List<AppointmentExpertBean.ListBean> mDataNor = new ArrayList<>();


    /**
     * Groupers for the first and second list; they are replaced on every response and reused by
     * the item callbacks to fetch all items with a given start time.
     */
    private ClassifyDateOpt opt, opt2;
    /**
     * Raw items with a positive end-time difference, shown after grouping in the second list.
     */
    private List<AppointmentExpertBean.ListBean> mDataPre = new ArrayList<>();
    private String name, uid;
    private String userImage;
    private String userName;
    private String userType;
    /**
     * Compared with the string "true" in onConsultationListener; it is read from the preference
     * stored under the key "false".
     */
    private String isLiveLogin; //判断是否是视频直播登录，如果true是

    @Override
    protected void initView() {
        //加载页面窗口大小
        setPageStateView();
        // showLoading is overridden below with an empty body, so this call shows nothing.
        showLoading();
        name = SharePreferenceUtil.get(mContext, "m_UserName", "").toString();
        // Load-more and overscroll are off; only pull-down remains, and its handler never requests
        // data.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        userType = SharePreferenceUtil.get(mContext, "m_UserType", "").toString();
        isLiveLogin = SharePreferenceUtil.get(mContext, "false", "").toString();
        // name and userName both come from "m_UserName"; name goes to the detail screen and
        // userName to the live-room user info.
        userName = SharePreferenceUtil.get(mContext, "m_UserName", "").toString();
        userImage = SharePreferenceUtil.get(mContext, "m_UserImage", "").toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // uid and the live-login flag are re-read on every resume, so a login done on another
        // screen takes effect on return, and the list is requested again.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        isLiveLogin = SharePreferenceUtil.get(mContext, "false", "").toString();
        presenter.getReservationListMeListener(uid);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public AppointmentExpertUnfinishPresenter initPresenter() {
        return new AppointmentExpertUnfinishPresenter();
    }

    @Override
    public void getValue() {
        type = getArguments().getInt("key_appointment_type", 0);
        initAdapterExpert1();
        // With type 0 the second list is only hidden; its adapter is still created, so the later
        // updata call on it has an adapter to use.
        if (type == 0) {
            recyclerView2.setVisibility(View.GONE);
        }
        initAdapterExpert2();
        refreshListener();
    }

    /**
     * Posted by the refresh listener; it only ends the refresh animation and does not reload
     * anything.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshLayout.finishRefreshing();
        }
    };
    /**
     * 刷新的方法
     */
    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Message 1 closes the refresh after 1000 ms; onDestroy removes it so it cannot
                // reach the layout after the fragment is destroyed.
                handler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void initAdapterExpert1() {
        mAdapterExpert1 = new AppointmentExpertUnfinishAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapterExpert1);
        recyclerView.setNestedScrollingEnabled(false);
        // The two adapters differ only in the value given to updataType (0 here, 1 for the second
        // list), and both report clicks to this fragment.
        mAdapterExpert1.updataType(0);
        mAdapterExpert1.setAppointmentListener(this);
    }

    @Override
    public void initAdapterExpert2() {
        mAdapterExpert2 = new AppointmentExpertUnfinishAdapter(mContext);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setAdapter(mAdapterExpert2);
        recyclerView2.setNestedScrollingEnabled(false);
        mAdapterExpert2.updataType(1);
        mAdapterExpert2.setAppointmentListener(this);
    }

    /**
     * 名医预约我的列表
     * @param bean
     */
    @Override
    public void getReservationMeListSuccess(AppointmentExpertBean bean) {
        // Both raw lists are cleared first, so a repeated response replaces the data rather than
        // appending to it.
        mDataNor.clear();
        mDataPre.clear();
        /**
         * 分离预约于当前预约
         * 已预约
         */
        for (AppointmentExpertBean.ListBean b:
                bean.getList()) {
            // The sign of the difference picks the list: a result of -5000 or 0 puts the item in
            // mDataNor, and 5000 puts it in mDataPre.
            long time = TimeUtil.getMillisecondMinus(b.getM_EndDateTime(), TimeUtil.getCurrentTimeInString());
            if(0>=time){
                mDataNor.add(b);
            }else {
                //已完成
                mDataPre.add(b);
            }
        }
        //处理已预约时间
        opt = new ClassifyDateOpt();
        //传list
        opt.onChain(mDataNor);
        //拼接时间开始时间到结束时间
        List<AppointmentExpertBean.ListBean> dataAllNor = new ArrayList<>();
        // getAppointment yields one item per group. Each such item gets num set to the size of its
        // start-time group, so three items sharing a start give 3. Its time text is
        // getValidDateStr of minDate on its start and maxDate on its end, joined by "-".
        List<AppointmentExpertBean.ListBean> dataSmplNor = opt.getAppointment();
        for (int i = 0; i < dataSmplNor.size(); i++) {
            AppointmentExpertBean.ListBean b = dataSmplNor.get(i);
            b.setNum(opt.getAppointmentByDate(b.getM_StartDateTime()).size());
            b.setTime(opt.getValidDateStr(opt.minDate(b.getM_StartDateTime())) + "-" + opt.getValidDateStr(opt.maxDate(b.getM_EndDateTime())));
            dataAllNor.add(b);
        }
        //已完成
        opt2 = new ClassifyDateOpt();
        //传list
        opt2.onChain(mDataPre);
        //拼接时间开始时间到结束时间
        List<AppointmentExpertBean.ListBean> dataAllPre = new ArrayList<>();
        // Same grouping for the second list with its own grouper, so each list's groups are looked
        // up separately later.
        List<AppointmentExpertBean.ListBean> dataSmplPre = opt2.getAppointment();
        for (int i = 0; i < dataSmplPre.size(); i++) {
            AppointmentExpertBean.ListBean b = dataSmplPre.get(i);
            b.setNum(opt2.getAppointmentByDate(b.getM_StartDateTime()).size());
            b.setTime(opt2.getValidDateStr(opt2.minDate(b.getM_StartDateTime())) + "-" + opt2.getValidDateStr(opt2.maxDate(b.getM_EndDateTime())));
            dataAllPre.add(b);
        }
        //排序
        opt.ListSortDesc(dataAllNor);
        opt2.ListSort(dataAllPre);
        mAdapterExpert1.updata(dataAllNor);
        mAdapterExpert2.updata(dataAllPre);
        // The divider is hidden once the first list has entries; the finished-header text is
        // hidden for type 0 or when the second list is empty.
        if (!dataAllNor.isEmpty()) {
            vLine.setVisibility(View.GONE);
        }
        if (type == 0 || dataAllPre.isEmpty()) {
            tvFinish.setVisibility(View.GONE);
        }
        // The empty page depends only on the first list: when it has no grouped items the empty
        // page is shown even if the second list has entries.
        if(dataAllNor.isEmpty()){
            showEmpty("暂时没有预约哦～", R.mipmap.image_empity_record);
        }else{
            showContent();
        }
    }




    /**
     * 跳转到详情
     *
     * @param date
     * @param startTime
     * @param type
     * @param roomNum
     * @param roomPwd
     */
    @Override
    public void onItem(String date, String startTime, int type, String roomNum, String roomPwd) {
        AppointmentExpertBean bean = new AppointmentExpertBean();
        Bundle bundle = new Bundle();
        // Type 0 looks the group up in opt and also passes startTime; any other type uses opt2.
        // The group travels as a Serializable AppointmentExpertBean with the date, room number,
        // password and user name.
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
        // Retries with the uid read in the last onResume.
        presenter.getReservationListMeListener(uid);
    }
    @Override
    public void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    @Override
    protected void showLoading() {

    }

    /**
     * 跳转到直播间
     * @param startTime
     */
    @Override
    public void onConsultationListener(String startTime) {
        List<ExpertUserInfo.ListBean> phone = new ArrayList<>();
        AppointmentExpertBean appointmentExpertBean = new AppointmentExpertBean();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        // Only the first list's grouper is searched, so the group for startTime always comes from
        // mDataNor items.
        appointmentExpertBean.setList(opt.getAppointmentByDate(startTime));
        List<AppointmentExpertBean.ListBean> child = appointmentExpertBean.getList();
        if(child != null && !child.isEmpty()){
            for (int i = 0; i < child.size(); i++) {
                String endTime = child.get(i).getM_EndDateTime();
                String startTIme = child.get(i).getM_StartDateTime();
                String timeID  = child.get(i).getM_ID();
                // A slot is kept when the difference between now and its end time is at least
                // 20000; for example 25000 keeps it, while 10000 drops it.
                long time = TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), endTime);
                if(time >= 20000){
                    ExpertUserInfo.ListBean bean = new ExpertUserInfo.ListBean();
                    String userPhone = child.get(i).getM_Doctor().getM_Mobile();
                    bean.setPhoneNum(userPhone);
                    bean.setEndTime(endTime);
                    bean.setStartTime(startTIme);
                    bean.setTimeId(timeID);
                    bean.setDoctorUserName(child.get(i).getM_Doctor().getM_Name());
                    // The first photo's image id is used; a null or empty photo list gives an
                    // empty string.
                    if(child.get(i).getM_Doctor().getM_Photo() != null && !child.get(i).getM_Doctor().getM_Photo().isEmpty()){
                        bean.setDoctorUserImage(child.get(i).getM_Doctor().getM_Photo().get(0).getM_ImageID());
                    }else{
                        bean.setDoctorUserImage("");
                    }
                    phone.add(bean);
                }
            }
            // Without the live-login flag the user is sent to log in again even if slots
            // qualified; with the flag set, an empty qualifying list shows the time-passed toast.
            if(isLiveLogin.equals("true")){
                if(phone != null && !phone.isEmpty()){
                    ExpertUserInfo userInfo = new ExpertUserInfo(userType);
                    userInfo.setListBeans(phone);
                    userInfo.setUserName(userName);
                    userInfo.setUserImage(userImage);
                    LiveRegister.getInstance().startActivity(userInfo);
                }else{
                    ToastUtil.showToastCenter(getActivity(),"预约时间已过");
                }
            }else{
                ToastUtil.showToastCenter(getActivity(),"视频交流更新，请重新登录");
                openActivity(LoginActivity.class);
            }
        }else{
            // Finding no group for startTime gives the same toast as when every slot has passed.
            ToastUtil.showToastCenter(getActivity(),"预约时间已过");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
    }
}
