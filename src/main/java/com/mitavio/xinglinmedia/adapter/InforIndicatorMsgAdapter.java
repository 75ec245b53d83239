/*
 * Builds equal-width tab titles for a CommonNavigator. Each string in mTitles becomes a
 * colour-transition title whose width is the screen width divided by widthSize. Tapping a title
 * selects the ViewPager page at the same index. No indicator is supplied, so the selected tab
 * shows only through its orange text colour.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;

import com.example.core.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class InforIndicatorMsgAdapter extends CommonNavigatorAdapter {

    private Context mContext;
    private ViewPager viewPager;
    private String colChoose="#ffae00";
    private String colUnChoose= "#666666";
    private int widthSize;

    public InforIndicatorMsgAdapter(Context mContext, ViewPager viewPager, String[] mTitles, int widthSize) {
        this.mTitles = mTitles;
        this.mContext = mContext;
        this.viewPager = viewPager;
        // A widthSize of 0 becomes 2, which keeps the width division in getTitleView from dividing
        // by zero.
        this.widthSize=widthSize==0?2:widthSize;

    }

    private String[] mTitles;


    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor(colUnChoose));
        simplePagerTitleView.setSelectedColor(Color.parseColor(colChoose));
        simplePagerTitleView.setText(mTitles[index]);
        simplePagerTitleView.setTextSize(16);
        // On a 1080px-wide screen with widthSize 4, each title is 270px wide; integer division
        // drops any remainder.
        simplePagerTitleView.setWidth(ScreenUtils.getScreenWidth()/widthSize);
            simplePagerTitleView.setGravity(Gravity.CENTER);
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            return simplePagerTitleView;
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator object is returned, so selection is shown only by title colour.
        return null;
    }
}
