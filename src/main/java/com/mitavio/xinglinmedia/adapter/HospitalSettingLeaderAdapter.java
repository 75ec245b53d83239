/*
 * Backs an editable RecyclerView list of leader entries, each with a photo, a name and a brief.
 * The adapter owns a private list: callers fill it through upData, append blank rows through
 * upDataOne and read it back through getData. Text typed into a row is written straight into the
 * matching bean by text watchers, so getData returns the edited values. Taps on a photo are passed
 * by position to the registered listener, and upDataImage stores a new photo path for a position
 * and redraws the list.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.MineHospitalBean;

import java.util.ArrayList;
import java.util.List;

public class HospitalSettingLeaderAdapter extends RecyclerView.Adapter<HospitalSettingLeaderAdapter.ViewHolder> {
    private Context mContext;
    private List<MineHospitalBean.DataBean.MLeaderListBean> mData =new ArrayList<>();
    private HospitalSettingLeaderListener listener;
    /**
     * Replaces the whole list. A null or empty argument leaves it empty. The elements are copied
     * into the adapter's own list, but the beans themselves are shared with the caller.
     */
    public void upData(List<MineHospitalBean.DataBean.MLeaderListBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }

        notifyDataSetChanged();
    }

    /**
     * Appends a new bean made by the no-argument constructor as an extra row at the end, then
     * redraws every row.
     */
    public void upDataOne() {
        MineHospitalBean.DataBean.MLeaderListBean bean =new MineHospitalBean.DataBean.MLeaderListBean();
        mData.add(bean);

        notifyDataSetChanged();
    }

    /**
     * Sets the photo path on the bean at pos and redraws every row. pos must lie in 0..size-1, or
     * get throws IndexOutOfBoundsException.
     */
    public void upDataImage(int pos,String imgUrl) {
        MineHospitalBean.DataBean.MLeaderListBean bean =mData.get(pos);
        bean.setM_Photo(imgUrl);
        mData.remove(pos);
        mData.add(pos,bean);
        notifyDataSetChanged();
    }

    public List<MineHospitalBean.DataBean.MLeaderListBean> getData(){
        return mData;
    }

    public HospitalSettingLeaderAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_hosp_setting_leader, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Detach watchers from a previous binding so they don't write into another item
        if (holder.nameWatcher != null) {
            holder.editLeaderName.removeTextChangedListener(holder.nameWatcher);
        }
        if (holder.infoWatcher != null) {
            holder.editLeaderInfo.removeTextChangedListener(holder.infoWatcher);
        }

        // Both setText calls run while no watcher is attached, so filling the fields from the bean
        // does not write back into it.
        MineHospitalBean.DataBean.MLeaderListBean bean = mData.get(position);
        holder.editLeaderName.setText(bean.getM_Name());
        holder.editLeaderInfo.setText(bean.getM_Brief());
        // The counter shows the brief's character count against a 3000 limit, for example
        // "120/3000字"; a new blank row (no brief yet) counts 0.
        holder.tvLeaderInfoNum.setText(holder.editLeaderInfo.getText().length() + "/3000字");

        // Glide loads an image only when a non-empty photo path is present, and shows the
        // placeholder while loading or if the load fails.
        if (bean.getM_Photo() != null && !"".equals(bean.getM_Photo())) {
            GlideApp.with(mContext)
                    .load("http://images.example/image/?img=" + bean.getM_Photo())
                    .placeholder(R.mipmap.icon_empty_news2)
                    .error(R.mipmap.icon_empty_news2)
                    .into(holder.imgLeader);
        }

        // The click reports the position captured at bind time, not one looked up when the tap
        // happens.
        holder.imgLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onPicListener(position);
                }
            }
        });

        // Each change to the name field copies the whole text into the bean at the bound position.
        // The watcher is kept on the holder so that the next bind can remove it.
        holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                MineHospitalBean.DataBean.MLeaderListBean info1LinkListBean = mData.get(position);
                info1LinkListBean.setM_Name(holder.editLeaderName.getText().toString());
            }
        };
        holder.editLeaderName.addTextChangedListener(holder.nameWatcher);

        // Copies the brief into the bean in the same way. The character counter is not updated
        // here; it changes only on the next bind.
        holder.infoWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                MineHospitalBean.DataBean.MLeaderListBean info1LinkListBean = mData.get(position);
                info1LinkListBean.setM_Brief(holder.editLeaderInfo.getText().toString());
            }
        };
        holder.editLeaderInfo.addTextChangedListener(holder.infoWatcher);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Holds the row's views, bound by ButterKnife in the constructor, plus the two watchers
     * currently attached to its edit fields. Both watchers are null until the first bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_leader)
        ImageView imgLeader;
        @BindView(R.id.edit_leader_name)
        EditText editLeaderName;
        @BindView(R.id.edit_leader_info)
        EditText editLeaderInfo;
        @BindView(R.id.tv_leader_info_num)
        TextView tvLeaderInfoNum;
        TextWatcher nameWatcher;
        TextWatcher infoWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns false only when the entry at pos has a non-empty brief, name and photo. It returns
     * true when any of these is null or empty, or when the list is empty. For example, a row with
     * a name and a brief typed but no photo gives true.
     */
    public boolean isMsgEmpty(int pos) {
        boolean flag = true;
        if (mData != null && !mData.isEmpty()) {

            MineHospitalBean.DataBean.MLeaderListBean bean = mData.get(pos);
            if (!TextUtils.isEmpty(bean.getM_Brief())
                    && !TextUtils.isEmpty(bean.getM_Name())
                    && !TextUtils.isEmpty(bean.getM_Photo())) {

                flag = false;
            }
        }
        return flag;
    }

    /**
     * Callback for photo taps, given the tapped row's position.
     */
    public interface HospitalSettingLeaderListener{
        void onPicListener(int pos);
    }

    public void setListener(HospitalSettingLeaderListener listener) {
        this.listener = listener;
    }
}
