/*
 * Lists the answers to a question and manages a single adopt action. Each bind shows the name,
 * body and time, then picks the adopt label from three things: the row's own M_Adopt, whether any
 * answer in the list is already adopted, and whether the uid given at construction matches the
 * question's M_UID. A tap on the adopt label reports the row position and answer id to the
 * listener. upDataState marks a position as adopted and redraws every row, so the other rows then
 * lose their adopt label.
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

/**
 * Answers to one question. The asker (uid equal to the question's M_UID) can adopt one answer
 * while none is adopted; an adopted answer ("1") shows "已采纳".
 */
public class AnswerDetailsAdapter extends RecyclerView.Adapter<AnswerDetailsAdapter.ViewHolder> {
    private List<AnswersBean.DataBean> mData = new ArrayList<>();
    /**
     * This is compared with the question's M_UID during binding, so it must be non-null whenever a
     * non-adopted row reaches that check.
     */
    private String uid;
    private AnswerDetailsListener answerDetailsListener;

    public AnswerDetailsAdapter(String uid) {
        this.uid = uid;
    }

    public void upData(List<AnswersBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks the answer at pos as adopted.
     */
    public void upDataState(int pos) {
        // pos must be a valid index into the current list, or get throws
        // IndexOutOfBoundsException. A full refresh is used, rather than a single-item one,
        // because hasAdopted changes the label on every other row too.
        mData.get(pos).setM_Adopt("1");
        notifyDataSetChanged();
    }

    /**
     * Scans the whole list on each call, and it runs once for every bound row that is not itself
     * adopted.
     */
    private boolean hasAdopted() {
        for (AnswersBean.DataBean bean : mData) {
            if ("1".equals(bean.getM_Adopt())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AnswersBean.DataBean bean = mData.get(position);
        holder.tvName.setText(bean.getM_Name());
        holder.tvBody.setText(bean.getM_Body());
        holder.tvTime.setText(bean.getM_CreateTime());
        // Cleared first, because a recycled holder may still carry the click handler from an
        // adoptable row it showed before.
        holder.tvAdopt.setOnClickListener(null);
        if ("1".equals(bean.getM_Adopt())) {
            holder.tvAdopt.setVisibility(View.VISIBLE);
            holder.tvAdopt.setText("已采纳");
        } else if (!hasAdopted() && bean.getQuestionInfo() != null && uid.equals(bean.getQuestionInfo().getM_UID())) {
            holder.tvAdopt.setVisibility(View.VISIBLE);
            holder.tvAdopt.setText("采纳");
            holder.tvAdopt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (answerDetailsListener != null) {
                        answerDetailsListener.onItem(position, bean.getM_AnswerID());
                    }
                }
            });
        } else {
            holder.tvAdopt.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_adopt)
        TextView tvAdopt;
        @BindView(R.id.tv_body)
        TextView tvBody;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setAnswerDetailsListener(AnswerDetailsListener answerDetailsListener) {
        this.answerDetailsListener = answerDetailsListener;
    }

    public interface AnswerDetailsListener {
        void onItem(int pos, String answerId);
    }
}
