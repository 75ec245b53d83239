/*
 * Binds service beans to rows with a title and a cover image and passes the whole bean to
 * MailServiceListener on a tap. upData replaces the held list and redraws. A bean can hold several
 * cover values; only the first is loaded, through GlideApp with the stored Context and a fixed
 * image prefix.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Services in the mall: cover and title; a tap passes the service on.
 */
public class MailServiceAdapter extends RecyclerView.Adapter<MailServiceAdapter.ViewHolder> {
    private List<ServiceAndProductBean.DataBean> mData = new ArrayList<>();
    /**
     * Stored for the Glide requests made in onBindViewHolder.
     */
    private Context mContext;
    private MailServiceListener listener;

    public MailServiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void upData(List<ServiceAndProductBean.DataBean> data) {
        mData.clear();
        // Null or empty data clears the rows instead of throwing.
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ServiceAndProductBean.DataBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getM_Title());
        // The null and empty checks run before get(0) so that call cannot throw; with covers [a,
        // b] only a is loaded.
        String cover = bean.getM_Cover() != null && !bean.getM_Cover().isEmpty() ? bean.getM_Cover().get(0) : "";
        // The same drawable stands in while loading and on failure.
        GlideApp.with(mContext)
                .load("http://images.example/image/?img=" + cover)
                .placeholder(R.mipmap.icon_empty_news2)
                .error(R.mipmap.icon_empty_news2)
                .into(holder.imgCover);
        // The handler is set on every bind so a reused holder reports its current bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onServiceItem(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(MailServiceListener listener) {
        this.listener = listener;
    }

    public interface MailServiceListener {
        void onServiceItem(ServiceAndProductBean.DataBean bean);
    }
}
