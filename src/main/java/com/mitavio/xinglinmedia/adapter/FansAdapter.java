/*
 * Shows a list of fans, each row with name, hospital, position, avatar and a follow button. The
 * button's look depends on whether the fan's user id appears among the care-about entries given to
 * updataCare. updata and updataCare replace their lists independently and redraw every row.
 * isCared records, per row position, which value the next follow tap sends. Both row and button
 * taps go to FansListener, and do nothing until one is set.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.ViewHolder> {
    /**
     * Sets the row count; mDataCare is only searched for matches.
     */
    private List<FansBean.ListBean> mData = new ArrayList<>();
    private List<MyCareAboutBean.ListBean> mDataCare = new ArrayList<>();
    /**
     * Keyed by adapter position: true means the row shows the unfollowed style, so a tap sends
     * "1". Positions never put read back as false.
     */
    private SparseBooleanArray isCared = new SparseBooleanArray();
    private FansListener fansListener;
    private Context mContext;

    public FansAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is cleared first, so a null or empty argument empties the adapter.
     */
    public void updata(List<FansBean.ListBean> list) {
        mData.clear();
        if (list != null && !list.isEmpty()) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void updataCare(List<MyCareAboutBean.ListBean> list) {
        mDataCare.clear();
        if (list != null && !list.isEmpty()) {
            mDataCare.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FansBean.ListBean bean = mData.get(position);
        final FansBean.ListBean.UserBean userBean = bean.getUser();
        // A match sets the followed style and breaks. Each non-match sets the unfollowed style, so
        // with no match the row ends up unfollowed. Example: care UIDs A then B, fan UID B: A sets
        // unfollowed, B sets followed, and isCared becomes false.
        if (!mDataCare.isEmpty()) {
            for (MyCareAboutBean.ListBean beans : mDataCare) {
                if (bean.getM_UID().equals(beans.getM_CareAboutUID())) {
                    holder.imgFollow.setVisibility(View.GONE);
                    holder.tvFollowType.setVisibility(View.VISIBLE);
                    holder.linFollowType.setBackgroundResource(R.drawable.shape_round_stroke_999999);
                    isCared.put(position, false);
                    break;
                } else {
                    holder.imgFollow.setVisibility(View.VISIBLE);
                    holder.tvFollowType.setVisibility(View.GONE);
                    holder.linFollowType.setBackgroundResource(R.drawable.shape_round_stroke_ff6000);
                    isCared.put(position, true);
                }
            }
        } else {
            // With no care data, every row shows the unfollowed style.
            holder.imgFollow.setVisibility(View.VISIBLE);
            holder.tvFollowType.setVisibility(View.GONE);
            holder.linFollowType.setBackgroundResource(R.drawable.shape_round_stroke_ff6000);
            isCared.put(position, true);
        }

        // Text and avatar are set only when the fan has a user object.
        if (userBean != null) {
            holder.tvName.setText(userBean.getM_Name());
            holder.tvHosp.setText(userBean.getM_HospitalName());
            holder.tvOccupation.setText(userBean.getM_PositionName());
            // Only the first photo's URL is loaded; the portrait icon stands in while loading and
            // on error.
            if (userBean.getM_Photo() != null && !userBean.getM_Photo().isEmpty()) {
                if (!TextUtils.isEmpty(userBean.getM_Photo().get(0).getM_URL())) {
                    GlideApp.with(mContext)
                            .load(userBean.getM_Photo().get(0).getM_URL())
                            .placeholder(R.mipmap.icon_head_portrait)
                            .error(R.mipmap.icon_head_portrait)
                            .into(holder.imageView);
                }
            } else {
                holder.imageView.setImageResource(R.mipmap.icon_head_portrait);
            }
        }

        holder.linFollowType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fansListener != null) {
                    // Sends the current state, then flips it, so taps alternate without a rebind.
                    // Example: true sends "1" and becomes false; the next tap sends "0".
                    fansListener.onCare(position, bean.getM_UID(), bean.getM_CareAboutUID(), isCared.get(position) ? "1" : "0");
                    isCared.put(position, !isCared.get(position));
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fansListener != null) {
                    // userBean is passed as read at bind time and may be null.
                    fansListener.onItem(userBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_occupation)
        TextView tvOccupation;
        @BindView(R.id.tv_hosp)
        TextView tvHosp;
        @BindView(R.id.tv_follow_type)
        public TextView tvFollowType;
        @BindView(R.id.img_follow)
        public ImageView imgFollow;
        @BindView(R.id.img_icon)
        public RoundedImageView imageView;
        @BindView(R.id.lin_follow_Type)
        public LinearLayout linFollowType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Without a listener, taps neither call back nor toggle isCared.
     */
    public void setFansListener(FansListener fansListener) {
        this.fansListener = fansListener;
    }

    public interface FansListener {
        /**
         * isCare is "1" or "0", taken from isCared before it flips.
         */
        void onCare(int position, String userId, String careAboutUserId, String isCare);

        void onItem(FansBean.ListBean.UserBean userBean);
    }
}
