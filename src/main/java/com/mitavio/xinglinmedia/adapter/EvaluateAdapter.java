/*
 * Shows a fixed row of five stars, yellow up to and including index pos and gray after it. A tap
 * on a star reports its index to the EvaluateListener, and the caller sets the rating by passing
 * an index to updata, which redraws every star.
 */
package com.mitavio.xinglinmedia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.ViewHolder> {

    private EvaluateListener evaluateListener;
    /**
     * Index of the last yellow star; it starts at 0, so the first star is yellow before updata is
     * called.
     */
    private int pos;

    /**
     * Redraws all five stars for the new index; e.g. updata(2) makes stars 0, 1 and 2 yellow and
     * 3, 4 gray.
     */
    public void updata(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Same as pos >= position.
        if(pos == position || pos > position){
            holder. imgFlower.setImageResource(R.mipmap.icon_star_yellow);
        }else{
            holder.imgFlower.setImageResource(R.mipmap.icon_star_gray);
        }

        // A click only reports the position; stars change only once the caller passes it to
        // updata.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(evaluateListener != null)
                    evaluateListener.onItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always five stars, whatever pos holds.
        return 5;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_flower)
        ImageView imgFlower;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setEvaluateListener(EvaluateListener evaluateListener) {
        this.evaluateListener = evaluateListener;
    }

    public interface EvaluateListener {
        void onItem(int pos);
    }

}
