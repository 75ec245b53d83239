/*
 * Draws one RecyclerView from two lists: every banner item takes the first positions and the
 * normal news items follow. getItemViewType, onCreateViewHolder and onBindViewHolder all split
 * positions at mDataBanner.size(), and getItemCount is the sum of both sizes. Each upData method
 * replaces one list and redraws everything, because a change in the banner count shifts the
 * position of every normal row. Covers load through GlideApp by joining the bean's image value to
 * a fixed prefix, with one drawable for both loading and failure.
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
import com.mitavio.xinglinmedia.bean.KePuDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Science news of one category: the broadcast (banner) items first, as large pictures, then the
 * normal news rows. onNormalListener gets the row's index in the normal list.
 */
public class KePuSubNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_NORMAL = 1;
    /**
     * Prefix joined with each bean's image value to form the cover request; both row types use it.
     */
    private static final String IMAGE_URL = "http://media-api.example/image/?img=";
    private List<KePuDetailsBean.BroadcastBean> mDataBanner = new ArrayList<>();
    private List<KePuDetailsBean.DataBean> mData = new ArrayList<>();
    /**
     * Kept for the Glide requests; binding uses this rather than the row view's context.
     */
    private Context mContext;
    private KePuNewsListener listener;

    public KePuSubNewsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replacing banners moves the offset of the normal rows, so a full notifyDataSetChanged is
     * used and every normal handler recaptures its index.
     */
    public void upDataBanner(List<KePuDetailsBean.BroadcastBean> data) {
        mDataBanner.clear();
        // Null or empty data leaves no banner rows, and normal rows then start at position 0.
        if (data != null && !data.isEmpty()) {
            mDataBanner.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void upDataNormal(List<KePuDetailsBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the banner count are banners; with 2 banners and 5 news items the 7
        // positions get types 0, 0, 1, 1, 1, 1, 1.
        return position < mDataBanner.size() ? TYPE_BANNER : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_BANNER) {
            return new BannerHolder(inflater.inflate(R.layout.item_kepu_banner, parent, false));
        }
        return new NormalHolder(inflater.inflate(R.layout.item_kepu_news, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which matches the view type that getItemViewType chose
        // for the same position.
        if (holder instanceof BannerHolder) {
            final KePuDetailsBean.BroadcastBean bean = mDataBanner.get(position);
            BannerHolder h = (BannerHolder) holder;
            h.tvTitle.setText(bean.getM_Title());
            GlideApp.with(mContext).load(IMAGE_URL + bean.getM_Images())
                    .placeholder(R.mipmap.icon_empty_news2).error(R.mipmap.icon_empty_news2).into(h.imgCover);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Banner taps carry no position, only the url, title, body and image
                        // value.
                        listener.onBannerListener(bean.getM_URL(), bean.getM_Title(), bean.getM_Body(), bean.getM_Images());
                    }
                }
            });
        } else {
            // Turns the adapter position into an index in mData; with 2 banners, position 4 reads
            // mData index 2, and that 2 is what onNormalListener receives.
            final int pos = position - mDataBanner.size();
            final KePuDetailsBean.DataBean bean = mData.get(pos);
            NormalHolder h = (NormalHolder) holder;
            h.tvTitle.setText(bean.getM_Title());
            h.tvSee.setText(bean.getM_VisitTimes() + "次浏览");
            GlideApp.with(mContext).load(IMAGE_URL + bean.getM_Images())
                    .placeholder(R.mipmap.icon_empty_news2).error(R.mipmap.icon_empty_news2).into(h.imgCover);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNormalListener(bean.getM_URL(), pos, bean.getM_Title(), bean.getM_Body(), bean.getM_Images());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Sum of both lists; it must agree with the split in getItemViewType so that no bind reads
        // past either list.
        return mDataBanner.size() + mData.size();
    }

    class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_see)
        TextView tvSee;
        @BindView(R.id.img_cover)
        ImageView imgCover;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(KePuNewsListener listener) {
        this.listener = listener;
    }

    public interface KePuNewsListener {
        void onBannerListener(String url, String title, String body, String img);

        void onNormalListener(String url, int pos, String title, String body, String img);
    }
}
