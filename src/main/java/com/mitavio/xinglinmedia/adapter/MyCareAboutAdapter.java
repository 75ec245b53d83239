/*
 * Lists the users being followed and labels each row as mutual or one-way by checking it against a
 * separately loaded fans list. updata fills the follow list, which alone sets the row count.
 * updataFans supplies the list used only for labels. Either call refreshes all rows, so the two
 * lists can arrive in either order. Taps on the follow button and on the whole row are forwarded
 * to a MyCareAboutListener if one is set.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.FansBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.MyCareAboutBean;

import java.util.ArrayList;
import java.util.List;

public class MyCareAboutAdapter extends RecyclerView.Adapter<MyCareAboutAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Both lists are replaced on each update, never appended to; a null or empty argument leaves
     * the list empty.
     */
    private List<MyCareAboutBean.ListBean> mData = new ArrayList<>();
    private List<FansBean.ListBean> mDataFans = new ArrayList<>();
    private MyCareAboutListener myCareAboutListener;

    public MyCareAboutAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void updata(List<MyCareAboutBean.ListBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void updataFans(List<FansBean.ListBean> data) {
        mDataFans.clear();
        if (data != null && !data.isEmpty()) {
            mDataFans.addAll(data);
        }
        notifyDataSetChanged();
    }


    /**
     * List.remove throws IndexOutOfBoundsException for a pos outside the list. The full refresh
     * after notifyItemRemoved rebinds every row, so the positions captured by click listeners
     * match the shortened list. Returns true once the last row has been removed.
     */
    public boolean removeData(int pos) {
        mData.remove(pos);
        notifyItemRemoved(pos);
        notifyDataSetChanged();
        return mData.isEmpty();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_care_about, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyCareAboutBean.ListBean bean = mData.get(position);
        MyCareAboutBean.ListBean.UserBean userBean = bean.getUser();
        // Stops at the first fan whose M_UID equals this row's M_CareAboutUID and shows 互相关注. Each
        // non-matching fan checked before that writes 已关注, so when nothing matches the label ends
        // as 已关注.
        for (FansBean.ListBean beanCare : mDataFans) {
            if (bean.getM_CareAboutUID().equals(beanCare.getM_UID())) {
                holder.tvFollowType.setText("互相关注");
                break;
            } else {
                holder.tvFollowType.setText("已关注");
            }
        }

        // A null user skips all text and photo updates for this row.
        if (userBean != null) {
            holder.tvName.setText(userBean.getM_Name());
            holder.tvHosp.setText(userBean.getM_HospitalName());
            holder.tvOccupation.setText(userBean.getM_PositionName());
            // Only the first photo's URL is loaded, with the default head image used as both the
            // placeholder and the error image. A null or empty photo list shows the default image
            // directly.
            if (userBean.getM_Photo() != null && !userBean.getM_Photo().isEmpty() ) {
                if (!TextUtils.isEmpty(userBean.getM_Photo().get(0).getM_URL())) {
                    GlideApp.with(mContext).load(userBean.getM_Photo().get(0).getM_URL()).placeholder(R.mipmap.icon_head_portrait).error(R.mipmap.icon_head_portrait).into(holder.imageView);

                }
            }else {
                holder.imageView.setImageResource(R.mipmap.icon_head_portrait);
            }
        }


        holder.linFollowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCareAboutListener != null) {
                    // Reports the row position together with the bean's M_UID and M_CareAboutUID;
                    // the position is what removeData expects.
                    myCareAboutListener.onCare(position, bean.getM_UID(), bean.getM_CareAboutUID());
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCareAboutListener != null) {
                    // Passes the nested user object, which can be null.
                    myCareAboutListener.onItem(userBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_occupation)
        TextView tvOccupation;
        @BindView(R.id.tv_hosp)
        TextView tvHosp;
        @BindView(R.id.tv_follow_type)
        TextView tvFollowType;
        @BindView(R.id.img_icon)
        RoundedImageView imageView;
        @BindView(R.id.lin_follow_Type)
        LinearLayout linFollowType;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields below from itemView; every listed id must
            // exist in item_my_care_about.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setMyCareAboutListener(MyCareAboutListener myCareAboutListener) {
        this.myCareAboutListener = myCareAboutListener;
    }

    public interface MyCareAboutListener {
        void onCare(int position, String uid, String careAbout);

        void onItem(MyCareAboutBean.ListBean.UserBean user);

    }
}
