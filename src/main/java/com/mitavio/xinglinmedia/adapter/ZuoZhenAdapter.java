/*
 * Backs a RecyclerView of schedule rows, each a ZuoZhenBean with a week value, a start time and an
 * end time shown in three TextViews. The hosting code adds, edits and removes rows through the
 * upData methods. Each of them changes the one list mData and then calls notifyDataSetChanged, so
 * every row is bound again. Taps on a row's cells go to a single ZuoZhenListener with the row
 * index and the cell text, or with two ints parsed from it. The start and end setters store text
 * as two parts joined by a colon, which is the form the cell click handlers split back into ints.
 */
package com.mitavio.xinglinmedia.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ZuoZhenBean;

import java.util.ArrayList;
import java.util.List;

public class ZuoZhenAdapter extends RecyclerView.Adapter<ZuoZhenAdapter.ViewHolder> {

    /**
     * The only store of rows. It is never null: it is created here and after that only cleared or
     * edited in place, and getData hands out this same list.
     */
    private List<ZuoZhenBean> mData = new ArrayList<>();

    /**
     * May be null; every handler checks it before calling, so taps do nothing until
     * setZuoZhenListener has been called.
     */
    private ZuoZhenListener zuoZhenListener;


    /**
     * Replaces all rows; null or an empty list leaves the adapter with no rows instead of failing.
     */
    public void upData(List<ZuoZhenBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one new bean as the last row, with whatever field values ZuoZhenBean's no-argument
     * constructor leaves.
     */
    public void upDataOne() {
        ZuoZhenBean bean = new ZuoZhenBean();
        mData.add(bean);
        notifyDataSetChanged();
    }


    /**
     * The bean is changed in place; the remove and add put the same object back at the same index,
     * so the order of rows does not change.
     */
    public void upDataWeek(int pos, String day) {
        ZuoZhenBean bean = mData.get(pos);
        bean.setWeek(day);
        mData.remove(pos);
        mData.add(pos, bean);
        notifyDataSetChanged();
    }

    /**
     * Stores start and end joined by a colon, so "09" and "30" give "09:30", which the tvStart
     * click handler later splits back into 9 and 30; a pos of -1 is ignored.
     */
    public void upDataStartTime(int pos, String start, String end) {
        if (pos == -1) {
            return;
        }
        ZuoZhenBean bean = mData.get(pos);
        bean.setStartTime(start + ":" + end);
        mData.remove(pos);
        mData.add(pos, bean);
        notifyDataSetChanged();
    }

    /**
     * Same steps as upDataStartTime, but it writes the end time that the tvEnd click handler
     * reads.
     */
    public void upDataEndTime(int pos, String start, String end) {
        if (pos == -1) {
            return;
        }
        ZuoZhenBean bean = mData.get(pos);
        bean.setEndTime(start + ":" + end);
        mData.remove(pos);
        mData.add(pos, bean);
        notifyDataSetChanged();
    }

    /**
     * After the removal every remaining row is bound again, so each one gets its new index.
     */
    public void upDataRemove(int pos) {
        if (pos == -1) {
            return;
        }
        mData.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Returns an empty string for -1, for an index at or past the end, or for a null entry;
     * otherwise it returns whatever the bean holds as week.
     */
    public String getDataWeek(int pos) {
        String week = "";
        if (mData.size() > pos && pos != -1 && mData.get(pos) != null) {
            ZuoZhenBean bean = mData.get(pos);
            week = bean.getWeek();
        }
        return week;
    }

    /**
     * Returns the backing list itself, so changes made through it are not followed by
     * notifyDataSetChanged here.
     */
    public List<ZuoZhenBean> getData() {
        return mData;
    }

    /**
     * Builds week + start + "-" + end for one row, so week W, start "09:30" and end "11:00" give
     * "W09:30-11:00". It returns an empty string if the list is empty, if pos is past the end, or
     * if any of the three fields is empty, so a non-empty result means the row is complete.
     */
    public String getMsg(int pos) {
        if (mData == null) {
            return "";
        } else if (mData.isEmpty()) {
            return "";
        }
        StringBuffer sbr = new StringBuffer();
        if (mData.size() > pos) {
            if (!TextUtils.isEmpty(mData.get(pos).getWeek())) {
                sbr.append(mData.get(pos).getWeek());
                if (!TextUtils.isEmpty(mData.get(pos).getStartTime())) {
                    sbr.append(mData.get(pos).getStartTime() + "-");
                } else {
                    return "";
                }
                if (!TextUtils.isEmpty(mData.get(pos).getEndTime())) {
                    sbr.append(mData.get(pos).getEndTime());
                } else {
                    return "";
                }
            } else {
                return "";
            }
            return sbr.toString();
        }
        return "";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself; the
        // ViewHolder constructor then binds the three fields.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zuo_zhen, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listeners below capture position at bind time, and the rebind after each data change
        // keeps it in step with the list.
        ZuoZhenBean bean = mData.get(position);
        holder.tvChooseDate.setText(bean.getWeek());
        holder.tvStart.setText(bean.getStartTime());
        holder.tvEnd.setText(bean.getEndTime());
        // Colors follow the text just set: a cell still showing the placeholder literal is drawn
        // in the lighter grey, and any chosen value in the darker grey. Because the check reads
        // the TextView back, a null field shows as empty text and gets the darker color.
        holder.tvChooseDate.setTextColor(TextUtils.equals("请选择", holder.tvChooseDate.getText().toString()) ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        holder.tvStart.setTextColor(TextUtils.equals("请选择", holder.tvStart.getText().toString()) ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        holder.tvEnd.setTextColor(TextUtils.equals("请选择", holder.tvEnd.getText().toString()) ? Color.parseColor("#999999") : Color.parseColor("#333333"));

        holder.tvChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (zuoZhenListener != null) {
                    zuoZhenListener.onDateChoose(position, holder.tvChooseDate.getText().toString());
                }
            }
        });

        holder.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Defaults to 0 and 0 while the cell shows the placeholder. Otherwise the text
                // must be two integers joined by a colon, as upDataStartTime writes it, so "09:30"
                // gives left 9 and right 30.
                int left = 0, right = 0;
                if (!TextUtils.equals("请选择", holder.tvStart.getText().toString())) {

                    String[] strs = holder.tvStart.getText().toString().split(":");
                    left = Integer.parseInt(strs[0]);
                    right = Integer.parseInt(strs[1]);
                }

                if (zuoZhenListener != null) {
                    zuoZhenListener.onStartTimeChoose(position, left, right);
                }
            }
        });

        holder.tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int left = 0, right = 0;

                // Same parsing as the start cell, applied to the end time text.
                if (!TextUtils.equals("请选择", holder.tvEnd.getText().toString())) {
                    String[] strs = holder.tvEnd.getText().toString().split(":");
                    left = Integer.parseInt(strs[0]);
                    right = Integer.parseInt(strs[1]);
                }
                if (zuoZhenListener != null) {
                    zuoZhenListener.onEndTimeChoose(position, left, right);
                }
            }
        });

        // Reports the row index and its week text; returning false marks the long press as not
        // consumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (zuoZhenListener != null) {
                    zuoZhenListener.onLongClick(position, holder.tvChooseDate.getText().toString());
                }
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setZuoZhenListener(ZuoZhenListener zuoZhenListener) {
        this.zuoZhenListener = zuoZhenListener;
    }

    /**
     * Callbacks from row taps. pos is the adapter index captured at bind time; in the two time
     * callbacks, left and right are the numbers parsed from the cell, and both are 0 while it
     * shows the placeholder.
     */
    public interface ZuoZhenListener {
        /**
         * 选择工作日
         */
        void onDateChoose(int pos, String data);

        /**
         * 选择开始时间
         */
        void onStartTimeChoose(int pos, int left, int right);

        /**
         * 选择结束时间
         */
        void onEndTimeChoose(int pos, int left, int right);

        /**
         * 长按item
         */
        void onLongClick(int pos, String data);
    }

    /**
     * A non-static inner class whose fields have package access, so the ViewBinding in the same
     * package can assign them and clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_choose_date)
        TextView tvChooseDate;
        @BindView(R.id.tv_start)
        TextView tvStart;
        @BindView(R.id.tv_end)
        TextView tvEnd;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
