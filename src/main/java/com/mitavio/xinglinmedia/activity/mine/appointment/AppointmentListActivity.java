/*
 * Shows appointment records in two swipeable tabs, unfinished and finished, with a tab indicator
 * bound to the pager. initView reads the intent extra, then builds the indicator, the fragments
 * and the pager adapter in that order. The user type stored in preferences decides whether the
 * expert pair or the general pair of fragments fills the adapter, and each fragment learns its tab
 * through an argument of 0 or 1. A close button ends the activity.
 */
package com.mitavio.xinglinmedia.activity.mine.appointment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.InforIndicatorAdapter;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;
import com.mitavio.xinglinmedia.fragment.appointment.finished.AppointmentFinishedFragment;
import com.mitavio.xinglinmedia.fragment.appointment.unfinish.AppointmentUnFinishFragment;
import com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.finshed.AppointmentExpertFinishedFragment;
import com.mitavio.xinglinmedia.fragment.mine.appointmentExpert.unfinish.AppointmentExpertUnfinishFragment;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 预约记录
 */

public class AppointmentListActivity extends BaseActivity<AppointmentPresenter> implements AppointmentContract.View {

    /**
     * Holds the two tab fragments; it is created in initFragment and attached to the pager by
     * initViewPager, so initFragment must run before the pager can show any page.
     */
    private NormalPagerAdapter mAdapter;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private AppointmentUnFinishFragment fragWait;//待完成fragment
    private AppointmentExpertUnfinishFragment fragWaitExpert;//待完成fragment(专家)
    private AppointmentFinishedFragment fragAll;//已完成fragment
    private AppointmentExpertFinishedFragment fragAllExpert;//已完成fragment(专家)
    private String pageStates;//页面类型

    /**
     * Tab labels in page order; their count and order must match the fragments added in
     * initFragment, unfinished first and finished second.
     */
    private String[] mTitles = new String[]{"待完成", "已完成"};


    @Override
    protected void initView() {
        // The layout supplies its own close button (img_finish), so the shared title bar is
        // hidden.
        setTitleBarVisibility(View.GONE);
        pageStates = getIntent().getStringExtra("homepage");
        initMagicIndicator();
        initFragment();
        initViewPager();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_appointment;
    }

    @Override
    protected AppointmentPresenter initPresenter() {
        return new AppointmentPresenter();
    }


    @Override
    public void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new InforIndicatorAdapter(mContext, mViewPager, mTitles));
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the highlighted tab follow pager swipes; the pager's adapter is only set
        // later, in initFragment.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void initFragment() {
        // Reads the saved user type; any value other than "1000" sends the screen to the general
        // fragments.
        String type = SharePreferenceUtil.get(mContext, "m_UserType", "").toString();
        Bundle bundle = new Bundle();
        Bundle bundle2 = new Bundle();
        // Argument 0 marks the unfinished tab and 1 the finished tab; both branches hand out the
        // same two bundles in that order.
        bundle.putInt("key_appointment_type", 0);
        bundle2.putInt("key_appointment_type", 1);
        mAdapter = new NormalPagerAdapter(getSupportFragmentManager());
        // 用户类型 1000 为专家
        if ("1000".equals(type)) {
            fragWaitExpert = new AppointmentExpertUnfinishFragment();
            fragAllExpert = new AppointmentExpertFinishedFragment();
            fragWaitExpert.setArguments(bundle);
            fragAllExpert.setArguments(bundle2);
            mAdapter.addFragment(fragWaitExpert);
            mAdapter.addFragment(fragAllExpert);
        } else {
            fragWait = new AppointmentUnFinishFragment();
            fragAll = new AppointmentFinishedFragment();
            fragWait.setArguments(bundle);
            fragAll.setArguments(bundle2);
            mAdapter.addFragment(fragWait);
            mAdapter.addFragment(fragAll);
        }
        // Attaches the newly built adapter at once, so the pager has pages as soon as the
        // fragments exist.
        initViewPager();
    }

    @Override
    public void initViewPager() {
        mViewPager.setAdapter(mAdapter);
    }


    @OnClick(R.id.img_finish)
    public void onViewClicked(android.view.View view) {
        // Only the close button is wired here; tapping it finishes the activity.
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
        }
    }
}
