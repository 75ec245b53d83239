/*
 * Shows one tab per category. When the presenter delivers the title list, the fragment puts a
 * local first tab before the server categories. It then builds the tab indicator over that list,
 * creates one child fragment per entry and attaches them to the ViewPager. mDataTitle feeds both
 * the indicator and the pages, so indicator index i matches page i. A retry checks connectivity
 * before requesting the titles again.
 */
package com.mitavio.xinglinmedia.fragment.newfFragment.kepu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.example.core.baseActivity.BaseFragment;
import com.example.core.utils.ToastUtil;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.adapter.IndicatorKePuAdapter;
import com.mitavio.xinglinmedia.adapter.NewsFragmentPagerAdapter;
import com.mitavio.xinglinmedia.bean.KePuTitleBean;
import com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subAnswer.KePuAnswerFragment;
import com.mitavio.xinglinmedia.fragment.newfFragment.kepu.subNews.KePuNewsFragment;
import com.mitavio.xinglinmedia.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import qiu.niorgai.StatusBarCompat;

public class KePuFragment extends BaseFragment<KePuPresenter> implements KePuContract.View{

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.frame_view)
    FrameLayout frameView;

    /**
     * Tab entries in display order; index 0 is the local entry added in getTitleSuccess.
     */
    private List<KePuTitleBean.DataBean> mDataTitle = new ArrayList<>();
    /**
     * Built by initFragment and read by initViewPager, which also uses its size as the offscreen
     * limit.
     */
    private List<Fragment> fragments;

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(getActivity());
        setPageStateView(frameView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kepu;
    }

    @Override
    public KePuPresenter initPresenter() {
        return new KePuPresenter();
    }

    @Override
    protected void onClickRetry() {
        if(!NetworkUtil.CheckConnection(mContext)){
            ToastUtil.showToastCenter("请检查网络连接");
        }else{
            presenter.getKePuTitleListener();
        }
    }

    @Override
    public void getTitleSuccess(KePuTitleBean bean) {
        KePuTitleBean.DataBean dataBean = new KePuTitleBean.DataBean();
        // The local entry gets category ID "0", but initFragment picks the answer fragment by
        // position 0, not by this ID.
        dataBean.setM_CategoryID("0");
        dataBean.setM_Name("问答");
        mDataTitle.add(dataBean);
        // If getData() returns null, only the local entry is shown.
        if (bean.getData() != null) {
            mDataTitle.addAll(bean.getData());
        }
        // Both steps read the finished mDataTitle; initFragment ends by attaching the pager
        // adapter.
        initMagicIndicator();
        initFragment();
    }

    @Override
    public void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setFollowTouch(false);
        // The indicator adapter receives the same title list and pager that the pages are built
        // from.
        commonNavigator.setAdapter(new IndicatorKePuAdapter(getActivity(), mDataTitle, mViewPager, Color.parseColor("#ffad00"), Color.parseColor("#666666")));

        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and page-selection events to the indicator so the two
        // stay in step.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void initViewPager() {
        NewsFragmentPagerAdapter newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(newsFragmentPagerAdapter);
        // A limit equal to the page count keeps every created page alive, so switching tabs does
        // not rebuild them. Example: the local tab plus four categories keeps all five fragments.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void initFragment() {
        fragments = new ArrayList<>();
        for(int i=0;i<mDataTitle.size();i++){
            if(i == 0){
                KePuAnswerFragment fragment = new KePuAnswerFragment();
                fragments.add(fragment);
            }else{
                KePuNewsFragment newFragment = new KePuNewsFragment();
                Bundle bundle = new Bundle();
                // Each news page gets its category through the "cid" argument. Example: the title
                // at index 2 yields a news fragment carrying that title's category ID.
                bundle.putString("cid",mDataTitle.get(i).getM_CategoryID());
                newFragment.setArguments(bundle);
                fragments.add(newFragment);
            }
        }
        // This must come after the loop, because the pager adapter and the offscreen limit are
        // built from the completed list.
        initViewPager();
    }
}
