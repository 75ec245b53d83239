/*
 * Shows the experts who booked a given date, lets the user open one booking's case record, and
 * starts the live video consultation for bookings that are still open. The calling screen passes
 * the date, a start time and an AppointmentExpertBean in the intent extras.
 * ReservationsPresenter.onStart then calls getIntentValue before initRecycler, because the list
 * reads the bean that getIntentValue stores. Row taps come back through onItem from
 * ReservationsAdapter. The consultation button filters the bookings by end time and hands them,
 * with the cached user info, to LiveRegister.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment.reservations;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.example.core.utils.ToastUtils;
import com.example.livelibrary.model.ExpertUserInfo;
import com.google.gson.Gson;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.live.LiveRegister;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.reservationInformation.UploadReservationActivity;
import com.mitavio.xinglinmedia.adapter.ReservationsAdapter;
import com.mitavio.xinglinmedia.bean.AppointmentExpertBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ReservationsActivity extends BaseActivity<ReservationsPresenter> implements ReservationsContract.View, ReservationsAdapter.OnReservationsListener {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_consultation)
    TextView tvConsultation;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    private ReservationsAdapter mAdapter;
    /**
     * Set once in getIntentValue and read later by initRecycler and the consultation click, so it
     * must be non-null with a usable list before either runs.
     */
    private AppointmentExpertBean expertBean;
    private String date;

    /**
     * Read from preferences in initView; they feed the ExpertUserInfo built for the live session.
     */
    private String userType, userName, userImage,isLiveLogin;  // 直播信息

    @Override
    protected void initView() {
        setTitleName("预约者");
        // Empty string is passed as the fallback, so these fields are meant to hold a string for
        // the later equals and setter calls.
        userType = SharePreferenceUtil.get(mContext, "m_UserType", "").toString();
        // Only the exact string "true" stored here lets the consultation button start a live
        // session; any other value sends the user to log in again.
        isLiveLogin = SharePreferenceUtil.get(mContext, "false", "").toString();
        userName = SharePreferenceUtil.get(mContext, "m_UserName", "").toString();
        userImage= SharePreferenceUtil.get(mContext, "m_UserImage", "").toString();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reservations;
    }

    @Override
    protected ReservationsPresenter initPresenter() {
        return new ReservationsPresenter();
    }


    @Override
    public void getIntentValue() {
        // Needs the "date", "appointment_expert" and "startTime" extras; a missing bundle or bean
        // fails on the following lines.
        Bundle bundle = getIntent().getExtras();
        date = bundle.getString("date");
        expertBean = (AppointmentExpertBean) bundle.getSerializable("appointment_expert");
        String startTime = bundle.getString("startTime");
        tvDate.setText(date);
        // The header count is the number of bookings in the bean, e.g. three bookings show "3人预约".
        tvNum.setText(expertBean.getList().size() + "人预约");

        // The button is shown only when startTime falls on today; an empty startTime or a parse
        // failure leaves the layout's own visibility in place.
        if (!TextUtils.isEmpty(startTime)) {
            try {
                if (TimeUtil.IsToday(startTime) == true){
                    tvConsultation.setVisibility(View.VISIBLE);
                }else {
                    tvConsultation.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void initRecycler() {
        // The adapter gets the full booking list and reports row taps back to this activity
        // through onItem.
        mAdapter = new ReservationsAdapter(mContext);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(mAdapter);
        mAdapter.updata(expertBean.getList());
        mAdapter.setOnReservationsListener(this);
    }

    @Override
    public void onItem(int MedicalRecordExists, String timeID, String time, AppointmentExpertBean.ListBean.MDoctorBean doctorBean) {
        // A value of 0 means no case record has been filled in, so only a toast is shown; any
        // other value opens the upload screen.
        if (MedicalRecordExists == 0){
            ToastUtils.show("对方暂时没有填写病例");
        }else {

            // The doctor bean travels as a JSON string next to the slot id, date and time.
            Gson gson = new Gson();
            String userbean = gson.toJson(doctorBean);
            Bundle bundle = new Bundle();
            bundle.putString("timeid", timeID);
            bundle.putString("userbean", userbean);
            bundle.putString("date", date);
            bundle.putString("time", time);
            openActivity(UploadReservationActivity.class, bundle);
        }

    }


    @OnClick(R.id.tv_consultation)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_consultation:
                // Collects one ExpertUserInfo.ListBean for each booking that still qualifies for
                // the live room.
                List<ExpertUserInfo.ListBean> beans = new ArrayList<>();
                List<AppointmentExpertBean.ListBean> expertList = expertBean.getList();
                // With no bookings at all the user is told the time has passed, and nothing else
                // runs.
                if (expertList == null || expertList.isEmpty()){
                    ToastUtil.showToastCenter(mContext, "预约时间已过");
                    break;
                }
                for (int i = 0; i < expertList.size(); i++) {
                    String endTime = expertList.get(i).getM_EndDateTime();
                    String startTime = expertList.get(i).getM_StartDateTime();
                    String timeID = expertList.get(i).getM_ID();

                    // 筛选仍可进入直播间的预约
                    if (TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), endTime) >= 20000) {
                        // Reached only for bookings where getMillisecondMinus(now, end time) is at
                        // least 20000; each one copies phone, times, slot id and doctor name.
                        ExpertUserInfo.ListBean bean = new ExpertUserInfo.ListBean();
                        String userPhone = expertList.get(i).getM_Doctor().getM_Mobile();
                        bean.setPhoneNum(userPhone);
                        bean.setEndTime(endTime);
                        bean.setStartTime(startTime);
                        bean.setTimeId(timeID);
                        bean.setDoctorUserName(expertList.get(i).getM_Doctor().getM_Name());
                        // The first photo's image id is used; a null or empty photo list gives an
                        // empty image string.
                        if (expertList.get(i).getM_Doctor().getM_Photo() != null && !expertList.get(i).getM_Doctor().getM_Photo().isEmpty()){
                            bean.setDoctorUserImage(expertList.get(i).getM_Doctor().getM_Photo().get(0).getM_ImageID());
                        }else {
                            bean.setDoctorUserImage("");
                        }
                        beans.add(bean);
                    }
                }
                // The empty-list check sits inside this branch, so a user who is not logged in is
                // sent to login even when no booking qualifies.
                if (isLiveLogin.equals("true")){
                    if (beans == null || beans.isEmpty()){
                        ToastUtil.showToastCenter(mContext, "预约时间已过");
                        break;
                    }
                    // The user type, name and image come from preferences; the qualifying bookings
                    // go along as the list.
                    ExpertUserInfo userInfo = new ExpertUserInfo(userType);
                    userInfo.setListBeans(beans);
                    userInfo.setUserName(userName);
                    userInfo.setUserImage(userImage);
                    // 传入一个对象
                    LiveRegister.getInstance().startActivity(userInfo);
                }else {
                    // Asks the user to log in again and opens the login screen.
                    ToastUtil.showToastCenter(mContext, "视频交流更新，请重新登录");
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }
}
