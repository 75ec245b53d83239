/*
 * Shows purchase orders as four swipeable tabs with a title indicator above them. The presenter
 * first has initViewPager fill the pager with one page per title. It then has initMagicIndicator
 * build the indicator from the same titles and pager and bind the two, so the indicator follows
 * the pager's scrolling.
 */
package com.mitavio.xinglinmedia.activity.mine.orderBuy;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.InforIndicatorMsgAdapter;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;
import com.mitavio.xinglinmedia.fragment.mine.orderAsk.OrderBuyFragment;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class OrderBuyListActivity extends BaseActivity<OrderBuyListPresenter> implements OrderBuyListContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private NormalPagerAdapter mAdapter;
    /**
     * Title order sets page order: the fragment added at loop step i becomes the page under
     * mTitles[i].
     */
    private String[] mTitles = {"全部", "待付款", "待发货", "待收货"};

    @Override
    protected void initView() {
        setTitleName("订单");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_buy_list;
    }

    @Override
    protected OrderBuyListPresenter initPresenter() {
        return new OrderBuyListPresenter();
    }

    @Override
    public void initViewPager() {
        mAdapter = new NormalPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < mTitles.length; i++) {
            // Each page is a separate OrderBuyFragment created without arguments. The loop count
            // decides how many are added, not the text of the titles.
            OrderBuyFragment fragment = new OrderBuyFragment ();
            mAdapter.addFragment(fragment);
        }
        viewpager.setAdapter(mAdapter);
    }

    @Override
    public void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new InforIndicatorMsgAdapter(mContext, viewpager, mTitles, 4));

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);


        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }
}
