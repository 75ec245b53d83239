/*
 * A CommonAdapter over strings. The library inflates the given layout for each item and calls
 * convert to fill it.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * The notes shown before booking, one text row each.
 */
public class PopReservationAdapter extends CommonAdapter<String> {

    public PopReservationAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        // The layout passed to the constructor must contain tv_content.
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(s);
    }
}
