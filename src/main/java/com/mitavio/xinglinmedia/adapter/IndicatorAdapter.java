/*
 * Feeds a MagicIndicator common navigator with one tab title per department in the given list,
 * plus an indicator drawn from a drawable under the selected tab. Tapping a title moves the shared
 * ViewPager to that index. The list is kept by reference, not copied, so getCount reads its
 * current size on every call.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;
import com.mitavio.xinglinmedia.view.CommonPagerIndicator;
import com.mitavio.xinglinmedia.view.MyPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class IndicatorAdapter extends CommonNavigatorAdapter {

    private List<DepartmentListBean> userList;
    private ViewPager viewPager;
    private MyPagerTitleView colorTransitionPagerTitleView;
    private Context mContext;

    public IndicatorAdapter(Context mContext,List<DepartmentListBean> mDatas, ViewPager viewPager) {
        this.userList = mDatas;
        this.mContext=mContext;
        this.viewPager = viewPager;

    }


    @Override
    public int getCount() {
        return userList.size();
    }


    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Each call builds a new title view, and the field keeps only the most recent one. The
        // normal and selected colors come from resources through the stored context, and the text
        // is the department name at index.
        colorTransitionPagerTitleView = new MyPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.color_555555));
        colorTransitionPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.color_ff6000));
        colorTransitionPagerTitleView.setText(userList.get(index).getM_DepartmentName());
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The indicator paints the given drawable resource rather than a plain colored line.
        CommonPagerIndicator linePagerIndicator = new CommonPagerIndicator(context);
        linePagerIndicator.setIndicatorDrawable(mContext.getResources().getDrawable(R.drawable.quanzi_xuanze_huadong));

        linePagerIndicator.setMode(1);
        return linePagerIndicator;
    }
}
