/*
 * Shows a user's fans and followed accounts as two swipeable pages, with a tab strip and a
 * triangle marker kept in step with the pager. The starting page comes from the "fans_type" intent
 * extra. FansPresenter calls getIntentValue, then initViewPager, then initMagicIndicator, so
 * pageType is read before the pager and marker use it. When one tab's fragment reports a change,
 * the activity refreshes the other tab.
 */
package com.mitavio.xinglinmedia.activity.mine.fans;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.InforIndicatorAdapter;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;
import com.mitavio.xinglinmedia.fragment.mine.fans.FansFragment;
import com.mitavio.xinglinmedia.fragment.mine.follow.FollowFragment;
import com.mitavio.xinglinmedia.view.TriangleIndicator;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 粉丝和关注
 */
public class FansActivity extends BaseActivity<FansPresenter> implements FansContract.View , FollowFragment.FollowRefreshListener, FansFragment.FansRefreshListener {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.indicator)
    TriangleIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private NormalPagerAdapter mAdapter;
    private FansFragment fragFans;
    private FollowFragment fragFollow;
    private String[] mTitles = {"粉丝", "关注"};
    /**
     * Selects a tab on the strip only after attachMagicIndicator in initMagicIndicator has given
     * it the indicator.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private int pageType ;
    @Override
    protected void initView() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fans;
    }

    @Override
    protected FansPresenter initPresenter() {
        return new FansPresenter();
    }

    @Override
    public void getIntentValue() {
        // Without the extra, page 0 (粉丝) opens. Page 1 opens the 关注 tab, since indices follow
        // mTitles and the order the fragments are added.
        pageType = getIntent().getIntExtra("fans_type", 0);
        // Posted instead of run now because getIntentValue runs before initMagicIndicator in the
        // same onStart pass. An immediate call would happen before the helper has an indicator
        // attached.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                mFragmentContainerHelper.handlePageSelected(pageType,false);
            }
        }, 100);
    }
    @Override
    public void initViewPager() {
        mAdapter = new NormalPagerAdapter(getSupportFragmentManager());
        fragFans = new FansFragment();
        fragFollow = new FollowFragment();
        fragFans.setFansRefreshListener(this);
        fragFollow.setFollowRefreshListener(this);
        // Adding order fixes the page indices: fans at 0 and follow at 1, matching mTitles and
        // pageType.
        mAdapter.addFragment(fragFans);
        mAdapter.addFragment(fragFollow);
        viewpager.setAdapter(mAdapter);
        // The marker gets the same start page as the pager, so both begin on the same tab.
        indicator.setViewPager(viewpager,pageType);
        viewpager.setCurrentItem(pageType);
    }

    @Override
    public void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new InforIndicatorAdapter(mContext, viewpager, mTitles));
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the tab strip follow swipes and page changes.
        ViewPagerHelper.bind(magicIndicator, viewpager);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    @OnClick({R.id.img_finish})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
        }
    }

    /**
     * A change in the fans list can change who is followed, so the follow tab reloads.
     */
    @Override
    public void onFansRefresh() {
        fragFollow.refresh();
    }

    /**
     * The reverse direction: a follow change makes the fans tab reload.
     */
    @Override
    public void onFollowRefresh() {
        fragFans.refresh();
    }
}
