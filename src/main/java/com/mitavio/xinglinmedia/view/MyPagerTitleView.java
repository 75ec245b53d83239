/*
 * A pager title that keeps the base class's selected and normal colors and also switches its text
 * size on selection and deselection when sizes were given.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 导航标题：选中/未选中用不同颜色；给了字号时选中的标题用 selectedSize，其余用 normalSize（sp）。
 */
public class MyPagerTitleView extends SimplePagerTitleView {

    private float selectedSize;
    private float normalSize;

    public MyPagerTitleView(Context context) {
        super(context);
    }

    public MyPagerTitleView(Context context, float selectedSize, float normalSize) {
        super(context);
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // A zero size, as left by the one-argument constructor, keeps the current text size.
        if (selectedSize > 0) {
            // The one-argument setTextSize takes sp units.
            setTextSize(selectedSize);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (normalSize > 0) {
            setTextSize(normalSize);
        }
    }
}
