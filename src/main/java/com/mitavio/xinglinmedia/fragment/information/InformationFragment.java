/*
 * Shows a two-page pager with a tab indicator above it. When the presenter calls getData,
 * initFragment creates both child fragments, fills the pager adapter and attaches it through
 * initViewPager, and only then does initMagicIndicator bind the tabs to the pager. The titles
 * array holds two entries, the same count as the fragments added to the adapter.
 */
package com.mitavio.xinglinmedia.fragment.information;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.InforIndicatorAdapter;
import com.mitavio.xinglinmedia.adapter.NormalPagerAdapter;
import com.mitavio.xinglinmedia.bean.InformationBean;
import com.mitavio.xinglinmedia.fragment.oldFragment.InfoVideoFragment;
import com.mitavio.xinglinmedia.fragment.oldFragment.UnionInfoFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import qiu.niorgai.StatusBarCompat;

public class InformationFragment extends BaseFragment<InformationPresenter> implements InformationContract.View {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab labels passed to the indicator adapter; the count matches the two pages added in
     * initFragment.
     */
    private String[] titles = {"适宜技术", "视频"};
    NormalPagerAdapter mAdapter;
    UnionInfoFragment fragNews;
    InfoVideoFragment fragVideo;

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(getActivity());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_information;
    }

    @Override
    public InformationPresenter initPresenter() {
        return new InformationPresenter();
    }

    @Override
    public void getData(List<InformationBean> userList, List<InformationBean> otherList) {
        // Pages and the pager adapter are set up first, so the pager already has its adapter when
        // the indicator is bound to it.
        initFragment();
        initMagicIndicator();
    }
    @Override
    public void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new InforIndicatorAdapter(mContext,viewPager,titles));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initViewPager() {
        viewPager.setAdapter(mAdapter);
        // A limit of 2 keeps up to two pages on each side of the current one; with only two pages,
        // both stay created.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initFragment() {
        fragNews = new UnionInfoFragment();
        fragVideo = new InfoVideoFragment();
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // hosting activity.
        mAdapter = new NormalPagerAdapter(getChildFragmentManager());
        mAdapter.addFragment(fragNews);
        mAdapter.addFragment(fragVideo);
        initViewPager();
    }
}
