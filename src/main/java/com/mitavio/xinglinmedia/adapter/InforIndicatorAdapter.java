/*
 * Supplies MagicIndicator's CommonNavigator with one colour-transition title per string in
 * mTitles, and the strip drawn under the selected title. Tapping a title moves the ViewPager to
 * the same index, so titles and pages must be in the same order. The constructor chosen fixes the
 * look. The isAppointment one swaps in black and grey text with a 2dp line indicator. The boolean
 * one can make each title half the screen wide. The three-argument one keeps orange and grey text,
 * padded titles and a drawable indicator.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.example.core.utils.ScreenUtils;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.CommonPagerIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class InforIndicatorAdapter extends CommonNavigatorAdapter {
    private Context mContext;
    private ViewPager viewPager;
    /**
     * Hex colour strings, parsed with Color.parseColor for every title, for the selected and
     * unselected text colours. Only the isAppointment constructor changes them.
     */
    private String colChoosed = "#ff6000";
    private String colUnChoosed = "#a1a0a0";
    /**
     * Set only by the boolean constructor and false in the others, where fixed padding is used
     * instead of a fixed width.
     */
    private boolean mWidthMatch;
    /**
     * The other constructors leave this null. TextUtils.isEmpty treats null and "" alike, so both
     * keep the default colours and the drawable indicator.
     */
    private String isAppointment;

    public InforIndicatorAdapter(Context mContext, ViewPager viewPager, String[] mTitles) {
        this.mTitles = mTitles;
        this.mContext = mContext;
        this.viewPager = viewPager;
    }

    /**
     * A non-empty isAppointment switches to the dark colour scheme and a line indicator.
     */
    public InforIndicatorAdapter(Context mContext, ViewPager viewPager, String[] mTitles, String isAppointment) {
        this.mTitles = mTitles;
        this.mContext = mContext;
        this.viewPager = viewPager;
        this.isAppointment = isAppointment;
        if (!TextUtils.isEmpty(isAppointment)) {
            colChoosed = "#000000";
            colUnChoosed = "#666666";
        }
    }


    public InforIndicatorAdapter(Context mContext, ViewPager viewPager, String[] mTitles, boolean
            mWidthMatch) {
        this.mTitles = mTitles;
        this.mContext = mContext;
        this.viewPager = viewPager;
        this.mWidthMatch = mWidthMatch;


    }

    /**
     * Kept as passed; its length is the tab count, and getTitleView indexes it directly.
     */
    private String[] mTitles;


    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor(colUnChoosed));
        simplePagerTitleView.setSelectedColor(Color.parseColor(colChoosed));
        simplePagerTitleView.setText(mTitles[index]);
        simplePagerTitleView.setTextSize(17);
        // On a 1080px-wide screen each title is 540px, so two titles span the width. Otherwise
        // 100px of padding on each side sizes the title to its text.
        if (mWidthMatch) {
            simplePagerTitleView.setWidth(ScreenUtils.getScreenWidth() / 2);
        } else {
            simplePagerTitleView.setPadding(100, 0, 100, 0);
        }
        simplePagerTitleView.setGravity(Gravity.CENTER);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per title, so each tap selects the page at that title's own
                // position.
                viewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Tests the same condition as the constructor, so the line colour matches the black
        // selected text.
        if (!TextUtils.isEmpty(isAppointment)) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(1);

            indicator.setColors(Color.parseColor(colChoosed));
            indicator.setLineHeight(UIUtil.dip2px(context, 2));
            return indicator;
        } else {
            CommonPagerIndicator indicator = new CommonPagerIndicator(context);
            // Loads the drawable through the context given to the constructor rather than the
            // context argument of this method.
            indicator.setIndicatorDrawable(mContext.getResources().getDrawable(R.drawable.quanzi_xuanze_huadong));
            indicator.setMode(1);
            return indicator;
        }
    }
}
