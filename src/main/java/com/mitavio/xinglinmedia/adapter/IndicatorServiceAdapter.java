/*
 * Drives a tab strip whose titles come from a fixed string array. Each tab is a quarter of the
 * screen wide, so four fit across. Titles change between the unselected and selected hex colors as
 * the pager moves, and the selected color also paints the line under the active tab. Tapping a
 * title selects the matching ViewPager page.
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IndicatorServiceAdapter extends CommonNavigatorAdapter {


    private ViewPager viewPager;
    private Context mContext;
    private String[] mTitles;
    /**
     * Both colors are parsed with Color.parseColor on every call. They must stay in #RRGGBB or
     * #AARRGGBB form, or parsing throws IllegalArgumentException.
     */
    private String colChoose = "#ffae00";
    private String colUnChoose = "#666666";

    public IndicatorServiceAdapter(Context mContext, ViewPager viewPager,String[] mTitles) {
        this.mContext = mContext;
        this.viewPager = viewPager;
        this.mTitles=mTitles;
    }


    @Override
    public int getCount() {
        // The tab count is exactly the array length, so the titles must match the pager's pages
        // one to one.
        return mTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor(colUnChoose));
        simplePagerTitleView.setSelectedColor(Color.parseColor(colChoose));
        simplePagerTitleView.setText(mTitles[index]);
        simplePagerTitleView.setTextSize(16);
        // The width is the screen width divided by four using integer division; for example, a
        // screen width of 1080 gives 270 per tab. With more than four titles, the tabs together
        // are wider than the screen.
        simplePagerTitleView.setWidth(ScreenUtils.getScreenWidth()/4);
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
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setLineHeight(1);
        linePagerIndicator.setMode(1);
        linePagerIndicator.setColors(Color.parseColor(colChoose));
        return linePagerIndicator;
    }
}
