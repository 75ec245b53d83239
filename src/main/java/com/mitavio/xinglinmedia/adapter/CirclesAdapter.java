/*
 * Lists department circles from recommendation data, showing each department's logo, name and
 * doctor count, and passes the tapped circle's bean to a CirclesListener. upData replaces the list
 * and rebinds all rows, and taps made before a listener is set are ignored.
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
import com.mitavio.xinglinmedia.bean.RecDepartmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Department circles: logo, name and number of doctors; a tap passes the circle on.
 */
public class CirclesAdapter extends RecyclerView.Adapter<CirclesAdapter.ViewHolder> {
    private List<RecDepartmentBean.DataBean> mData = new ArrayList<>();
    private Context mContext;
    private CirclesListener listener;

    public CirclesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void upData(List<RecDepartmentBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circles, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RecDepartmentBean.DataBean bean = mData.get(position);
        holder.tvName.setText(bean.getM_DepartmentName());
        // The count is followed by a fixed suffix, so 12 shows as "12名医生".
        holder.tvDoctorNum.setText(bean.getM_DoctorNum() + "名医生");
        // M_Logo is only an image key: it is appended as the img query value of a fixed
        // image-service URL. The empty-news icon covers both loading and failure.
        GlideApp.with(mContext)
                .load("http://api.example/image/?img=" + bean.getM_Logo())
                .placeholder(R.mipmap.icon_empty_news2)
                .error(R.mipmap.icon_empty_news2)
                .into(holder.imgLogo);
        // Taps hand over the whole bean, not just an ID.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_doctor_num)
        TextView tvDoctorNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(CirclesListener listener) {
        this.listener = listener;
    }

    public interface CirclesListener {
        void onItem(RecDepartmentBean.DataBean bean);
    }
}
