/*
 * Binds question beans to rows and forwards taps with both the bean and its adapter position to
 * KePuAnswerListener. upData replaces the whole list and calls notifyDataSetChanged, which rebinds
 * the visible rows, so each handler's captured position matches the refreshed list. Text comes
 * straight from the bean getters; only the reward and the answer count are formatted.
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
import com.mitavio.xinglinmedia.bean.QuestionsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Public questions: title, reward ("0" shows none), body, time and number of answers; a tap
 * passes the question and its position on.
 */
public class KePuAnswerAdapter extends RecyclerView.Adapter<KePuAnswerAdapter.ViewHolder> {
    private List<QuestionsListBean.DataBean> mData = new ArrayList<>();
    private KePuAnswerListener kePuAnswerListener;

    public void upData(List<QuestionsListBean.DataBean> data) {
        mData.clear();
        // Null or empty data clears the rows instead of throwing.
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kepu_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final QuestionsListBean.DataBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getM_Title());
        // Only the exact string "0" blanks the reward; any other value gets the coin suffix, so
        // "5" shows as "5金币".
        holder.tvCash.setText("0".equals(bean.getM_Cash()) ? "" : bean.getM_Cash() + "金币");
        holder.tvBody.setText(bean.getM_Body());
        holder.tvTime.setText(bean.getM_CreateTime());
        // The answer count is joined with a fixed suffix, so a count of 3 shows as "3个回答".
        holder.tvAnswerNum.setText(bean.getAnswerNumber() + "个回答");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kePuAnswerListener != null) {
                    // The position is the one from the last bind; a full refresh after each data
                    // change keeps it in step with mData.
                    kePuAnswerListener.onItem(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_cash)
        TextView tvCash;
        @BindView(R.id.tv_body)
        TextView tvBody;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_answer_num)
        TextView tvAnswerNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setKePuAnswerListener(KePuAnswerListener kePuAnswerListener) {
        this.kePuAnswerListener = kePuAnswerListener;
    }

    public interface KePuAnswerListener {
        void onItem(QuestionsListBean.DataBean bean, int pos);
    }
}
