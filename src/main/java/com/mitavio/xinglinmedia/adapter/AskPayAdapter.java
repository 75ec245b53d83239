/*
 * Shows consultation questions as numbered titles over radio groups that are rebuilt at every
 * bind, and writes the user's pick straight into each question bean. Because the answers live in
 * the beans, getDataStr can serialize the whole list, answers included, once the user is done.
 * isDel and canSelect come from the constructors, and isDel can be switched later with upDataDel,
 * which rebinds every row. Delete taps go to the AskPayListener with the row position and the
 * question ID.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ConsultQuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Consultation questions, each with its "|"-separated options as radio buttons. A picked option
 * is kept as the question's M_Answer; getDataStr hands all questions with their answers on as
 * JSON. With isDel each row offers deleting the question, and without canSelect the options
 * only show the stored answer.
 */
public class AskPayAdapter extends RecyclerView.Adapter<AskPayAdapter.ViewHolder> {
    private List<ConsultQuestionBean.DataBean> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Shows each row's delete button; switched at runtime through upDataDel.
     */
    private boolean isDel;
    /**
     * When false every option button is disabled, but the one matching M_Answer is still checked.
     */
    private boolean canSelect;
    private AskPayListener listener;

    public AskPayAdapter(Context mContext) {
        this(mContext, false, true);
    }

    public AskPayAdapter(Context mContext, boolean isDel) {
        this(mContext, isDel, true);
    }

    public AskPayAdapter(Context mContext, boolean isDel, boolean canSelect) {
        this.mContext = mContext;
        this.isDel = isDel;
        this.canSelect = canSelect;
    }

    public void upData(List<ConsultQuestionBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void upDataDel(boolean isDel) {
        this.isDel = isDel;
        notifyDataSetChanged();
    }

    /**
     * fastjson writes the current beans, so an option picked on screen appears as that question's
     * M_Answer in the output.
     */
    public String getDataStr() {
        return JSON.toJSONString(mData);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ask_pay, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ConsultQuestionBean.DataBean bean = mData.get(position);
        // Numbers rows from 1: position 0 with body "X" shows "1、X".
        holder.tvTitle.setText(position + 1 + "、" + bean.getM_Body());
        holder.tvDel.setVisibility(isDel ? View.VISIBLE : View.GONE);
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelItem(position, bean.getM_QuestionID());
                }
            }
        });

        // Holders are reused, so the previous question's buttons must go before this one's are
        // added; a question whose options are null ends with an empty group.
        holder.rgOptions.removeAllViews();
        if (bean.getM_Options() == null) {
            return;
        }
        // split takes a regular expression, so the bar is escaped; "A|B|C" gives three buttons,
        // and trailing empty pieces are dropped.
        for (final String option : bean.getM_Options().split("\\|")) {
            RadioButton rb = new RadioButton(mContext);
            rb.setText(option);
            rb.setTextSize(14);
            rb.setEnabled(canSelect);
            // The button joins the group before it is checked, so the group's rule of one checked
            // button applies to it.
            holder.rgOptions.addView(rb);
            rb.setChecked(option.equals(bean.getM_Answer()));
            // The listener is attached after setChecked, so restoring the stored answer at bind
            // time does not pass through it. Afterwards only a newly checked option is written
            // back, and the unchecking of the old one is ignored.
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        bean.setM_Answer(option);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.rg_options)
        RadioGroup rgOptions;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(AskPayListener listener) {
        this.listener = listener;
    }

    public interface AskPayListener {
        void onDelItem(int pos, String rowID);
    }
}
