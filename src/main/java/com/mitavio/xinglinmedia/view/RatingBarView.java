/*
 * A horizontal row of five star ImageViews built in the constructor. While clicks are enabled,
 * tapping a star calls setBindObject with that star's 1-based number; setBindObject paints every
 * star whose index is below that number yellow and the rest gray.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mitavio.xinglinmedia.R;

/**
 * 五颗星的评分条：点第 n 颗星即评 n 星（可关闭点击只作显示），setBindObject 绑定要显示的星数。
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private boolean mClickable = true;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // 1-based, so tapping the first star rates one star.
            final int star = i + 1;
            ImageView imageView = new ImageView(context);
            imageView.setPadding(0, 0, (int) (4 * getResources().getDisplayMetrics().density), 0);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        setBindObject(star);
                    }
                }
            });
            addView(imageView);
        }
        // Starts with all stars gray.
        setBindObject(0);
    }

    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setBindObject(int starNum) {
        // Values of five or more fill every star; zero or negative values leave them all gray.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < starNum ? R.mipmap.icon_star_yellow : R.mipmap.icon_star_gray);
        }
    }
}
