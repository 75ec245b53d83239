package com.mitavio.xinglinmedia.fragment.homePage.expertDoctor;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.example.livelibrary.model.ExpertUserInfo;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.activity.live.LiveRegister;
import com.mitavio.xinglinmedia.activity.login.LoginActivity;
import com.mitavio.xinglinmedia.activity.mine.appointment.AppointmentListActivity;
import com.mitavio.xinglinmedia.activity.mine.message.MessageActivity;
import com.mitavio.xinglinmedia.activity.reservationInformation.UploadReservationActivity;
import com.mitavio.xinglinmedia.adapter.HomeExpandableListViewAdapter;
import com.mitavio.xinglinmedia.bean.ExpertResetvationBean;
import com.mitavio.xinglinmedia.bean.NotifyBean;
import com.mitavio.xinglinmedia.util.LoginUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class HomePageExpertFragment extends BaseFragment<HomePageExpertPresenter> implements HomePageExpertContract.View, HomeExpandableListViewAdapter.OnReservationClickListener {

    @BindView(R.id.marqueeView) MarqueeView marqueeView;
    @BindView(R.id.iv_message_right) ImageView ivMessageRight;
    @BindView(R.id.ib_lefts) TextView ibLeft;
    @BindView(R.id.ib_rights) ImageView ibRight;
    @BindView(R.id.tv_titles) TextView tvTitles;
    @BindView(R.id.home_ex_listview) ExpandableListView homeExListView;
    @BindView(R.id.refreshLayout) TwinklingRefreshLayout refreshLayout;

    private Resources resources;
    private String name;
    private String userType;
    private HomeExpandableListViewAdapter adapter;
    private String uid;
    private Map<String, String> resqustMap;
    private Map<String, String> doctorListMap;
    private String isLiveLogin;
    private String userName;
    private String userImage;

    @Override
    public void initAdapter(List<List<ExpertResetvationBean.ListBean>> list) {
        showContent();
        List<List<ExpertResetvationBean.ListBean>> groups = new ArrayList<>();
        List<ExpertResetvationBean.ListBean> children = new ArrayList<>();
        ExpertResetvationBean.ListBean bean = new ExpertResetvationBean.ListBean();
        bean.setM_ID("无");
        children.add(bean);
        groups.add(children);
        if (list != null) {
            if (list.size() > 0) {
                adapter = new HomeExpandableListViewAdapter(list, getActivity());
                adapter.setListener(this);
                homeExListView.setAdapter(adapter);
                //设置控件展开
                homeExListView.expandGroup(0);
                homeExListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        return false;
                    }
                });
            } else {
                adapter = new HomeExpandableListViewAdapter(groups, getActivity());
                homeExListView.setAdapter(adapter);
                //设置点击不缩回事件
                homeExListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        return true;
                    }
                });
            }
        } else {
            adapter = new HomeExpandableListViewAdapter(groups, getActivity());
            homeExListView.setAdapter(adapter);
            //设置点击不缩回事件
            homeExListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;
                }
            });
        }
    }

    public void refreshListener() {
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != marqueeView) {
                            marqueeView.stopFlipping();
                        }
                        getData();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != marqueeView) {
                            marqueeView.stopFlipping();
                        }
                        getData();
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void getData() {
        if (resqustMap != null) {
            presenter.reservationMeList(doctorListMap);
            presenter.getNotify(resqustMap);
            presenter.getSysMsg(resqustMap);
        }
    }

    @Override
    public void marqueeViewSetting(final NotifyBean bean) {
        final List<String> datas = new ArrayList<>();
        if (bean != null) {
            if (bean.getList().size() > 0) {
                for (int i = 0; i < bean.getList().size(); i++) {
                    datas.add(bean.getList().get(i).getM_Title());
                }
                marqueeView.startWithList(datas, R.anim.anim_bottom_in, R.anim.anim_top_out);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        String type = bean.getList().get(position).getM_Type();
                        switch (type) {
                            case "1":
                            case "3":
                                Intent intent = new Intent(getActivity(), InfoNewsActivity.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putString("key_union_id", bean.getList().get(position).getM_NewsID() + "");
                                mBundle.putString("web_titlename", bean.getList().get(position).getM_Title());
                                mBundle.putString("body", bean.getList().get(position).getM_Body());
                                mBundle.putString("image", bean.getList().get(position).getM_Images());
                                intent.putExtras(mBundle);
                                getActivity().startActivity(intent);
                                break;
                            case "2":
                            case "4":
                                break;
                        }
                    }
                });
            } else {
                datas.add("暂无通知");
            }
        }
    }

    @Override
    public void messageRightAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);//设置动画持续时间
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        ivMessageRight.startAnimation(alphaAnimation);
    }

    @Override
    public void setMessageSetting(String num) {
        int messageNum = Integer.parseInt(num);
        ibRight.setSelected(messageNum > 0);
    }

    @Override
    protected void initView() {
        setPageStateView(homeExListView);
        StatusBarCompat.translucentStatusBar(getActivity());
        showLoading();
        resources = getActivity().getResources();
        name = SharePreferenceUtil.get(mContext, "m_UserName", "").toString();
        userType = SharePreferenceUtil.get(mContext, "m_UserType", "").toString();
        isLiveLogin = SharePreferenceUtil.get(mContext, "false", "").toString();
        userName = SharePreferenceUtil.get(mContext, "m_UserName", "").toString();
        userImage = SharePreferenceUtil.get(mContext, "m_UserImage", "").toString();
        tvTitles.setText(name);
        homeExListView.setGroupIndicator(null);
        //预约详情
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        resqustMap = new HashMap<>();
        doctorListMap = new HashMap<>();
        resqustMap.put("uid", uid);
        doctorListMap.put("uid", uid);
        doctorListMap.put("filterdone", "1");
        refreshListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_expert_page;
    }

    @Override
    public HomePageExpertPresenter initPresenter() {
        return new HomePageExpertPresenter();
    }

    @Override
    public void onReservationClickListener(int childPosition, String id, ExpertResetvationBean.ListBean.MDoctorBean bean, String data, String time) {
        Gson gson = new Gson();
        String userbean = gson.toJson(bean);
        Bundle bundle = new Bundle();
        bundle.putString("timeid", id);
        bundle.putString("userbean", userbean);
        bundle.putString("date", data);
        bundle.putString("time", time);
        openActivity(UploadReservationActivity.class, bundle);
    }

    @Override
    public void onReservationRoomClickListener(List<ExpertUserInfo.ListBean> userPhone, String start_time) {
        if (isLiveLogin.equals("true")) {
            if (userPhone != null && userPhone.size() > 0) {
                ExpertUserInfo userInfo = new ExpertUserInfo(userType);
                userInfo.setListBeans(userPhone);
                userInfo.setUserName(userName);
                userInfo.setUserImage(userImage);
                LiveRegister.getInstance().startActivity(userInfo);
            } else {
                ToastUtil.showToastCenter(getActivity(), "预约时间已过无法进入");
            }
        } else {
            ToastUtil.showToastCenter(getActivity(), "视频交流更新，请重新登录");
            openActivity(LoginActivity.class);
        }
    }

    /**
     * 先判断是否已登录，登录过方可进入
     */
    @OnClick({R.id.ib_lefts, R.id.ib_rights})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_lefts:
                if (LoginUtils.popupLogin(getActivity(), homeExListView)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("homepage", "home");
                    openActivity(AppointmentListActivity.class, bundle);
                }
                break;
            case R.id.ib_rights:
                if (LoginUtils.popupLogin(getActivity(), homeExListView)) {
                    openActivity(MessageActivity.class);
                }
                break;
        }
    }

    public void isStartMarqueeView(boolean isStart) {
        if (null != marqueeView) {
            if (isStart) {
                marqueeView.stopFlipping();
            } else {
                marqueeView.startFlipping();
            }
        }
    }

    @Override
    protected void onClickRetry() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        //预约详情
        if (resqustMap != null) {
            getData();
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
