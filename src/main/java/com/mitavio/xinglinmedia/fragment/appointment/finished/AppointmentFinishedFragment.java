/*
 * Shows a user's reservation records split into two lists by whether each record's end time is
 * past, with each list in its own adapter. On each resume it reads the stored user id and asks the
 * presenter to fetch the list. The success callback then refills both lists, sorts them and
 * updates the adapters. getValue must have built both adapters before that callback runs, since it
 * calls updata on each. Item taps open the upload or video-result screens with values packed into
 * a Bundle, and pull-to-refresh only ends its animation after a delay.
 */
package com.mitavio.xinglinmedia.fragment.appointment.finished;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.appointment.result.VideoResultActivity;
import com.mitavio.xinglinmedia.activity.reservationInformation.UploadReservationActivity;
import com.mitavio.xinglinmedia.adapter.AppointmentFinishedAdapter;
import com.mitavio.xinglinmedia.bean.AppointmentBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AppointmentFinishedFragment extends BaseFragment<AppointmentFinishedPresenter> implements AppointmentFinishedContract.View,AppointmentFinishedAdapter.AppointmentExpertListener{

    private String uid;
    private String name;
    private LinearLayoutManager layoutManager;
    private AppointmentFinishedAdapter mAdapter1;
    private AppointmentFinishedAdapter mAdapter2;
   /**
    * Read from the fragment arguments in getValue; 0 hides the second list.
    */
   private    int  type;
    @BindView(R.id.tv_finish)
    TextView           tvFinish;
    @BindView(R.id.v_line)
    View               vLine;
    @BindView(R.id.recycler)
    RecyclerView       recyclerView;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Records for which getMillisecondMinus(end time, now) is zero or less; rebuilt on every
     * successful fetch.
     */
    private List<AppointmentBean.ListBean>mDataNor=new ArrayList<>();
    /**
     * The remaining records, whose difference is positive; this list alone decides whether the
     * empty page is shown.
     */
    private List<AppointmentBean.ListBean>mDataPre=new ArrayList<>();
    @Override
    protected void initView() {
        setPageStateView();
        // showLoading is overridden below with an empty body, so this call shows nothing.
        showLoading();
        name = SharePreferenceUtil.get(mContext, "m_UserName", "").toString();
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so a changed login is picked up; an empty string is used when
        // nothing is stored, and onClickRetry reuses this value.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        presenter.getMyReservationListListener(uid);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_appointment;
    }

    @Override
    public AppointmentFinishedPresenter initPresenter() {
        return new AppointmentFinishedPresenter();
    }

    @Override
    public void getValue() {
        Bundle bundle = getArguments();
        // Expects the fragment to be created with arguments, because a null bundle would throw
        // here; a missing key gives 0.
        type=bundle.getInt("key_appointment_type", 0);
        // Both adapters must exist before the first fetch result arrives, because
        // getMyReservationListSuccess calls updata on each.
        initAdapter1();
        recyclerView2.setVisibility(type ==0? View.GONE:View.VISIBLE);
        initAdapter2();
        refreshListener();
    }
    /**
     * Only ends the refresh animation; onDestroy removes pending messages with what-value 1 so
     * this does not run after the fragment is destroyed.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshLayout.finishRefreshing();
        }

    };

    public void refreshListener(){
        // Load-more is disabled in initView, so only onRefresh matters, and it makes no new
        // request: it just schedules finishRefreshing 1000 ms later.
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
        mAdapter1 = new AppointmentFinishedAdapter(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter1);
        recyclerView.setNestedScrollingEnabled(false);
        // The two adapters are the same class and differ only by this type value and by which list
        // they receive.
        mAdapter1.updataType(0);
        mAdapter1.setAppointmentExpertListener(this);
        // The first list starts hidden, and nothing in this file shows it again, so only
        // mAdapter2's records are visible.
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void initAdapter2() {
        mAdapter2 = new AppointmentFinishedAdapter(mContext);
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setAdapter(mAdapter2);
        recyclerView2.setNestedScrollingEnabled(false);
        mAdapter2.updataType(1);
        mAdapter2.setAppointmentExpertListener(this);
    }
    @Override
    public void getMyReservationListSuccess(AppointmentBean bean) {
        // Both lists are cleared first so repeated fetches on each resume or retry do not
        // duplicate records; bean.getList() must be non-null for the loop below.
        mDataNor.clear();
        mDataPre.clear();
       for (AppointmentBean.ListBean b:bean.getList()) {
           // Example: a result of -60000 or 0 puts the record in mDataNor, while 60000 puts it in
           // mDataPre.
           long time = TimeUtil.getMillisecondMinus(b.getM_EndDateTime(), TimeUtil.getCurrentTimeInString());
           if (0 >= time) {
             mDataNor.add(b);
           }else {
               mDataPre.add(b);
           }
       }
       // mDataPre is sorted with the latest start day first and mDataNor with the earliest first.
       // Only the day part is compared, and Collections.sort is stable, so records on the same day
       // keep their server order.
       listSort(mDataPre);
       listSortDesc(mDataNor);
        mAdapter1.updata(mDataNor);
        mAdapter2.updata(mDataPre);
        // Only mDataPre decides the empty page, so records that fall only in mDataNor still show
        // the empty message.
        if (mDataPre.isEmpty()){
            showEmpty("暂时没有预约哦～",R.mipmap.image_empity_record);
        }else {
            showContent();
        }

    }
    @Override
    public void onItemCase(String timeID, AppointmentBean.ListBean.MExpertBean bean, boolean canWrite) {
        // The expert bean is turned into a Gson JSON string so it can travel in the Bundle under
        // userbean.
        Gson gson = new Gson();
        String userBean = gson.toJson(bean);
        Bundle bundle = new Bundle();
        bundle.putString("timeid", timeID);
        bundle.putString("userbean", userBean);
        bundle.putBoolean("editstatus", canWrite);
        openActivity(UploadReservationActivity.class, bundle);
    }
    @Override
    public void onVideoListener(String video, String name, String date) {
        Bundle bundle=new Bundle();
        bundle.putString("video",video);
        bundle.putString("name",name);
        bundle.putString("date",date);
        openActivity(VideoResultActivity.class,bundle);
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
     * Has no body, so calls to it from initView have no visible effect.
     */
    @Override
    protected void showLoading() {

    }
    /**
     * 按开始日期升序
     * @param list
     */
    public void listSortDesc(List<AppointmentBean.ListBean> list) {
        // Sorts by start day, earliest first: comparing a start on day 1 with one on day 3 returns
        // -1. parse reads only the leading yyyy-MM-dd text, so any time part is ignored. If either
        // value fails to parse, the stack trace is printed and the pair compares as equal.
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
        // Mirror of listSortDesc with the latest start day first: comparing day 1 with day 3
        // returns 1. It uses the same day-only parsing and the same equal result on a parse
        // failure.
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
