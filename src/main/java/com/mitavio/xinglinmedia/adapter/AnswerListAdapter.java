/*
 * Shows a list of answers in a RecyclerView and reports row taps to an optional listener. upData
 * replaces the whole list and redraws it. Each row shows the answer body, the title of the related
 * question and the creation time.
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
import com.mitavio.xinglinmedia.bean.AnswersBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerListAdapter extends RecyclerView.Adapter<AnswerListAdapter.ViewHolder> {
    /**
     * The adapter owns this list. Outside lists are copied into it and never kept directly.
     */
    private List<AnswersBean.DataBean> mData = new ArrayList<>();

    public void upData(List<AnswersBean.DataBean> data) {
        mData.clear();
        // A null or empty argument leaves the list empty, which clears every row on screen.
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public AnswerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnswersBean.DataBean bean = mData.get(position);
        holder.tvTitles.setText(bean.getM_Body());
        // Each answer needs a non-null question info object, because its title fills the details
        // line.
        holder.tvDetails.setText(bean.getQuestionInfo().getM_Title());
        holder.tvDateTime.setText(bean.getM_CreateTime());
        // A new click listener is set on every bind so the row reports the bean at its current
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the row is clicked, so it can be set or changed after
                // rows are bound.
                if (answerListListener != null) {
                    answerListListener.onItem(bean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_titles)
        TextView tvTitles;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private AnswerListListener answerListListener;

    public void setAnswerListListener(AnswerListListener answerListListener) {
        this.answerListListener = answerListListener;
    }

    public interface AnswerListListener {
        void onItem(AnswersBean.DataBean bean);
    }
}
