/*
 * Supplies the tab strip of a MagicIndicator common navigator from a list of label strings, one
 * tab per string, and ties it to a ViewPager. The navigator calls getCount, then getTitleView for
 * each index, and getIndicator once. Tapping a title moves the pager to that index, so the list
 * and the pager's pages must share the same order and count.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.CommonPagerIndicator;
import com.mitavio.xinglinmedia.view.MyPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DoctorIndicatorAdapter extends CommonNavigatorAdapter {

    private List<String> userList;
    private Context mContext;
    private ViewPager viewPager;

    public DoctorIndicatorAdapter(
            Context context, List<String> mDatas, ViewPager viewPager) {
        userList = mDatas;
        mContext = context;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        MyPagerTitleView colorTransitionPagerTitleView = new MyPagerTitleView(context, 18, 16);
        colorTransitionPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.color_ff6000));
        colorTransitionPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.color_ff6000));
        colorTransitionPagerTitleView.setText(userList.get(index));
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(index);
            }
        });
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The indicator draws the icon_top_export drawable instead of a plain line.
        CommonPagerIndicator linePagerIndicator = new CommonPagerIndicator(context, 16);
        linePagerIndicator.setIndicatorDrawable(mContext.getResources().getDrawable(R.mipmap.icon_top_export));
        linePagerIndicator.setMode(1);
        return linePagerIndicator;
    }
}
