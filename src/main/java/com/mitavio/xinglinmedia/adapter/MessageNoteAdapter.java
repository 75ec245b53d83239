/*
 * Shows message notices in a RecyclerView and sends each row tap to one of three listener
 * callbacks. The screen fills the list through upData, which replaces the contents and redraws
 * every row. Each bind reads the bean at its position, works out the read state, and sets a click
 * handler that picks the callback from the message type when the row is tapped.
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
import com.mitavio.xinglinmedia.bean.MessageNoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices: title, time, body and an unread mark (M_IsRead 0). M_MessageType picks the callback:
 * "2" an appointment notice, "3" a notice about a question (with its question info), any other
 * a system notice. It holds the screen's beans, so a read mark the screen sets shows after
 * notifyDataSetChanged.
 */
public class MessageNoteAdapter extends RecyclerView.Adapter<MessageNoteAdapter.ViewHolder> {
    /**
     * The adapter's own list, cleared and refilled by upData, so later changes to the caller's
     * list have no effect until upData runs again.
     */
    private List<MessageNoteBean.MsgBean> mData = new ArrayList<>();
    private MessageNoteListener listener;

    public MessageNoteAdapter(Context mContext) {
    }

    /**
     * Null or empty input leaves the list empty instead of failing, and every call redraws the
     * whole list.
     */
    public void upData(List<MessageNoteBean.MsgBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_note, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MessageNoteBean.MsgBean bean = mData.get(position);
        // Only 1 counts as read, so any other value shows the unread dot. The value is captured at
        // bind time, so the click reports the state the row was drawn with.
        final boolean isRead = bean.getM_IsRead() == 1;
        holder.tvTitle.setText(bean.getM_Title());
        holder.tvTime.setText(bean.getM_CreateTime());
        holder.tvBody.setText(bean.getM_Body());
        // INVISIBLE rather than GONE keeps the dot's space in the layout whether it shows or not.
        holder.vUnread.setVisibility(isRead ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (listener == null) {
                    return;
                }
                // The type is compared as a string. A type "3" notice with no question info falls
                // through to onItemSystem, as does any unknown type.
                if ("2".equals(bean.getM_MessageType())) {
                    listener.onItemAppointment(bean.getM_MessageID(), isRead, position);
                } else if ("3".equals(bean.getM_MessageType()) && bean.getM_QuestionInfo() != null) {
                    listener.onItemQuestion(bean.getM_MessageID(), isRead, bean.getM_QuestionInfo(), position);
                } else {
                    listener.onItemSystem(bean.getM_MessageID(), isRead);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_unread)
        View vUnread;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_body)
        TextView tvBody;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(MessageNoteListener listener) {
        this.listener = listener;
    }

    public interface MessageNoteListener {
        void onItemSystem(String msgId, boolean isRead);

        void onItemAppointment(String msgId, boolean isRead, int pos);

        void onItemQuestion(String msgId, boolean isRead, MessageNoteBean.MsgBean.MQuestionInfoBean bean, int pos);
    }
}
