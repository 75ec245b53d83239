/*
 * Shows a non-editable two-tab screen of service items and product devices, switched by a
 * swipeable ViewPager with a MagicIndicator tab strip above it. The presenter's onStart calls
 * initViewPager first and then initMagicIndicator. As a result, the pager already holds both
 * fragments by the time the indicator's adapter and ViewPagerHelper are given the same viewpager.
 * The tab titles in mTitles are matched to pages by index, so their order must follow the order
 * the fragments are added.
 */
package com.mitavio.xinglinmedia.activity.mail.service;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.IndicatorServiceAdapter;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.product.ProductFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.service.ServiceFragment;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 类的简要描述:  服务项目与产品设备界面
 */

public class ServiceProductActivity extends BaseActivity<ServiceProductPresenter> implements ServiceProductContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Index 0 labels serviceFragment and index 1 labels productFragment, matching the addFragment
     * order in initViewPager.
     */
    private String[] mTitles = new String[]{"服务项目", "产品设备"};
    private NormalPagerAdapter mAdapter;
    private ServiceFragment serviceFragment;
    private ProductFragment productFragment;

    @Override
    protected void initView() {
        // The shared title bar is hidden, so the layout's own img_back view is the on-screen way
        // to close this screen.
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_product;
    }

    @Override
    protected ServiceProductPresenter initPresenter() {
        return new ServiceProductPresenter();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void initViewPager() {
        mAdapter = new NormalPagerAdapter(getSupportFragmentManager());
        serviceFragment = new ServiceFragment();
        productFragment = new ProductFragment();

        // 传值给fragment 是否可以编辑
        Bundle bundle = new Bundle();
        // Both fragments get the same Bundle holding false, so this screen opens them in view-only
        // mode.
        bundle.putBoolean("service_product_can_edit", false);
        serviceFragment.setArguments(bundle);
        productFragment.setArguments(bundle);

        mAdapter.addFragment(serviceFragment);
        mAdapter.addFragment(productFragment);
        viewpager.setAdapter(mAdapter);
    }

    @Override
    public void initMagicIndicator() {
        // 设置指示器背景色
        magicIndicator.setBackgroundColor(Color.WHITE);

        // 设置指示器适配器
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // The adapter gets the pager and the titles, so tapping a tab can change the pager's page.
        commonNavigator.setAdapter(new IndicatorServiceAdapter(mContext, viewpager, mTitles));
        magicIndicator.setNavigator(commonNavigator);

        // 绑定指示器与viewpager
        ViewPagerHelper.bind(magicIndicator, viewpager);

        // Registers the indicator with mFragmentContainerHelper, which keeps a list of attached
        // indicators to notify of page changes made through the helper.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

}
