/*
 * Lays out a chat as one optional case card followed by the messages it holds, so adapter
 * positions are offset by illCount. getItemViewType picks the card layout, a right-side layout for
 * messages whose M_UID equals the uid read from preferences, or a left-side layout otherwise, and
 * onCreateViewHolder and onBindViewHolder follow that choice. upDataIll and upDateType set the
 * card's bean and consult type. upData appends messages whose dialog id is not already held, and
 * refresh drops every message but keeps the card.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.DoctorChatBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.SubmitQuestionBean;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A consultation's dialog: the case card first (a tap asks for its details), then the messages,
 * the user's own (M_UID equal to the stored m_UID) on the right. The screen polls from the last
 * dialog id, so upData adds the messages not held yet and refresh empties the list.
 */
public class DoctorChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_ILL = 0;
    private static final int TYPE_LEFT = 1;
    private static final int TYPE_RIGHT = 2;
    private List<DoctorChatBean.DataBean> mData = new ArrayList<>();
    /**
     * Null until upDataIll is called; while it is null there is no card row and messages start at
     * position 0.
     */
    private SubmitQuestionBean.DataBean illBean;
    private String askType;
    private Context mContext;
    /**
     * Read once in the constructor and kept for the adapter's lifetime.
     */
    private String uid;
    private DoctorChatListener listener;

    public DoctorChatAdapter(Context mContext) {
        this.mContext = mContext;
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    public void upDataIll(SubmitQuestionBean.DataBean bean) {
        illBean = bean;
        notifyDataSetChanged();
    }

    public void upDateType(String askType) {
        this.askType = askType;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, keeping the order received. A bean whose dialog id is already
     * held is skipped, so polling again from an overlapping id adds no duplicates. Null input only
     * triggers a redraw.
     */
    public void upData(List<DoctorChatBean.DataBean> data) {
        if (data != null) {
            for (DoctorChatBean.DataBean bean : data) {
                if (!contains(bean.getM_DialogID())) {
                    mData.add(bean);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * A linear scan, so each upData costs held × incoming comparisons. A held bean with a null id
     * matches nothing, so beans with a null dialog id are added on every call.
     */
    private boolean contains(String dialogId) {
        for (DoctorChatBean.DataBean bean : mData) {
            if (bean.getM_DialogID() != null && bean.getM_DialogID().equals(dialogId)) {
                return true;
            }
        }
        return false;
    }

    public void refresh() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns 1 when a case card is present, else 0. It is the offset between adapter positions
     * and mData indices.
     */
    private int illCount() {
        return illBean == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < illCount()) {
            return TYPE_ILL;
        }
        // Example: with a card present, position 3 reads mData.get(2). uid.equals returns false
        // for a null M_UID, which puts that message on the left.
        return uid.equals(mData.get(position - illCount()).getM_UID()) ? TYPE_RIGHT : TYPE_LEFT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ILL:
                return new IllHolder(inflater.inflate(R.layout.item_doctor_chat_ill, parent, false));
            case TYPE_RIGHT:
                return new MsgHolder(inflater.inflate(R.layout.item_doctor_chat_right, parent, false));
            default:
                return new MsgHolder(inflater.inflate(R.layout.item_doctor_chat_left, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IllHolder) {
            IllHolder h = (IllHolder) holder;
            h.tvName.setText(illBean.getName());
            h.tvIllness.setText(illBean.getM_Illness());
            // Only an askType of "1" gives the free label. Any other non-null value gives the paid
            // label, and null leaves the text empty.
            h.tvType.setText(askType == null ? "" : ("1".equals(askType) ? "免费咨询" : "付费咨询"));
            h.tvDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.gotoIllDetails();
                    }
                }
            });
            // The return keeps the card row from falling through to the message binding below.
            return;
        }
        DoctorChatBean.DataBean bean = mData.get(position - illCount());
        MsgHolder h = (MsgHolder) holder;
        h.tvBody.setText(bean.getM_Body());
        h.tvTime.setText(bean.getM_CreateTime());
        // A missing UserInfo leaves photo null, which the concatenation below appends as the text
        // null. The head-portrait icon shows while loading and after a failed load.
        String photo = bean.getUserInfo() != null ? bean.getUserInfo().getM_Photo() : null;
        GlideApp.with(mContext)
                .load("http://api.example/image/?img=" + photo)
                .placeholder(R.mipmap.icon_head_portrait)
                .error(R.mipmap.icon_head_portrait)
                .into(h.imgHead);
    }

    @Override
    public int getItemCount() {
        // The count includes the card row, so getItemViewType and onBindViewHolder subtract
        // illCount before indexing mData.
        return illCount() + mData.size();
    }

    class IllHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_illness)
        TextView tvIllness;
        @BindView(R.id.tv_details)
        TextView tvDetails;

        public IllHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MsgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_head)
        RoundedImageView imgHead;
        @BindView(R.id.tv_body)
        TextView tvBody;

        public MsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(DoctorChatListener listener) {
        this.listener = listener;
    }

    public interface DoctorChatListener {
        void gotoIllDetails();
    }
}
