/*
 * updata swaps in an array of urls and the expert name shared by all rows, then redraws. Each row
 * shows a numbered title built from that name. A tap sends the row's url to the listener set by
 * setVideoeResultListener.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;

/**
 * The recorded videos of a consultation with an expert, one row per url; a tap passes the url on.
 */
public class VideoResultAdapter extends RecyclerView.Adapter<VideoResultAdapter.ViewHolder> {
    /**
     * Starts as an empty array, so getItemCount returns 0 before the first updata.
     */
    private String[] urls = new String[0];
    private String name;
    private VideoResultListener listener;

    public void updata(String[] urls, String name) {
        this.urls = urls;
        this.name = name;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String url = urls[position];
        // Numbers start at 1: position 0 is labelled 1 and position 2 is labelled 3. name is set
        // only by updata, so the array and the name always arrive together.
        holder.tvTitle.setText("与" + name + "专家的交流视频" + (position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setVideoeResultListener(VideoResultListener listener) {
        this.listener = listener;
    }

    public interface VideoResultListener {
        void onItem(String url);
    }
}
