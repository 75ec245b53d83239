package com.mitavio.xinglinmedia.fragment.homePage.ordinaryDoctor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseLazyFragment;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.leochuan.CenterSnapHelper;
import com.leochuan.CircleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.sunfusheng.marqueeview.MarqueeView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.doctorReservation.DoctorReservationActivity;
import com.mitavio.xinglinmedia.activity.information.news.InfoNewsActivity;
import com.mitavio.xinglinmedia.activity.mine.appointment.AppointmentListActivity;
import com.mitavio.xinglinmedia.activity.mine.message.MessageActivity;
import com.mitavio.xinglinmedia.adapter.HomeCardAdapter;
import com.mitavio.xinglinmedia.adapter.HomePagerAdapter;
import com.mitavio.xinglinmedia.bean.ExpertlistBean;
import com.mitavio.xinglinmedia.bean.NotifyBean;
import com.mitavio.xinglinmedia.util.LoginUtils;
import com.mitavio.xinglinmedia.util.ScreenUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 普通医生
 */
public class HomePageFragment extends BaseLazyFragment<HomePagePresenter> implements HomePageContract.View, HomePagerAdapter.OnDoctorReservationListener {

    @BindView(R.id.ib_lefts)
    TextView ibLeft;
    @BindView(R.id.ib_rights)
    ImageView ibRight;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.home_view_pager)
    ViewPager homeViewPager;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.iv_message_right)
    ImageView ivMessageRight;

    private CircleLayoutManager layoutManager;
    private HomeCardAdapter adapter;
    private HomePagerAdapter pagerAdapter;
    private CenterSnapHelper centerSnapHelper;
    /**
     * Pixel distance for the one-step scroll across the wrap point between the last and first
     * card. It is set to 400 in layoutMangerSetting.
     */
    private int scrollX;
    /**
     * Index of the centred department card. The same index selects the expert list in doctorsList.
     */
    private int currentPosition = 0;
    private List<ExpertlistBean.DepartmentListBean> departmentListBean;
    private List<List<ExpertlistBean.ExpertListBean>> doctorsList;
    private String uid;
    private Map<String, String> resqustMap;

    @Override
    protected void initView() {
        setPageStateView(scroll);
        // 设置状态栏透明
        StatusBarCompat.translucentStatusBar(getActivity());
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        tvTitles.setText("预约专家");
        resqustMap = new HashMap<>();
        // Without a stored login ID, every request is sent with the fixed uid "11".
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
        if(TextUtils.isEmpty(uid)){
            uid = "11";
        }
        resqustMap.put("uid", uid);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public HomePagePresenter initPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading is shown and data is fetched on first visibility only. Later reloads come from
        // pull-to-refresh and retry.
        showLoading();
        getData();
    }

    /**
     * 初始化adapter
     *
     * @param departmentListBeans 数据源
     */
    @Override
    public void initAdapter(List<ExpertlistBean.DepartmentListBean> departmentListBeans, List<List<ExpertlistBean.ExpertListBean>> doctorList) {
        showContent();
        departmentListBean = departmentListBeans;
        // The maximum visible count equals the department count, so every card on the circle can
        // be laid out at once.
        layoutManager.setMaxVisibleItemCount(departmentListBeans.size());

        adapter = new HomeCardAdapter(getActivity(), R.layout.item_home_card, departmentListBean);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        // initAdapter runs again after every refresh, so the snap helper is created and attached
        // to the RecyclerView only once.
        if (centerSnapHelper == null) {
            centerSnapHelper = new CenterSnapHelper();
            centerSnapHelper.attachToRecyclerView(recycler);
        }
        currentPosition = layoutManager.getCurrentPosition();
        // Card 0 is marked selected. An empty department list throws IndexOutOfBoundsException
        // here.
        departmentListBean.get(0).setSelect(true);
        doctorsList = doctorList;
        // doctorList is read at the layout manager's current index, which matches the centred
        // card.
        initViewPager(doctorList.get(currentPosition));
        onScoll();
        refreshListener();
        onItemSelect(doctorList.get(currentPosition));
    }

    /***
     * 获取数据
     */
    @Override
    public void getData() {
        if (resqustMap != null) {
            presenter.getNormalHomePage(resqustMap);
            presenter.getNotify(resqustMap);
            presenter.getSysMsg(resqustMap);
        }
    }

    /**
     * 滚动后更新数据
     */

    @Override
    public void onScoll() {
        if (layoutManager != null) {
            // Selection is updated only when scrolling settles to IDLE on a different card.
            // Passing cards mid-fling therefore does not rebuild the pager.
            layoutManager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && currentPosition != layoutManager.getCurrentPosition()) {
                        currentPosition = layoutManager.getCurrentPosition();
                        // Every flag is cleared before one is set, so exactly one card shows as
                        // selected.
                        for (int i = 0; i < departmentListBean.size(); i++) {
                            departmentListBean.get(i).setSelect(false);
                        }
                        departmentListBean.get(currentPosition).setSelect(true);
                        adapter.notifyDataSetChanged();
                        //设置viewPager
                        if (doctorsList != null) {
                            initViewPager(doctorsList.get(currentPosition));
                        }
                    }
                }
            });
        }
    }

    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The reload runs 2000 ms later on the calling thread's looper. The marquee is
                // stopped first because a new notify response restarts it with a fresh list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (marqueeView != null) {
                            marqueeView.stopFlipping();
                        }
                        getData();
                        // Refreshing finishes as soon as the requests are issued, not when their
                        // responses arrive.
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }

    /***
     * 小通知
     */
    @Override
    public void messageRightAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        // A repeat count of -1 is Animation.INFINITE, so the icon fades from 0 to 1 over 1000 ms
        // endlessly.
        alphaAnimation.setRepeatCount(-1);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        ivMessageRight.startAnimation(alphaAnimation);
    }

    /***
     * layoutManager属性
     */
    @Override
    public void layoutMangerSetting() {
        layoutManager = new CircleLayoutManager(getActivity());
        layoutManager.setGravity(12);
        // The radius is the screen width times 750/1080. A 1080 px screen gives 750 and a 720 px
        // screen gives 500.
        layoutManager.setRadius((int) (ScreenUtils.getScreenWidth() * (750f / 1080)));
        // Infinite mode makes the first and last cards neighbours, which the wrap scroll in
        // onItemSelect relies on.
        layoutManager.setInfinite(true);
        layoutManager.setMoveSpeed(0.074999996f);
        scrollX = 400;
    }

    /**
     * 通知
     *
     * @param bean 数据
     */
    @Override
    public void marqueeViewSetting(final NotifyBean bean) {
        List<String> datas = new ArrayList<>();
        if (bean != null) {
            if (bean.getList().size() > 0) {
                // Titles are added in list order, so a clicked marquee position indexes the same
                // entry in bean.getList().
                for (int i = 0; i < bean.getList().size(); i++) {
                    datas.add(bean.getList().get(i).getM_Title());
                }
                marqueeView.startWithList(datas, R.anim.anim_bottom_in, R.anim.anim_top_out);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        String type = bean.getList().get(position).getM_Type();
                        // Types "1" and "3" open the news page with the item's ID, title, body and
                        // images. "2", "4" and any other type do nothing.
                        switch (type) {
                            case "1":
                            case "3":
                                Intent intent = new Intent(getActivity(), InfoNewsActivity.class);
                                Bundle mBundle = new Bundle();
                                // Concatenating with "" turns the ID into a String, and a null ID
                                // becomes "null".
                                mBundle.putString("key_union_id", "" + bean.getList().get(position).getM_NewsID());
                                mBundle.putString("web_titlename", bean.getList().get(position).getM_Title());
                                mBundle.putString("body", bean.getList().get(position).getM_Body());
                                mBundle.putString("image", bean.getList().get(position).getM_Images());
                                intent.putExtras(mBundle);
                                getActivity().startActivity(intent);
                                break;
                            case "2":
                            case "4":
                            default:
                                break;
                        }
                    }
                });
            } else {
                datas.add("暂无通知");
            }
        }
    }

    /**
     * 每个item点击事件
     *
     * @param listBeans list
     */
    @Override
    public void onItemSelect(List<ExpertlistBean.ExpertListBean> listBeans) {
        if (adapter != null) {
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Tapping the last card while the first is centred, or the reverse, turns the
                    // circle one step of scrollX across the wrap point. It does not scroll to the
                    // index through all the cards in between.
                    if (currentPosition == 0 && position == departmentListBean.size() - 1 && currentPosition != position) {
                        recycler.smoothScrollBy(-scrollX, 0);
                    } else if (position == 0 && currentPosition != position && currentPosition == departmentListBean.size() - 1) {
                        recycler.smoothScrollBy(scrollX, 0);
                    } else {
                        recycler.smoothScrollToPosition(position);
                    }
                    // Selection flags change later, in onPageScrollStateChanged, once the scroll
                    // settles.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    //设置对应位置的viewPager
    @Override
    public void initViewPager(List<ExpertlistBean.ExpertListBean> listBeans) {
        // Each department switch gets a fresh adapter, so the pager starts again at its first
        // page.
        pagerAdapter = new HomePagerAdapter(getContext());
        homeViewPager.setAdapter(pagerAdapter);
        pagerAdapter.setData(listBeans);
        pagerAdapter.setListener(this);
    }

    /**
     * 设置消息的小红点
     *
     * @param msg 新消息数
     */
    @Override
    public void setMessageSetting(String msg) {
        // msg must be a decimal integer string. A null, empty or non-numeric value throws
        // NumberFormatException. The selected state is set only when the count is above zero.
        int messageNum = Integer.parseInt(msg);
        ibRight.setSelected(messageNum > 0);
    }

    @OnClick({R.id.ib_lefts, R.id.ib_rights})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_lefts:     //左边预约列表
                // Navigation happens only when popupLogin returns true.
                if (LoginUtils.popupLogin(getActivity(), homeViewPager)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("homepage", "home");
                    openActivity(AppointmentListActivity.class, bundle);
                }
                break;
            case R.id.ib_rights:    //右边消息
                if (LoginUtils.popupLogin(getActivity(), homeViewPager)) {
                    openActivity(MessageActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onClickRetry() {
        super.onClickRetry();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the unread count is refetched, so returning to this screen updates the message
        // indicator.
        if (resqustMap != null) {
            presenter.getSysMsg(resqustMap);
        }
    }

    /***
     * 判断是否开启通知
     */
    public void isStartMarqueeView(boolean isStart) {
        if (marqueeView != null) {
            if (isStart) {
                marqueeView.stopFlipping();
            } else {
                marqueeView.startFlipping();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /***
     * 点击预约
     * @param id 专家id
     */
    @Override
    public void onDoctorReservationListener(String id) {
        if (LoginUtils.popupLogin(getActivity(), homeViewPager)) {
            Intent intent = new Intent(mContext, DoctorReservationActivity.class);
            // The expert ID is passed under the key "export_id".
            intent.putExtra("export_id", id);
            mContext.startActivity(intent);
        }
    }
}
