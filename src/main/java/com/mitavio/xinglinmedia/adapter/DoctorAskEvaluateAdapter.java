/*
 * Shows a list of evaluation rows, each with a rating bar that cannot be changed. The rows are not
 * backed by any data list.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.RatingBarView;

public class DoctorAskEvaluateAdapter extends RecyclerView.Adapter<DoctorAskEvaluateAdapter.ViewHolder> {
    private Context mContext;

    public DoctorAskEvaluateAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public DoctorAskEvaluateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_info_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(DoctorAskEvaluateAdapter.ViewHolder holder, int position) {
        // Rows are display-only, so their ratings cannot be changed by tapping.
        holder.ratingBarView.setmClickable(false);
        // Every row gets the same bind value, so all rows look the same.
        holder.ratingBarView.setBindObject(1);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 10 no matter what data exists.
        return 10;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.starView)
        RatingBarView ratingBarView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
