/*
 * Renders strings as name rows and signals a tap through MailNormalListener without saying which
 * row was tapped. Rows are inflated from the parent's context. getItemCount follows mData, so rows
 * appear only for what that list holds.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of the mall; a tap on a row tells the listener. The screen has no data source for it and
 * hands it no rows.
 */
public class MailNormalAdapter extends RecyclerView.Adapter<MailNormalAdapter.ViewHolder> {
    /**
     * Starts empty; the item count and binding both read it.
     */
    private List<String> mData = new ArrayList<>();
    private MailNormalListener listener;

    public MailNormalAdapter(Context mContext) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(mData.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItem carries no argument, so a listener that needs the tapped row has no way
                // to learn it from this call.
                if (listener != null) {
                    listener.onItem();
                }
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * May be set at any time; each click checks the field when it fires.
     */
    public void setListener(MailNormalListener listener) {
        this.listener = listener;
    }

    public interface MailNormalListener {
        void onItem();
    }
}
