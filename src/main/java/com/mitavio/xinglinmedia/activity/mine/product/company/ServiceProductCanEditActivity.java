/*
 * Shows two swipeable pages in editable mode, services first and products second, with a tab
 * indicator above them. The presenter builds the pager before the indicator, so both fragments
 * exist before any tab or edit label can be used. Each page has its own edit label, which flips
 * that fragment's delete mode. Page changes show only the label for the current page. The add
 * button opens the add screen and tells it which page was active.
 */
package com.mitavio.xinglinmedia.activity.mine.product.company;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.mine.product.add.AddProductActivity;
import com.mitavio.xinglinmedia.adapter.IndicatorServiceAdapter;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.product.ProductFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.mail.service.ServiceFragment;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ServiceProductCanEditActivity extends BaseActivity<ServiceProductCanEditPresenter> implements ServiceProductCanEditContract.View, ViewPager.OnPageChangeListener {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_edit_left)
    TextView tvEditLeft;
    @BindView(R.id.tv_edit_right)
    TextView tvEditRight;

    private NormalPagerAdapter mAdapter;
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Tab titles, in the same order as the fragments added in initViewPager: index 0 is the
     * service page and index 1 is the product page.
     */
    private String[] mTitles = {"服务项目", "产品设备"};

    /**
     * Both fragments are created in initViewPager; the edit-label clicks dereference them, so they
     * rely on that setup having run first.
     */
    private ServiceFragment serviceFragment;
    private ProductFragment productFragment;


    @Override
    protected void initView() {
        setTitleBarVisibility(View.GONE);
        imgAdd.setVisibility(View.VISIBLE);
        // Only the left label is shown at first, to match the first page, which starts selected
        // without an onPageSelected callback.
        tvEditLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_product;
    }

    @Override
    protected ServiceProductCanEditPresenter initPresenter() {
        return new ServiceProductCanEditPresenter();
    }


    @OnClick({R.id.img_add, R.id.img_back, R.id.tv_edit_left, R.id.tv_edit_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_add:
                Bundle bundle = new Bundle();
                // The zero-based page index is shifted by one, so the service page sends 1 and the
                // product page sends 2; the hospital product screen sends the same 2.
                bundle.putInt("current_position",viewpager.getCurrentItem() + 1);

                openActivity(AddProductActivity.class, bundle);

                break;
            case R.id.tv_edit_left:
                // The fragment's delete mode is flipped from its own state, while the label is
                // flipped by comparing its current text, so the two stay matched only if they
                // start matched (编辑 with delete mode off).
                serviceFragment.setShowDel(!serviceFragment.isShowDel());
                if ("编辑".equals(tvEditLeft.getText().toString())) {
                    tvEditLeft.setText("完成");
                } else {
                    tvEditLeft.setText("编辑");
                }

                break;
            case R.id.tv_edit_right:
                productFragment.setShowDel(!productFragment.isShowDel());
                if ("编辑".equals(tvEditRight.getText().toString())) {
                    tvEditRight.setText("完成");
                } else {
                    tvEditRight.setText("编辑");
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void initViewPager() {
        mAdapter = new NormalPagerAdapter(getSupportFragmentManager());
        serviceFragment = new ServiceFragment();
        productFragment = new ProductFragment();
        Bundle bundle = new Bundle();
        // One Bundle carrying the edit flag is given as the arguments of both fragments.
        bundle.putBoolean("service_product_can_edit",true);
        serviceFragment.setArguments(bundle);

        productFragment.setArguments(bundle);
        mAdapter.addFragment(serviceFragment);
        mAdapter.addFragment(productFragment);

        viewpager.setAdapter(mAdapter);

        // The activity listens to page changes itself so onPageSelected can swap the edit labels.
        viewpager.setOnPageChangeListener(this);

    }

    @Override
    public void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // The indicator adapter gets the pager and the titles, so the tab count follows the two
        // titles.
        commonNavigator.setAdapter(new IndicatorServiceAdapter(mContext, viewpager, mTitles));
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the selected tab in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewpager);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one edit label is visible at a time: the left one on page 0 and the right one on
        // any other page.
        tvEditLeft.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvEditRight.setVisibility(position != 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
