/*
 * Shows doctor search results in a RecyclerView, using the same item_search row layout. upData
 * copies the given list into the adapter's own list and redraws all rows. Each DataBean carries
 * its own hospital, department, distance and list of honors. onBindViewHolder fills each row,
 * hides views with nothing to show, and reports the doctor's ID to the SearchListener on a click
 * of the row or either tag row.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.SearchDoctorDetailsBean;
import com.mitavio.xinglinmedia.util.Util;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchDoctorAdapter extends RecyclerView.Adapter<SearchDoctorAdapter.ViewHolder> {
    /**
     * Adapter-owned copy of the results. It is never null, so getItemCount returns 0 before the
     * first upData.
     */
    private List<SearchDoctorDetailsBean.DataBean> mData = new ArrayList<>();
    private Context mContext;
    private SearchListener searchListener;

    public SearchDoctorAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Null or empty input simply leaves the list empty. The caller's list is copied rather than
     * kept, and every row is redrawn.
     */
    public void upData(List<SearchDoctorDetailsBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The divider is hidden only under the last row; with 4 results, position 3 hides it. Both
        // cases are set because recycled holders keep old visibility.
        if (position == mData.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }

        final SearchDoctorDetailsBean.DataBean bean = mData.get(position);
        // With no photo the image view is reset to the default portrait, since holders get
        // recycled.
        if (!TextUtils.isEmpty(bean.getM_Photo())) {
            // Util.getImageStr turns the stored photo value into the string Glide loads; the
            // portrait icon shows while loading and when loading fails.
            GlideApp.with(mContext).load(Util.getImageStr(bean.getM_Photo())).placeholder(R.mipmap.icon_head_portrait).error(R.mipmap.icon_head_portrait).into(holder.roundImg);
        } else {
            GlideApp.with(mContext).clear(holder.roundImg);
            holder.roundImg.setImageResource(R.mipmap.icon_head_portrait);
        }
        holder.tvName.setText(bean.getM_Name());
        holder.tvZhiwei.setText(bean.getM_PositionName());
        // Unlike the recommend list, hospital and department come from each result.
        holder.tvHospital.setText(bean.getM_HospitalName());
        if (TextUtils.isEmpty(bean.getM_DepartmentName())) {
            holder.tvKeshi.setVisibility(View.GONE);
        } else {
            holder.tvKeshi.setVisibility(View.VISIBLE);
            holder.tvKeshi.setText(bean.getM_DepartmentName());
        }

        // Distance is shown with a fixed prefix and a km suffix, for example 2.5 becomes prefix +
        // "2.5km". The text is also cleared when hidden, so a reused row shows no stale value.
        if (!TextUtils.isEmpty(bean.getM_Distance())) {
            holder.tvDistance.setText("距我" + bean.getM_Distance()+"km");
            holder.tvDistance.setVisibility(View.VISIBLE);
        } else {
            holder.tvDistance.setText("");
            holder.tvDistance.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getM_Speciality())) {
            // One tag per comma-separated piece: "a,b,c" gives three tags. Trailing empty pieces
            // are dropped by split.
            final String[] bing = bean.getM_Speciality().split(",");
            holder.tagBing.setVisibility(View.VISIBLE);
            holder.tagBing.setAdapter(new TagAdapter<String>(bing) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tag =
                            (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_tag1, holder.tagBing, false);
                    tag.setText(s);
                    return tag;
                }
            });
        } else {
            holder.tagBing.setVisibility(View.GONE);
        }
        if (bean.getHonors() == null || bean.getHonors().isEmpty()) {
            holder.tagTitle.setVisibility(View.GONE);
        } else {
            // Only the first honor is tested. If it is an empty string, the whole tag row is
            // hidden even when later entries have text. Otherwise every entry, empty or not,
            // becomes a tag; for example, [x, "", y] gives three tags.
            if (!"".equals(bean.getHonors().get(0))) {
                holder.tagTitle.setVisibility(View.VISIBLE);
                // The honors are copied into an array because this TagAdapter is built from an
                // array.
                final String[] title = new String[bean.getHonors().size()];
                for (int i = 0; i < bean.getHonors().size(); i++) {
                    title[i] = bean.getHonors().get(i);
                }
                holder.tagTitle.setAdapter(new TagAdapter<String>(title) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tag =
                                (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_tag2, holder.tagTitle, false);
                        tag.setText(s);
                        return tag;
                    }
                });
            } else {
                holder.tagTitle.setVisibility(View.GONE);
            }
        }
        // Both tag rows and the whole row send the same doctor ID, captured for this bind. Clicks
        // are dropped while no listener is set.
        holder.tagTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onItem(bean.getM_DoctorID());
                }
            }
        });
        holder.tagBing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onItem(bean.getM_DoctorID());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchListener != null) {
                    searchListener.onItem(bean.getM_DoctorID());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Fields are filled by ButterKnife from the ids in item_search when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.round_img)
        RoundedImageView roundImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_keshi)
        TextView tvKeshi;
        @BindView(R.id.tv_zhiwei)
        TextView tvZhiwei;
        @BindView(R.id.tv_hospital)
        TextView tvHospital;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tag_bing)
        TagFlowLayout tagBing;
        @BindView(R.id.tag_title)
        TagFlowLayout tagTitle;
        @BindView(R.id.v_line)
        View vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击监听
     */
    public void setSearchListener(SearchListener searchListener) {
        // Replaces any earlier listener; null stops click reporting, since each click checks for
        // null first.
        this.searchListener = searchListener;
    }

    public interface SearchListener {
        /**
         * Receives the clicked result's ID as returned by getM_DoctorID.
         */
        void onItem(String id);
    }

}
