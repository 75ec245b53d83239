/*
 * Shows one expert's details and their bookable time slots, grouped by day, and lets the user book
 * a slot. The presenter's onStart calls getIntentValue, which reads the expert id and calls
 * getData. The presenter answers through initAdapter, which fills the header views and rebuilds
 * the slot list adapter. Picking a slot opens a notes pop-up whose confirm button sends the
 * booking, and reservationSuccess then reloads the slots and opens the appointment list.
 * Pull-to-refresh, load-more and the retry view all re-run getData.
 */
package com.mitavio.xinglinmedia.activity.doctorReservation;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.appointment.AppointmentListActivity;
import com.mitavio.xinglinmedia.adapter.DoctorResevationAdapter;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ReservationBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.pop.PopReservationWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorReservationActivity extends BaseActivity<DoctorReservationPresenter> implements DoctorReservationContract.View, DoctorResevationAdapter.OnReservationClickListener {
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.iv_doctor_image)
    RoundedImageView ivDoctorImage;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.rec_reservation)
    RecyclerView recReservation;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private DoctorResevationAdapter adapter;
    /**
     * Expert id taken from the intent and sent as "expertid" with each slot query.
     */
    private String exportId;
    /**
     * Slot groups as delivered by the presenter, one inner list per day in order of first
     * appearance; initAdapter adds a one-item placeholder group when this arrives null or empty.
     */
    private List<List<ReservationBean.ListBean>> finalLists;
    /**
     * Created once in initView and reused by each adapter rebuild in initAdapter.
     */
    private LinearLayoutManager linearLayoutManager;
    private ReservationBean.ExpertBean bean;
    /**
     * User id read from shared preferences in initView; an empty value makes getData send nothing.
     */
    private String uid;
    private String selectId;
    /**
     * Notes shown in the booking pop-up, filled once in initView.
     */
    private List<String> noteList=new ArrayList<>();
    @Override
    protected void initView() {
        noteList.add("预约需填写病患资料。");
        noteList.add("请务必三天内上传完成，否则我们会取消您的预约。");
        noteList.add("请提前进入视频会议室，以保证及时与专家对话，否则我们取消您的预约。");
        noteList.add("专家所提供的信息仅供参考，不做个别诊断用药和使用的根据，专家不对病例负责。");
        noteList.add("会议开始前的24小时，不能取消预约。");
        // The page-state view must be set up before showLoading, which keeps the page in its
        // loading state until initAdapter calls showContent.
        setPageStateView();
        showLoading();
        // A missing key yields the empty-string default, so uid is not null after this.
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        linearLayoutManager = new LinearLayoutManager(DoctorReservationActivity.this);
        refreshListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_doctor_reservation;
    }

    @Override
    protected DoctorReservationPresenter initPresenter() {
        return new DoctorReservationPresenter();
    }

    @Override
    public void initAdapter(ReservationBean.ExpertBean bean, List<List<ReservationBean.ListBean>> finalList) {
        showContent();
        this.bean = bean;
        this.finalLists = finalList;
        // An M_Sex of "0" picks the woman drawable and any other value the man one; that drawable
        // serves as placeholder and error image, or is loaded alone when the expert has no photo.
        int image = (bean.getM_Sex().equals("0")) ? R.mipmap.image_full_info_woman_pre : R.mipmap.image_full_info_man_pre;
        if (bean.getM_Photo() != null && !bean.getM_Photo().isEmpty()) {
            GlideApp.with(this).load(bean.getM_Photo().get(0).getM_URL()).centerCrop().
                    error(image).placeholder(image).into(ivDoctorImage);
        } else {
            GlideApp.with(this).load(image).centerCrop().into(ivDoctorImage);
        }
        tvDoctorName.setText(bean.getM_Name());
        String expertLabel = bean.getM_ExpertLabel();
        if (expertLabel == null || expertLabel.equals("")) {
            // Without an expert label the header falls back to the department name plus a suffix.
            tvExpertName.setText(bean.getM_DepartmentName() + "专家");
        } else {
            tvExpertName.setText(expertLabel);
        }
        tvHospitalName.setText(bean.getM_HospitalName());
        setTitleName(bean.getM_DepartmentName());
        // Placeholder group holding a single item whose M_ID is "无", used when there are no slot
        // groups so the list still shows one row.
        List<ReservationBean.ListBean> list = new ArrayList<>();
        ReservationBean.ListBean listBean = new ReservationBean.ListBean();
        listBean.setM_ID("无");
        list.add(listBean);
        // Each call replaces the adapter. A null or empty result gets the placeholder group, and
        // only a non-empty result registers this activity through setListener, so booking and
        // scroll callbacks are wired only when real slots exist.
        if (finalLists == null) {
            finalLists = new ArrayList<>();
            finalLists.add(list);
            recReservation.setLayoutManager(linearLayoutManager);
            adapter = new DoctorResevationAdapter(DoctorReservationActivity.this, R.layout.item_doctor_resevation, finalLists);
            recReservation.setAdapter(adapter);
        } else {
            if (finalLists.size() > 0) {
                recReservation.setLayoutManager(linearLayoutManager);
                adapter = new DoctorResevationAdapter(DoctorReservationActivity.this, R.layout.item_doctor_resevation, finalLists);
                recReservation.setAdapter(adapter);
                adapter.setListener(this);
            } else {
                finalLists.add(list);
                recReservation.setLayoutManager(linearLayoutManager);
                adapter = new DoctorResevationAdapter(DoctorReservationActivity.this, R.layout.item_doctor_resevation, finalLists);
                recReservation.setAdapter(adapter);
            }
        }
    }

    //下拉刷新监听
    public void refreshListener() {
        // Both pull-down refresh and load-more wait 2000 ms through a Handler, call getData again
        // and then close the indicator right away; load-more refetches the whole slot list rather
        // than a next page.
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //延迟2000毫秒 结束刷新
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //延迟2000毫秒 结束加载更多
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData();
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void loadImage(Object obj, ImageView imageView) {
        // Loads a head image with the default portrait as placeholder and error image.
        GlideApp.with(mContext).load(obj).error(R.mipmap.icon_head_portrait).placeholder(R.mipmap.icon_head_portrait).centerCrop().into(imageView);
    }

    @Override
    public void getData() {
        // Sends a request only when both the expert id and the user id are non-empty; otherwise
        // nothing is sent and the page keeps its current state, for example loading right after
        // initView.
        if (exportId != null && !exportId.equals("")) {
            if (!TextUtils.isEmpty(uid)) {
                Map<String, String> map = new HashMap<>();
                map.put("expertid", exportId);
                map.put("uid", uid);
                mPresenter.getReservationMessage(map);
            }
        }
    }

    @Override
    public void getIntentValue() {
        // Called from the presenter's onStart; a missing "export_id" extra leaves exportId null,
        // which getData skips.
        exportId = getIntent().getStringExtra("export_id");
        getData();
    }

    @Override
    public void dismissProgress() {
        // loadingDialog comes from BaseActivity and may not exist, hence the null check.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        // Retry from the page-state view re-issues the same slot query.
        getData();
    }

    @Override
    public void reservationSuccess() {
        ToastUtil.showToastCenter(this, "预约成功");
        // Reloads the slot list, then opens the appointment list on top.
        getData();
        openActivity(AppointmentListActivity.class);
    }
    //预约
    @Override
    public void onReservationClickListener(String id) {
        this.selectId=id;
        // The pop-up is anchored to the slot list and shows noteList; only its confirm button
        // sends the booking, with uid and the clicked slot id as "timeid".
        new PopReservationWindow.Builder(DoctorReservationActivity.this, recReservation).setListener(new PopReservationWindow.OnButtonClickListener() {
            @Override
            public void onButtonClickListener() {
                Map<String, String> map = new HashMap<>();
                map.put("uid", uid);
                map.put("timeid", id);
                mPresenter.reservationDoctor(map);
            }
        }).setNotesList(noteList)
                .build();
    }

    @Override
    public void onScollPosition(int position) {
        // Called by the adapter to smooth-scroll the slot list to the given row.
        recReservation .smoothScrollToPosition(position);
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
        }
    }
}
