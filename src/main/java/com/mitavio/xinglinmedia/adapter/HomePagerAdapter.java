/*
 * Pages through experts in a ViewPager, one page per expert showing photo, name, hospital, intro,
 * a reservation button whose image reflects busy state, and left/right arrows chosen by position.
 * Pages removed by destroyItem go into a pool, and getView reuses them before it inflates a new
 * layout. Each page view carries its ViewHolder as its tag. setData supplies the list; getCount
 * reports zero until then, so no page is created before data exists.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ExpertlistBean;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.LinkedList;
import java.util.List;

public class HomePagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Pool of detached pages, created lazily in getView. destroyItem appends to the tail and
     * getView polls from the head.
     */
    private LinkedList<View> mViewList;
    private LayoutInflater mInflater;
    private List<ExpertlistBean.ExpertListBean> mDataList;
    private Context mContext;
    private OnDoctorReservationListener listener;

    public void setListener(OnDoctorReservationListener listener) {
        this.listener = listener;
    }

    public HomePagerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<ExpertlistBean.ExpertListBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity.
        View page = getView(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View page = (View) object;
            container.removeView(page);
            // Keeps the removed page so a later getView can rebind it instead of inflating.
            mViewList.addLast(page);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public View getView(int position) {
        View view = null;
        if (mViewList == null) {
            mViewList = new LinkedList<>();
        }
        if (mViewList.size() > 0) {
            // Takes the oldest detached page; every field below is rebound, so old content is
            // overwritten.
            view = mViewList.poll();
        }
        if (view == null) {
            // Inflated with no parent; the container supplies layout params when instantiateItem
            // adds it.
            view = mInflater.inflate(R.layout.item_home_view_pager, null);
        }
        ViewHolder holder = null;
        Object tag = view.getTag();
        if (tag != null && tag instanceof ViewHolder) {
            holder = (ViewHolder) tag;
        }
        // A newly inflated view has no tag, so a new holder is built, and it registers itself as
        // that view's tag.
        if (holder == null) {
            holder = new ViewHolder(view);
        }
        final ExpertlistBean.ExpertListBean bean = mDataList.get(position);
        RoundedImageView doctorImage = holder.doctorImage;
        //判断男女
        String sex = bean.getM_Sex();
        //判断是否属于忙碌状态
        int busy = bean.getM_Busy();
        // A busy value of 0 shows the reservation selector; any other value shows the
        // no-reservation image.
        if (busy == 0) {//不是忙碌状态
            holder.ivReservation.setImageResource(R.drawable.selector_home_reservation);
        } else {
            holder.ivReservation.setImageResource(R.mipmap.selector_home_no_reservation);
        }
        int imageRes;
        // A sex of "0" picks the woman default image and any other value the man image. The chosen
        // image serves as both placeholder and error fallback.
        if (sex.equals("0")) {
            imageRes = R.mipmap.image_full_info_woman_pre;
        } else {
            imageRes = R.mipmap.image_full_info_man_pre;
        }
        //加载头像
        if (bean.getM_Photo().size() > 0) {
            // Loads the first photo's URL, showing the default image while it loads or if it
            // fails.
            GlideApp.with(mContext)
                    .load(bean.getM_Photo().get(0).getM_URL())
                    .error(imageRes)
                    .placeholder(imageRes)
                    .centerCrop()
                    .into(doctorImage);
        } else {
            GlideApp.with(mContext)
                    .load(imageRes)
                    .centerCrop()
                    .into(doctorImage);
        }
        //加载简介文字
        String special = bean.getM_Speciality();
        // The speciality text wins; the brief is shown only when the speciality is null or empty.
        if (special == null || special.equals("")) {
            holder.tvDoctorIntroduction.setText(bean.getM_Brief());
        } else {
            holder.tvDoctorIntroduction.setText(special);
        }

        holder.tvDoctorName.setText(bean.getM_Name());
        holder.tvDoctorPosition.setText(bean.getM_HospitalName());

        // The button and the surrounding layout report the same expert UID. Both listeners are
        // reassigned on every bind, so a reused page reports its new expert.
        holder.ivReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDoctorReservationListener(bean.getM_UID());
                }
            }
        });
        holder.relReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDoctorReservationListener(bean.getM_UID());
                }
            }
        });

        //根据数据的长度来判断是否需要显示箭头
        if (mDataList.size() == 1) {//只有一条数据
            // The cases are tested in order, so a single page hides both arrows before any
            // position test. With three experts, page 0 shows only the right arrow, page 1 both,
            // and page 2 only the left.
            holder.ivLeft.setVisibility(View.GONE);
            holder.ivRight.setVisibility(View.GONE);
        } else if (position == 0) {//最左边
            holder.ivLeft.setVisibility(View.GONE);
            holder.ivRight.setVisibility(View.VISIBLE);
        } else if (position == mDataList.size() - 1) {//最右边
            holder.ivLeft.setVisibility(View.VISIBLE);
            holder.ivRight.setVisibility(View.GONE);
        } else {//中间
            holder.ivLeft.setVisibility(View.VISIBLE);
            holder.ivRight.setVisibility(View.VISIBLE);
        }
        return holder.itemView;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The return type is inferred from the assignment target and cast unchecked, so a mismatched
     * target type fails with ClassCastException at the caller's assignment.
     */
    public <V> V findView(View view, int id) {
        return (V) view.findViewById(id);
    }

    public class ViewHolder {
        private View itemView;
        private RoundedImageView doctorImage;
        private ImageView ivReservation;
        private TextView tvDoctorIntroduction;
        private TextView tvDoctorPosition;
        private TextView tvDoctorName;
        private ImageView ivLeft;
        private ImageView ivRight;
        private RelativeLayout relReservation;

        /**
         * Sets itself as the view's tag first, so getView can find it when the page is reused.
         */
        public ViewHolder(View view) {
            view.setTag(this);
            itemView = view;
            doctorImage = findView(itemView, R.id.doctor_image);
            ivReservation = findView(itemView, R.id.iv_reservation);
            tvDoctorIntroduction = findView(itemView, R.id.tv_doctor_introduction);
            tvDoctorPosition = findView(itemView, R.id.tv_doctor_position);
            tvDoctorName = findView(itemView, R.id.tv_doctor_name);
            ivLeft = findView(itemView, R.id.iv_left);
            ivRight = findView(itemView, R.id.iv_right);
            relReservation = findView(itemView, R.id.rel_reservation);
        }
    }

    /**
     * Receives the expert's UID from either reservation target on a page.
     */
    public interface OnDoctorReservationListener {
        void onDoctorReservationListener(String userId);
    }
}
