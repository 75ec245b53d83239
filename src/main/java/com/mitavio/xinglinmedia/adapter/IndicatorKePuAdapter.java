/*
 * Builds a tab strip for a list of titled categories, with one title view per entry named by its
 * M_Name and a thin line indicator. The caller passes the selected and unselected colors as
 * resolved color ints, so each screen can tint the same adapter differently. Clicking a title
 * switches the supplied ViewPager to that index.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mitavio.xinglinmedia.bean.KePuTitleBean;
import com.mitavio.xinglinmedia.view.MyPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class IndicatorKePuAdapter extends CommonNavigatorAdapter {

    private List<KePuTitleBean.DataBean> userList;
    private ViewPager viewPager;
    private MyPagerTitleView colorTransitionPagerTitleView;
    private Context mContext;
    private int chooseColor;
    private int unChooseColor;

    /**
     * chooseColor and unChooseColor are color ints, not resource ids, and the indicator line
     * reuses chooseColor. The list is kept by reference, so getCount follows its current size.
     */
    public IndicatorKePuAdapter(Context mContext, List<KePuTitleBean.DataBean> mDatas, ViewPager viewPager, int chooseColor, int unChooseColor) {
        this.userList = mDatas;
        this.mContext = mContext;
        this.viewPager = viewPager;
        this.chooseColor = chooseColor;
        this.unChooseColor = unChooseColor;
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // Each call returns a new title view, and the field remembers only the last one built. The
        // text size is fixed at 12 for every tab.
        colorTransitionPagerTitleView = new MyPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(unChooseColor);
        colorTransitionPagerTitleView.setSelectedColor(chooseColor);
        colorTransitionPagerTitleView.setText(userList.get(index).getM_Name());
        colorTransitionPagerTitleView.setTextSize(12);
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
        // The line is one unit high and takes the selected color, so it matches the active title.
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setLineHeight( 1);
        linePagerIndicator.setMode(1);

        linePagerIndicator.setColors(chooseColor);
        return linePagerIndicator;
    }
}
