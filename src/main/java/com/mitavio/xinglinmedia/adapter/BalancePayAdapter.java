/*
 * Shows preset balance amounts as selectable tiles and reports taps to a listener. The highlighted
 * tile is tracked by position.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BalancePayAdapter extends CommonAdapter<String> {
    /**
     * -1 means no tile is highlighted.
     */
    private int pos = -1;

    public BalancePayAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Every row is redrawn so the old and new tiles both update.
     */
    public void setSelectedPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final ViewHolder holder, String item, final int position) {
        LinearLayout linAll = holder.getConvertView().findViewById(R.id.lin_all);
        TextView tvTop = holder.getConvertView().findViewById(R.id.tv_top);
        TextView tvBottom = holder.getConvertView().findViewById(R.id.tv_bottom);
        // The same string is shown twice, once in each line, with a different fixed suffix on each
        // line.
        tvTop.setText(mDatas.get(position) + "元");
        tvBottom.setText(mDatas.get(position) + "医用券");
       // Rows other than pos get the selected state. Only the pos row gets white text, and the
       // other rows use orange tones. For example, with pos 2, row 2 has white text and rows 0, 1
       // and 3 have orange text.
       linAll.setSelected(pos != position);
        tvTop.setTextColor(pos == position ? Color.parseColor("#ffffff") : Color.parseColor("#ff6000"));
        tvBottom.setTextColor(pos == position ? Color.parseColor("#ffffff") : Color.parseColor("#ff9b5e"));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balancePayListener != null) {
                    balancePayListener.onItem(position, mDatas.get(position));
                }
            }
        });
    }


    private BalancePayListener balancePayListener;

    public void setBalancePayListener(BalancePayListener balancePayListener) {
        this.balancePayListener = balancePayListener;
    }

    public interface BalancePayListener {
        void onItem(int position, String value);
    }
}
