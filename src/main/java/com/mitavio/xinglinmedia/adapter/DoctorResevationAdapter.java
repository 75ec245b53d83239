/*
 * Binds a list of reservation groups, each a list of time periods, into cards showing the date,
 * the overall time span and the booking state, with a nested three-column grid of the periods. For
 * each card, convert classifies the group against the stored user ID and picks the label, icon and
 * header text for that state. It then hands the periods and the state to a
 * DoctorResevationChildAdapter. Taps on periods flow up from the child adapter to
 * OnReservationClickListener, and taps on the card header toggle the period grid and report the
 * card position.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ReservationBean;
import com.mitavio.xinglinmedia.util.DateUtils;
import com.mitavio.xinglinmedia.util.ScreenUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DoctorResevationAdapter extends CommonAdapter<List<ReservationBean.ListBean>> {
    /**
     * The current user's ID, read once from shared preferences under m_UID. It is compared with
     * each period's request UID to find the user's own booking.
     */
    private String uid;
    private OnReservationClickListener listener;
    /**
     * Per-position flag for whether the period grid is expanded. convert resets it to true on
     * every bind, so the expanded state is not kept across rebinds.
     */
    private SparseBooleanArray isShowItem = new SparseBooleanArray();
    private Context context;

    public DoctorResevationAdapter(Context context, int layoutId, List<List<ReservationBean.ListBean>> datas) {
        super(context, layoutId, datas);
        this.context = context;
        uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    }

    public void setListener(OnReservationClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, List<ReservationBean.ListBean> doctorReservation, final int position) {
        Resources resources = mContext.getResources();
        View topView = holder.getView(R.id.top_view);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvReservation = holder.getView(R.id.tv_reservation);
        final LinearLayout linearDate = holder.getView(R.id.linear_date);
        final RelativeLayout relShowContent = holder.getView(R.id.rel_show_content);
        RecyclerView recHosptial = holder.getView(R.id.rec_hosptial);
        TextView tvPrice = holder.getView(R.id.tv_price);
        ImageView ivRecordImage = holder.getView(R.id.iv_record_image);
        LinearLayout contentView = holder.getView(R.id.content_view);
        View emptyView = holder.getView(R.id.empty_view);
        TextView pageEmptyDesc = holder.getView(R.id.page_empty_desc);
        ImageView pageEmptyIv = holder.getView(R.id.page_empty_iv);
        pageEmptyDesc.setText(mContext.getResources().getString(R.string.empty_record));
        pageEmptyIv.setImageResource(R.mipmap.image_empity_record);
        // A group whose first period carries the ID 无 is a placeholder for no records. The empty
        // view is shown and stretched to the screen height minus the status bar so it fills the
        // page.
        if (doctorReservation.get(0).getM_ID().equals("无")){
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            ViewGroup.LayoutParams para1;
            para1 = emptyView.getLayoutParams();
            para1.height = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusHeight();
            emptyView.setLayoutParams(para1);
        } else {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
            // Start and end times are expected as a date and a time separated by one space. The
            // span runs from the first period's start to the last period's end.
            String time = doctorReservation.get(0).getM_StartDateTime();
            String time2 = doctorReservation.get(doctorReservation.size() - 1).getM_EndDateTime();
            String[] allTime = time.split(" ");
            String[] allTime2 = time2.split(" ");
            // If the weekday lookup throws, the exception is only logged and the date text is left
            // as it was.
            try {
                String week = DateUtils.dayForWeek(allTime[0]);
                tvDate.setText(allTime[0] + " (" + week + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String allTimes = allTime[1];
            String allTime2s = allTime2[1];
            // Dropping the last three characters removes the seconds, e.g. 09:30:00 becomes 09:30.
            allTimes = allTimes.substring(0, allTimes.length() - 3);
            allTime2s = allTime2s.substring(0, allTime2s.length() - 3);
            tvTime.setText(allTimes + "-" + allTime2s);
            if (position == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
            String userId = null;
            String[] start = {};
            String[] end = {};
            int doctorReservationNum = 0;
            // Counts free periods (request UID 0) and remembers the start and end of a period
            // booked by the current user. If several periods match, the last one wins.
            for (int i = 0; i < doctorReservation.size(); i++) {
                ReservationBean.ListBean bean = doctorReservation.get(i);
                String requestId = bean.getM_RequestUID();
                if (requestId.equals("0")) {
                    doctorReservationNum++;
                } else {
                    if (uid.equals(requestId)) {
                        userId = uid;
                        start = bean.getM_StartDateTime().split(" ");
                        end = bean.getM_EndDateTime().split(" ");
                    }
                }
            }
            int doctorReservationType;
            // State 1 (booked by this user) outranks free periods, so a user with a booking sees
            // the card as booked even if other periods are free. Otherwise 0 means at least one
            // free period and 2 means none.
            if (userId != null && userId.equals(uid)) {
                doctorReservationType = 1;
            } else {
                if (doctorReservationNum > 0) {
                    doctorReservationType = 0;
                } else {
                    doctorReservationType = 2;
                }
            }
            int color = 0;
            int backDrawable = 0;
            String contentText = null;
            String topText = null;
            switch (doctorReservationType) {
                case 0:
                    color = R.color.color_ff6000;
                    contentText = "可预约";
                    backDrawable = R.mipmap.icon_order_can;
                    String price = doctorReservation.get(0).getM_Price();
                    // A null or 0 price gives the text saying no reservation card use. Any other
                    // value is inserted as the number of chances used.
                    if (price != null) {
                        if (price.equals("0")) {
                            topText = "本次预约学习不消耗预约卡次数";
                        } else {
                            topText = "本次预约学习将消耗" + price + "次预约机会:";
                        }
                    } else {
                        topText = "本次预约学习不消耗预约卡次数";
                    }
                    break;
                case 1:
                    color = R.color.color_0cd301;
                    contentText = "已预约";
                    backDrawable = R.mipmap.icon_order_already;
                    // start and end are always filled here, because state 1 is only chosen after a
                    // match has set them.
                    String starts = start[1];
                    String ends = end[1];
                    starts = starts.substring(0, starts.length() - 3);
                    ends = ends.substring(0, ends.length() - 3);
                    topText = "您已预约" + starts + "-" + ends + "的会诊";
                    break;
                case 2:
                    color = R.color.color_ff6000;
                    backDrawable = R.mipmap.icon_order_finished;
                    contentText = "已约满";
                    topText = "抱歉，已约满";
                    break;
            }
            tvReservation.setText(contentText);
            tvReservation.setTextColor(resources.getColor(color));
            ivRecordImage.setImageResource(backDrawable);
            tvPrice.setText(topText);
            linearDate.setVisibility(View.VISIBLE);
            // Every bind shows the grid and marks it expanded. The header click then flips both
            // together and asks the listener to scroll to this card.
            isShowItem.put(position, true);
            relShowContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isShow = isShowItem.get(position);
                    if (!isShow) {
                        linearDate.setVisibility(View.VISIBLE);
                        isShowItem.put(position, true);
                    } else {
                        linearDate.setVisibility(View.GONE);
                        isShowItem.put(position, false);
                    }
                    if (listener != null) {
                        listener.onScollPosition(position);
                    }
                }
            });
            // A fresh layout manager and child adapter are built on each bind, with three periods
            // per row and this card's state.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            recHosptial.setLayoutManager(gridLayoutManager);
            DoctorResevationChildAdapter adapter = new DoctorResevationChildAdapter(mContext, R.layout.item_doctor_resevation_child, doctorReservation, doctorReservationType);
            recHosptial.setAdapter(adapter);
            int finalDoctorReservationType = doctorReservationType;
            // Period taps are forwarded as reservation requests only when the card is bookable and
            // the period ID is non-empty.
            adapter.setListener(new DoctorResevationChildAdapter.OnTimeClickListener() {
                @Override
                public void onTimeClickListener(String id, int position) {
                    if (finalDoctorReservationType == 0) {
                        if (id != null && !id.equals("")) {
                            if (listener != null) {
                                listener.onReservationClickListener(id);
                            }
                        }
                    }
                }
            });
            // For a card booked by this user, the child adapter is given the user ID so it
            // highlights the user's own period; setSelectId refreshes the grid.
            if (doctorReservationType == 1) {
                adapter.setSelectId(uid);
            }
        }
    }


    /**
     * Implemented by the host. onReservationClickListener receives the period ID chosen in a
     * bookable card, and onScollPosition the position of a card whose header was tapped.
     */
    public interface OnReservationClickListener {
        void onReservationClickListener(String id);

        void onScollPosition(int position);
    }
}
