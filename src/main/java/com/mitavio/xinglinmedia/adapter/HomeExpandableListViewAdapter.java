/*
 * Renders an expandable list of expert reservations. Each group is a list of reservation entries
 * and each child is one entry with its doctor. getGroupView draws a header with the date and
 * weekday, the span from the first entry's start to the last entry's end, and the entry count.
 * When the first entry starts today, the header also gets a tappable area that gathers the
 * still-open entries and hands them to the listener. getChildView draws one entry row with its
 * time, doctor and a record icon that controls whether the row reacts to clicks. Both views first
 * check the first entry of the first group for the sentinel ID "无"; on a match the whole list
 * shows an empty state instead of data.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.livelibrary.model.ExpertUserInfo;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ExpertResetvationBean;
import com.mitavio.xinglinmedia.util.DateUtils;
import com.mitavio.xinglinmedia.util.ScreenUtils;
import com.mitavio.xinglinmedia.util.TimeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页专家预约列表的ExpandableListView适配器
 */
public class HomeExpandableListViewAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "NormalExpandableListAda";
    /**
     * The outer list holds the groups and each inner list holds that group's children. Both view
     * methods read groupData.get(0).get(0), so at least one group with one entry must be present.
     */
    private List<List<ExpertResetvationBean.ListBean>> groupData;
    /**
     * Used only to look up the empty-state string resource.
     */
    private Context mContext;
    /**
     * May stay null; both click paths check it before calling back.
     */
    private OnReservationClickListener listener;

    public void setListener(OnReservationClickListener listener) {
        this.listener = listener;
    }

    public HomeExpandableListViewAdapter(List<List<ExpertResetvationBean.ListBean>> groupData, Context context) {
        this.groupData = groupData;
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupData.get(groupPosition).size();
    }

    //获得父节点数据
    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    //获得子节点数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    //获取父节点View
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder;
        // Inflates and binds a holder only for a new view; a recycled view already carries its
        // holder as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_expert_page, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_time);
            groupViewHolder.viewTop = convertView.findViewById(R.id.view_top);
            groupViewHolder.ivHaveAppointment = (LinearLayout) convertView.findViewById(R.id.iv_have_appointment);
            groupViewHolder.ivNoHaveAppointment = (ImageView) convertView.findViewById(R.id.iv_no_have_appointment);
            groupViewHolder.relBottomView = (RelativeLayout) convertView.findViewById(R.id.rel_bottom_view);
            groupViewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            groupViewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            groupViewHolder.tvAppointmentNum = (TextView) convertView.findViewById(R.id.tv_appointment_num);
            groupViewHolder.linearNormal = (LinearLayout) convertView.findViewById(R.id.linear_normal);
            groupViewHolder.linearToday = (LinearLayout) convertView.findViewById(R.id.linear_today);
            groupViewHolder.tvDateToday = (TextView) convertView.findViewById(R.id.tv_date_today);
            groupViewHolder.ivMore = (ImageView) convertView.findViewById(R.id.iv_more);
            groupViewHolder.contentView = (LinearLayout) convertView.findViewById(R.id.content_view);
            groupViewHolder.emptyView = convertView.findViewById(R.id.empty_view);
            groupViewHolder.contentText = (TextView) convertView.findViewById(R.id.page_empty_desc);
            groupViewHolder.contentImage = (ImageView) convertView.findViewById(R.id.page_empty_iv);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // The empty-state text and image are set on every bind, even when the empty view stays
        // hidden.
        groupViewHolder.contentText.setText(mContext.getResources().getString(R.string.expert_text));
        groupViewHolder.contentImage.setImageResource(R.mipmap.image_empity_expert);
        //判断后台返回的数据是否有问题
        if ("无".equals(groupData.get(0).get(0).getM_ID())) {//错误数据
            groupViewHolder.emptyView.setVisibility(View.VISIBLE);
            groupViewHolder.contentView.setVisibility(View.GONE);
            // Stretches the empty view to the screen height minus the status bar height, so the
            // empty state fills the page.
            ViewGroup.LayoutParams para1 = groupViewHolder.emptyView.getLayoutParams();
            para1.height = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusHeight();
            groupViewHolder.emptyView.setLayoutParams(para1);
        } else {//正常数据
            groupViewHolder.emptyView.setVisibility(View.GONE);
            groupViewHolder.contentView.setVisibility(View.VISIBLE);

            // A non-empty group shows the appointment marker. An empty group shows the
            // no-appointment image and the normal date layout.
            if (groupData.get(groupPosition).size() > 0) {
                groupViewHolder.viewTop.setVisibility(View.VISIBLE);
                groupViewHolder.ivHaveAppointment.setVisibility(View.VISIBLE);
                groupViewHolder.ivNoHaveAppointment.setVisibility(View.GONE);
                // The bottom bar is shown only while the group is collapsed.
                if (isExpanded) {
                    groupViewHolder.relBottomView.setVisibility(View.GONE);
                } else {
                    groupViewHolder.relBottomView.setVisibility(View.VISIBLE);
                }
                final List<ExpertResetvationBean.ListBean> child = groupData.get(groupPosition);
                // Whether a group counts as today depends only on its first entry's start time.
                String startTime = child.get(0).getM_StartDateTime();
                try {
                    // If IsToday throws ParseException, the catch below skips both branches.
                    // linearNormal and linearToday then keep whatever visibility this view had
                    // from its last bind.
                    boolean isTody = TimeUtil.IsToday(startTime);
                    if (isTody) {
                        groupViewHolder.linearNormal.setVisibility(View.GONE);
                        groupViewHolder.linearToday.setVisibility(View.VISIBLE);
                        groupViewHolder.tvDateToday.setText("进入会诊");
                        groupViewHolder.ivMore.setVisibility(View.VISIBLE);
                        // The listener is attached only for today's groups. The list it builds is
                        // computed when the user clicks, not when the row is bound, so the
                        // end-time test uses the clock at click time.
                        groupViewHolder.linearToday.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    List<ExpertUserInfo.ListBean> phone = new ArrayList<>();
                                    // Copies each entry into an ExpertUserInfo.ListBean with
                                    // phone, name, times, ID and first photo ID. An entry is kept
                                    // only when TimeUtil.getMillisecondMinus(now, endTime) is at
                                    // least 20000, which the code treats as the slot not having
                                    // ended.
                                    for (int i = 0; i < child.size(); i++) {
                                        String endTime = child.get(i).getM_EndDateTime();
                                        String startTime = child.get(i).getM_StartDateTime();
                                        String timeID = child.get(i).getM_ID();
                                        if (TimeUtil.getMillisecondMinus(TimeUtil.getCurrentTimeNow(), endTime) >= 20000) {
                                            //就诊时间还没过期
                                            ExpertUserInfo.ListBean bean = new ExpertUserInfo.ListBean();
                                            String userPhone = child.get(i).getM_Doctor().getM_Mobile();
                                            String userName = child.get(i).getM_Doctor().getM_Name();
                                            String userImage;
                                            // A null or empty photo list gives an empty image ID.
                                            if (child.get(i).getM_Doctor().getM_Photo() != null && child.get(i).getM_Doctor().getM_Photo().size() > 0) {
                                                userImage = child.get(i).getM_Doctor().getM_Photo().get(0).getM_ImageID();
                                            } else {
                                                userImage = "";
                                            }
                                            bean.setPhoneNum(userPhone);
                                            bean.setEndTime(endTime);
                                            bean.setStartTime(startTime);
                                            bean.setTimeId(timeID);
                                            bean.setDoctorUserName(userName);
                                            bean.setDoctorUserImage(userImage);
                                            phone.add(bean);
                                        }
                                    }
                                    // This startTime is the outer one captured from the group's
                                    // first entry, because the loop's own startTime is out of
                                    // scope here. The passed list is empty when no entry passes
                                    // the end-time test.
                                    listener.onReservationRoomClickListener(phone, startTime);
                                }
                            }
                        });
                    } else {
                        groupViewHolder.linearNormal.setVisibility(View.VISIBLE);
                        groupViewHolder.linearToday.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                groupViewHolder.viewTop.setVisibility(View.GONE);
                groupViewHolder.ivHaveAppointment.setVisibility(View.GONE);
                groupViewHolder.ivNoHaveAppointment.setVisibility(View.VISIBLE);
                groupViewHolder.linearNormal.setVisibility(View.VISIBLE);
                groupViewHolder.linearToday.setVisibility(View.GONE);
            }
            // The header text spans from the first entry's start time to the last entry's end
            // time.
            List<ExpertResetvationBean.ListBean> child = groupData.get(groupPosition);
            String time = child.get(0).getM_StartDateTime();
            String time2 = child.get(child.size() - 1).getM_EndDateTime();

            // Each datetime is split at the space into a date part and a time part. Each time part
            // then loses its last three characters, so "09:30:00" becomes "09:30" and the header
            // reads like "09:00-11:30".
            String[] allTime = time.split(" ");
            String[] allTime2 = time2.split(" ");

            String allTimes = allTime[1];
            String allTime2s = allTime2[1];

            allTimes = allTimes.substring(0, allTimes.length() - 3);
            allTime2s = allTime2s.substring(0, allTime2s.length() - 3);

            // A failure in dayForWeek skips only the date text; the time range and the count below
            // are still set.
            try {
                String week = DateUtils.dayForWeek(allTime[0]);
                groupViewHolder.tvDate.setText(allTime[0] + " / " + week);
            } catch (Exception e) {
                e.printStackTrace();
            }

            groupViewHolder.tvTime.setText(allTimes + "-" + allTime2s);
            // The count is the number of entries in this group, converted to text.
            groupViewHolder.tvAppointmentNum.setText(child.size() + "");
        }
        return convertView;
    }

    //获取子节点View
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Same holder reuse as the group view, with the child row layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_expert_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_doctor);
            childViewHolder.ivMiddle = (ImageView) convertView.findViewById(R.id.iv_middle);
            childViewHolder.ivBottom = (LinearLayout) convertView.findViewById(R.id.iv_bottom);
            childViewHolder.viewBottom = convertView.findViewById(R.id.view_bottom);
            childViewHolder.ivSmallLine = (ImageView) convertView.findViewById(R.id.iv_small_line);
            childViewHolder.linearReservation = (LinearLayout) convertView.findViewById(R.id.linear_reservation);
            childViewHolder.tvPeriod = (TextView) convertView.findViewById(R.id.tv_period);
            childViewHolder.tvDoctor = (TextView) convertView.findViewById(R.id.tv_doctor);
            childViewHolder.tvHospital = (TextView) convertView.findViewById(R.id.tv_hospital);
            childViewHolder.ivBingli = (ImageView) convertView.findViewById(R.id.iv_bingli);
            childViewHolder.childContentView = (LinearLayout) convertView.findViewById(R.id.child_content_view);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Same sentinel check as the group view; when it matches, the child row is hidden
        // entirely.
        if ("无".equals(groupData.get(0).get(0).getM_ID())) {//错误数据
            childViewHolder.childContentView.setVisibility(View.GONE);
        } else {
            childViewHolder.childContentView.setVisibility(View.VISIBLE);
            if (groupData.get(groupPosition).size() > 0) {
                // The small connector line appears only on the first child of a group.
                if (childPosition == 0) {
                    childViewHolder.ivSmallLine.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.ivSmallLine.setVisibility(View.GONE);
                }
            } else {
                childViewHolder.ivSmallLine.setVisibility(View.GONE);
            }
            // The last child shows the closing bottom piece. Every other child shows the middle
            // piece and the bottom divider instead.
            if (isLastChild) {
                childViewHolder.ivBottom.setVisibility(View.VISIBLE);
                childViewHolder.ivMiddle.setVisibility(View.GONE);
                childViewHolder.viewBottom.setVisibility(View.GONE);
            } else {
                childViewHolder.ivBottom.setVisibility(View.GONE);
                childViewHolder.ivMiddle.setVisibility(View.VISIBLE);
                childViewHolder.viewBottom.setVisibility(View.VISIBLE);
            }
            final ExpertResetvationBean.ListBean child = groupData.get(groupPosition).get(childPosition);
            final ExpertResetvationBean.ListBean.MDoctorBean doctorBean = child.getM_Doctor();
            String[] start = child.getM_StartDateTime().split(" ");
            String[] end = child.getM_EndDateTime().split(" ");
            String allTimes = start[1];
            String allTime2s = end[1];

            // Same trim as the header: "14:00:00" and "14:30:00" become "14:00" and "14:30",
            // joined as "14:00-14:30".
            allTimes = allTimes.substring(0, allTimes.length() - 3);
            allTime2s = allTime2s.substring(0, allTime2s.length() - 3);
            final String time = allTimes + "-" + allTime2s;
            // Only allTime[0], the date part of the start time, is used; it is passed to the
            // listener as the entry's date.
            final String[] allTime = groupData.get(groupPosition).get(childPosition).getM_StartDateTime().split(" ");

            childViewHolder.tvPeriod.setText(time);
            childViewHolder.tvDoctor.setText(doctorBean.getM_Name() + " " + doctorBean.getM_PositionName());
            childViewHolder.tvHospital.setText(doctorBean.getM_HospitalName());
            // A MedicalRecordExists of 0 shows the grey icon; any other value shows the yellow
            // one.
            if (child.getMedicalRecordExists() == 0) {
                childViewHolder.ivBingli.setImageResource(R.mipmap.icon_bingli_hui);
            } else {
                childViewHolder.ivBingli.setImageResource(R.mipmap.icon_bingli_yellow);
            }

            childViewHolder.linearReservation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is forwarded only when MedicalRecordExists is exactly 1. A value
                    // other than 0 or 1 therefore shows the yellow icon but ignores taps.
                    if (listener != null && child.getMedicalRecordExists() == 1) {
                        listener.onReservationClickListener(childPosition, child.getM_ID(), doctorBean, allTime[0], time);
                    }
                }
            });
        }
        return convertView;
    }

    //当选择子节点的时候，调用该方法
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        Log.d(TAG, "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        Log.d(TAG, "onGroupCollapsed() called with: groupPosition = [" + groupPosition + "]");
    }

    /**
     * Caches the group row's views. tvTitle and tvTime both come from R.id.tv_time.
     */
    private static class GroupViewHolder {
        View viewTop;
        TextView tvTitle;
        LinearLayout ivHaveAppointment;
        ImageView ivNoHaveAppointment;
        RelativeLayout relBottomView;
        TextView tvDate;
        TextView tvTime;
        TextView tvAppointmentNum;
        LinearLayout linearNormal;
        LinearLayout linearToday;
        TextView tvDateToday;
        ImageView ivMore;
        LinearLayout contentView;
        View emptyView;
        TextView contentText;
        ImageView contentImage;
    }

    /**
     * Caches the child row's views. tvTitle and tvDoctor both come from R.id.tv_doctor.
     */
    private static class ChildViewHolder {
        TextView tvTitle;
        ImageView ivMiddle;
        LinearLayout ivBottom;
        View viewBottom;
        ImageView ivSmallLine;
        LinearLayout linearReservation;
        TextView tvPeriod;
        TextView tvDoctor;
        TextView tvHospital;
        ImageView ivBingli;
        LinearLayout childContentView;
    }

    /**
     * The first callback fires for a single entry row with its position in the group, entry ID,
     * doctor, date part and "start-end" time. The second fires for today's group header with the
     * open entries and the first entry's start time.
     */
    public interface OnReservationClickListener {
        void onReservationClickListener(int position, String timeId, ExpertResetvationBean.ListBean.MDoctorBean doctorBean, String aDate, String time);

        void onReservationRoomClickListener(List<ExpertUserInfo.ListBean> phoneNums, String startTime);
    }
}
