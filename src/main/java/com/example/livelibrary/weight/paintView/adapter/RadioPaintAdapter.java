/*
 * Shows a row of RoundView colour swatches with one selected at a time, starting with position 0.
 * Each bind paints the swatch and marks it selected or not. When the selected row is bound, the
 * listener gets that row's position and colour with isCustom set to false. A tap moves the
 * selection and rebinds every row.
 */
package com.example.livelibrary.weight.paintView.adapter;

import android.content.Context;
import android.view.View;

import com.example.livelibrary.R;
import com.example.livelibrary.weight.paintView.base.RoundView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RadioPaintAdapter extends CommonAdapter<Integer> {

    private OnPaintSelectListener listener;
    /**
     * Starts at 0, so the first colour shows as selected until the user taps another one.
     */
    private int selectPosition = 0;
    private RoundView round;

    public RadioPaintAdapter(Context context, int layoutId, List<Integer> datas) {
        super(context, layoutId, datas);
    }

    public void setListener(OnPaintSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the selection back to the first colour. The rebind then reports that colour to the
     * listener.
     */
    public void resetRound() {
        selectPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, Integer integer, final int position) {
        // This field is overwritten on every bind, so it only holds the view bound most recently.
        round = holder.getView(R.id.round);

        round.setColor(integer);
        if (position == selectPosition) {
            round.setSelect();
            // Runs whenever the selected row is bound, including after each notifyDataSetChanged,
            // so the same choice can be reported several times.
            if (listener != null) {
                listener.onPaintSelectListener(selectPosition, integer,false);
            }
        } else round.setNoSelect();

        round.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition = position;

                // Rebinds all rows, so the old swatch loses its mark and the new one gets it,
                // which also reports the new colour.
                notifyDataSetChanged();

            }
        });
    }

    public interface OnPaintSelectListener {
        void onPaintSelectListener(int position, Integer color, boolean isCustom);
    }
}
