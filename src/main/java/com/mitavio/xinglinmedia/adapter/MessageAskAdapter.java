/*
 * Binds consultation beans to message rows and reports two gestures through MessageAskListener: a
 * tap with the position and the bean, and a long press with the position and the consultation id.
 * upData replaces the list and upDataDelete removes one entry; both call notifyDataSetChanged, so
 * every visible row is rebound and the positions captured by the handlers stay in step with mData.
 * The position a listener receives can therefore be passed straight back to upDataDelete.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.MessageAskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Consultations in the message centre: patient, time, illness and the last message. A tap
 * passes the position and consultation on, a long press the position and consultation id.
 */
public class MessageAskAdapter extends RecyclerView.Adapter<MessageAskAdapter.ViewHolder> {
    private List<MessageAskBean.DataBean> mData = new ArrayList<>();
    /**
     * Checked at each gesture, so with no listener taps and long presses do nothing.
     */
    private MessageAskListener messageAskListener;

    public MessageAskAdapter(Context mContext) {
    }

    public void upData(List<MessageAskBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * pos must lie within 0 to size minus 1, or ArrayList.remove throws IndexOutOfBoundsException;
     * with 3 rows, removing 1 moves the old row 2 to index 1, and the full refresh rebinds it with
     * position 1.
     */
    public void upDataDelete(int pos) {
        mData.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_ask, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MessageAskBean.DataBean bean = mData.get(position);
        holder.tvName.setText(bean.getM_Name());
        holder.tvTime.setText(bean.getM_CreateTime());
        holder.tvIllness.setText(bean.getM_Illness());
        // A null last dialog shows empty text rather than throwing.
        holder.tvLast.setText(bean.getLastDialog() != null ? bean.getLastDialog().getM_Body() : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageAskListener != null) {
                    messageAskListener.onItem(position, bean);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (messageAskListener != null) {
                    messageAskListener.onLongClick(position, bean.getM_ConsultID());
                }
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_illness)
        TextView tvIllness;
        @BindView(R.id.tv_last)
        TextView tvLast;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setMessageAskListener(MessageAskListener messageAskListener) {
        this.messageAskListener = messageAskListener;
    }

    public interface MessageAskListener {
        void onItem(int pos, MessageAskBean.DataBean bean);

        void onLongClick(int pos, String consultID);
    }
}
