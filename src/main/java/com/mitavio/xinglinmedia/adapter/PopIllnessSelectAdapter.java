/*
 * Renders a list of illness names with the row at selectPos on a yellow background and every other
 * row on white. Tapping a row stores its index and reports its name and index to the listener if
 * one is set.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PopIllnessSelectAdapter extends CommonAdapter<String> {
    private int selectPos;
    private OnIllnessSelectListener onIllnessSelectListener;

    public PopIllnessSelectAdapter(Context context, int layoutId, List<String> datas, int pos) {
        super(context, layoutId, datas);
        // pos chooses the row highlighted at first; an index outside the list highlights no row.
        this.selectPos = pos;
    }


    @Override
    protected void convert(ViewHolder holder, final String s, final int position) {
        TextView tvIll = holder.getView(R.id.tv_ill);
        tvIll.setText(s);
        tvIll.setBackgroundColor(selectPos == position ? Color.parseColor("#ffc13e") : Color.WHITE);
        tvIll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored index changes here; backgrounds follow it when rows are bound
                // again.
                selectPos = position;
                if (onIllnessSelectListener != null) {
                    onIllnessSelectListener.onItem(s, position);
                }
            }
        });

    }

    public interface OnIllnessSelectListener {
        void onItem(String item,int pos);
    }

    public void setOnIllnessSelectListener(OnIllnessSelectListener onIllnessSelectListener) {
        this.onIllnessSelectListener = onIllnessSelectListener;
    }
}
