/*
 * Shows a mixed list of information items in a RecyclerView and picks one of three row layouts for
 * each item from the item's own type value. That type decides which layout onCreateViewHolder
 * inflates. Through the holder's class, it also decides which bind method onBindViewHolder uses.
 * Clicks are forwarded by position to a RecommendedListener: video rows go to onVideo and all
 * others to onNews. With no listener set, clicks do nothing.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.InformationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨讯 详情adapter
 * 咨讯推荐的adapter
 */
public class InfoDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Item type codes as returned by getType: 1 selects the one-image layout, 2 the three-image
     * layout and 3 the video layout. onCreateViewHolder handles no other value.
     */
    private static final int TYPE1 = 1;
    private static final int TYPE2 = 2;
    private static final int TYPE3 = 3;
    private Context mContext;
    private List<InformationBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private RecommendedListener listener;
    public InfoDetailsAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies the given items into the adapter's own list, replacing any earlier ones. Null or
     * empty input clears the list. Every row is then redrawn.
     */
    public void updata(List<InformationBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE1:
                viewHolder = new ViewHolderOne(mInflater.inflate(R.layout.item_information_one_img, parent, false));
                break;
            case TYPE2:
                viewHolder = new ViewHolderThree(mInflater.inflate(R.layout.item_information_three_img, parent, false));
                break;
            case TYPE3:
                viewHolder = new ViewHolderVideo(mInflater.inflate(R.layout.item_information_video, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // Dispatch goes by holder class rather than by type code, and any holder that is neither
        // of the first two classes is treated as a video row.
        if (viewHolder instanceof ViewHolderOne) {
            bindTypeOne((ViewHolderOne) viewHolder, position);
        } else if (viewHolder instanceof ViewHolderThree) {
            bindTypeThree((ViewHolderThree) viewHolder, position);
        } else {
            bindTypeVideo((ViewHolderVideo) viewHolder, position);
        }

    }

    /**
     * Fills in the title and the view count. The count becomes text through String.valueOf, so a
     * count of 0 shows "0". The listener is read when the click happens, so a listener set after
     * binding still takes effect.
     */
    private void bindTypeOne(ViewHolderOne holder, final int position) {
        InformationBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvSee.setText(String.valueOf(bean.getSee()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNews(position);
                }
            }
        });
    }

    private void bindTypeThree(ViewHolderThree holder, final int position) {
        InformationBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvSee.setText(String.valueOf(bean.getSee()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNews(position);
                }
            }
        });
    }

    /**
     * Works like the other bind methods, except that a click goes to onVideo instead of onNews.
     */
    private void bindTypeVideo(ViewHolderVideo holder, final int position) {
        InformationBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvSee.setText(String.valueOf(bean.getSee()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVideo(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    /**
     * All three holders look up the same two ids, tv_title and tv_see, each inside its own layout.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSee;

        public ViewHolderOne(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSee = (TextView) itemView.findViewById(R.id.tv_see);
        }
    }

    class ViewHolderThree extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSee;

        public ViewHolderThree(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSee = (TextView) itemView.findViewById(R.id.tv_see);
        }
    }

    class ViewHolderVideo extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSee;

        public ViewHolderVideo(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSee = (TextView) itemView.findViewById(R.id.tv_see);
        }
    }

    /**
     * Both callbacks receive the position captured when the row was bound.
     */
    public interface RecommendedListener {
        void onNews(int pos);

        void onVideo(int pos);
    }

    public void setRecommendedListener(RecommendedListener listener) {
        this.listener = listener;
    }
}
