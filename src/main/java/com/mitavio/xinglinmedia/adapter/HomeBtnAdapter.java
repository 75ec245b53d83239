/*
 * Draws a fixed set of home buttons from the NAMES table, so the row count is that table's length
 * and no data is loaded. A tap reports only the position, and the listener decides what each
 * position opens.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;

/**
 * The fixed entry buttons of the home page; a tap passes the button's position on, which the
 * screen maps to its target (0 doctors, 1 hospitals, 3 famous doctors, 4 online consulting).
 */
public class HomeBtnAdapter extends RecyclerView.Adapter<HomeBtnAdapter.ViewHolder> {
    /**
     * Eight names. Their order matters, because a tap reports the position, not the name.
     */
    private static final String[] NAMES = {"找医生", "找医院", "预约挂号", "名中医", "在线问诊", "家庭医生", "健康商城", "更多"};
    private HomeBtnListener homeBtnListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_btn, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is always below NAMES.length, because getItemCount returns that length.
        holder.tvName.setText(NAMES[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeBtnListener != null) {
                    // If no listener is set, the tap does nothing.
                    homeBtnListener.onItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setHomeBtnListener(HomeBtnListener homeBtnListener) {
        this.homeBtnListener = homeBtnListener;
    }

    public interface HomeBtnListener {
        void onItem(int pos);
    }
}
