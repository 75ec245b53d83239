/*
 * Binds each doctor entry of an XlSummaryDetailBean list into a row showing name, brief and photo,
 * plus a spacer on the last row, and passes taps on the row or its brief to an optional listener.
 */
package com.mitavio.xinglinmedia.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.adapter.BaseAdapter;
import com.androidkun.adapter.ViewHolder;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.view.FolderTextView;

import java.util.List;

public class IntroduceAdapter extends BaseAdapter<XlSummaryDetailBean.MDoctorListBean> {
    /**
     * Kept for the Glide image load in convert.
     */
    Context mContext;

    public IntroduceAdapter(Context context, int layoutId, List<XlSummaryDetailBean.MDoctorListBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    /**
     * Read at tap time, so a listener set after rows are bound still receives their taps. While it
     * is null, taps do nothing.
     */
    private  OnIntroduceListener onIntroduceListener;

    @Override
    public void convert(final ViewHolder holder, final XlSummaryDetailBean.MDoctorListBean bean) {

        final ImageView imgDoctor = holder.getView(R.id.img_doctor);
        final TextView tvTitle = holder.getView(R.id.tv_title_hosp);
        final FolderTextView tvDetail = holder.getView(R.id.tv_detail);
        final TextView tvDetailNormal = holder.getView(R.id.tv_detail_normal);
        View vBottom = holder.getView(R.id.v_bottom);
        LinearLayout linAll = holder.getView(R.id.lin_all);

        // Shows the spacer only on the final row: with 4 items, position 3 gets VISIBLE and
        // positions 0 to 2 get GONE.
        vBottom.setVisibility(datas.size() - 1 == holder.getPosition() ? View.VISIBLE : View.GONE);

        tvTitle.setText(bean.getM_Name());

        // Both text views get the same brief. Which one is shown is decided after layout, below.
        tvDetail.setText(bean.getM_Brief());
        tvDetailNormal.setText(bean.getM_Brief());

        // Posted so that getLineCount reflects the laid-out width, since it returns 0 before
        // layout. Fewer than 3 lines shows the plain view and 3 or more shows FolderTextView: 2
        // lines shows plain, 5 shows folding. This runs on every bind, so recycled rows do not
        // keep the previous item's choice.
        tvDetailNormal.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int lines = tvDetailNormal.getLineCount();
                    tvDetail.setVisibility(3 > lines ? View.GONE : View.VISIBLE);
                    tvDetailNormal.setVisibility(3 <= lines ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //医生头像
        GlideApp.with(mContext).load(bean.getM_FaceImageUrl())
                .placeholder(R.mipmap.image_empty_doctor)
                .error(R.mipmap.image_empty_doctor)
                .into(imgDoctor);

        linAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onIntroduceListener!=null){
                    onIntroduceListener.onItem(bean);
                }
            }
        });

        // Gives the brief view the same handler as the row, so a tap on either reports this item.
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onIntroduceListener!=null){
                    onIntroduceListener.onItem(bean);
                }
            }
        });
    }

    public void setOnIntroduceListener(OnIntroduceListener onIntroduceListener) {
        this.onIntroduceListener = onIntroduceListener;
    }

    public  interface OnIntroduceListener{
        void onItem(XlSummaryDetailBean.MDoctorListBean bean);
    }
}
