/*
 * Binds each blog entry of a doctor's list into a recycled row, showing either a full-screen empty
 * placeholder or a content card. For content rows, convert picks one of three image layouts from
 * the image count, loads the pictures and the author's avatar through GlideApp, and caps the title
 * and body line counts to suit that layout. The type given at construction decides whether the top
 * or the bottom header block shows. The listener set through setListener receives the author's
 * user bean when the user row is tapped.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.BlogBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.util.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 医生详情adapter
 */
public class DoctorsDetailsAdapter extends CommonAdapter<BlogBean.ListBean> {
    /**
     * Fixed at construction: 1 shows top_item and hides bottom_item, and any other value does the
     * reverse.
     */
    private int type;
    /**
     * Kept for GlideApp requests, while the base class's mContext is used for string resources.
     */
    private Context context;

    /**
     * May stay null, so the user-row click checks it before calling.
     */
    private OnUserDetailsClickListener listener;

    public void setListener(OnUserDetailsClickListener listener) {
        this.listener = listener;
    }

    public DoctorsDetailsAdapter(Context context, int layoutId, List<BlogBean.ListBean> datas, int type) {
        super(context, layoutId, datas);
        this.context = context;
        this.type = type;
    }

    /**
     * Rows are recycled, so each branch sets the visibility of every view it uses; otherwise a
     * view hidden for one entry would stay hidden for the next entry bound to the same holder.
     */
    @Override
    protected void convert(final ViewHolder holder, final BlogBean.ListBean bean, int position) {
        // 3张图片的样式
        View imagesItem = holder.getView(R.id.three_item);
        ImageView ivIamge = holder.getView(R.id.iv_iamge);
        final ImageView ivIamge1 = holder.getView(R.id.iv_iamge1);
        ImageView ivIamge2 = holder.getView(R.id.iv_iamge2);
        ImageView ivIamge3 = holder.getView(R.id.iv_iamge3);
        TextView tvDoctorName = holder.getView(R.id.tv_doctor_name);
        ImageView ivDoctor = holder.getView(R.id.iv_doctor);

        final TextView tvTitle = holder.getView(R.id.tv_title);
        View middleView = holder.getView(R.id.middle_view);
        final TextView tvTextDetails = holder.getView(R.id.tv_text_details);
        TextView tvRead = holder.getView(R.id.tv_read);
        TextView tvLike = holder.getView(R.id.tv_like);
        TextView tvWrite = holder.getView(R.id.tv_write);

        LinearLayout contentView = holder.getView(R.id.content_view);
        View emptyView = holder.getView(R.id.empty_view);
        TextView pageEmptyDesc = holder.getView(R.id.page_empty_desc);
        ImageView pageEmptyIv = holder.getView(R.id.page_empty_iv);
        // Placeholder text and image are reset on every bind, including content rows, so a
        // recycled row never keeps stale empty-state content.
        pageEmptyDesc.setText(mContext.getResources().getString(R.string.empty_text));
        pageEmptyIv.setImageResource(R.mipmap.image_empity_friend_circle);

        // A blog ID equal to "无" marks a placeholder entry rather than a real post; the ID must be
        // non-null because equals is called on it.
        if (bean.getM_BLogID().equals("无")){
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            //设置窗口为屏幕的高度;
            ViewGroup.LayoutParams para1 = emptyView.getLayoutParams();
            // Stretches the placeholder to the screen height minus the status bar, e.g. 1920 - 72
            // = 1848 px, so it fills the visible area below the bar.
            para1.height = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusHeight();
            emptyView.setLayoutParams(para1);
        } else {
            emptyView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);

            // Appending "" makes each count a String, so setText shows it as text instead of
            // treating an int as a resource ID.
            tvRead.setText(bean.getM_View() + "");
            tvWrite.setText(bean.getM_ReplyNum() + "");
            tvLike.setText(bean.getM_ThumbNum() + "");
            tvTitle.setText(bean.getM_Title());
            tvTextDetails.setText(bean.getM_Body());
            List<BlogBean.ListBean.Images> images = bean.getM_Images();
            // A null list and an empty list both give the text-only layout: no pictures, a 2-line
            // title and a 3-line body.
            if (images == null) {
                //图片少了。
                imagesItem.setVisibility(View.GONE);
                ivIamge.setVisibility(View.GONE);
                middleView.setVisibility(View.GONE);
                // Line caps run in a posted Runnable, so they are applied later on the UI thread
                // after the current bind work; the ellipsize calls below take effect together with
                // them.
                tvTextDetails.post(new Runnable() {
                    @Override
                    public void run() {
                        tvTitle.setMaxLines(2);
                        tvTextDetails.setMaxLines(3);
                    }
                });
            } else {
                if (images.size() == 0) {
                    //图片少了。
                    imagesItem.setVisibility(View.GONE);
                    ivIamge.setVisibility(View.GONE);
                    middleView.setVisibility(View.GONE);
                    tvTextDetails.post(new Runnable() {
                        @Override
                        public void run() {
                            tvTitle.setMaxLines(2);
                            tvTextDetails.setMaxLines(3);
                        }
                    });
                } else if (images.size() <= 2) {
                    //1张
                    imagesItem.setVisibility(View.GONE);
                    ivIamge.setVisibility(View.VISIBLE);
                    middleView.setVisibility(View.VISIBLE);
                    //加载
                    GlideApp.with(context)
                            .load(images.get(0).getM_URL())
                            .centerCrop()
                            .placeholder(R.mipmap.icon_empty_news2)
                            .error(R.mipmap.icon_empty_news2)
                            .into(ivIamge);
                    tvTextDetails.post(new Runnable() {
                        @Override
                        public void run() {
                            tvTitle.setMaxLines(1);
                            tvTextDetails.setMaxLines(2);
                        }
                    });
                } else {
                    //3张
                    imagesItem.setVisibility(View.VISIBLE);
                    ivIamge.setVisibility(View.GONE);
                    middleView.setVisibility(View.GONE);
                    //加载
                    GlideApp.with(context)
                            .load(images.get(0).getM_URL())
                            .centerCrop()
                            .placeholder(R.mipmap.icon_empty_news2)
                            .error(R.mipmap.icon_empty_news2)
                            .into(ivIamge1);

                    GlideApp.with(context)
                            .load(images.get(1).getM_URL())
                            .centerCrop()
                            .placeholder(R.mipmap.icon_empty_news2)
                            .error(R.mipmap.icon_empty_news2)
                            .into(ivIamge2);
                    GlideApp.with(context)
                            .load(images.get(2).getM_URL())
                            .centerCrop()
                            .placeholder(R.mipmap.icon_empty_news2)
                            .error(R.mipmap.icon_empty_news2)
                            .into(ivIamge3);
                    // Strip layout keeps a 2-line title but only a 2-line body, one line fewer
                    // than the text-only case.
                    tvTextDetails.post(new Runnable() {
                        @Override
                        public void run() {
                            tvTitle.setMaxLines(2);
                            tvTextDetails.setMaxLines(2);
                        }
                    });
                }
            }
            // Text cut off at the line caps ends with an ellipsis rather than being clipped
            // mid-line.
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvTextDetails.setEllipsize(TextUtils.TruncateAt.END);




            View top_item = holder.getView(R.id.top_item);
            View bottom_item = holder.getView(R.id.bottom_item);
            RelativeLayout userRel = holder.getView(R.id.user_rel);
            if (type == 1) {
                top_item.setVisibility(View.VISIBLE);
                bottom_item.setVisibility(View.GONE);
            } else {
                top_item.setVisibility(View.GONE);
                bottom_item.setVisibility(View.VISIBLE);
            }
            //设置头像
            String sex = bean.getUserBean().getM_Sex();
            int imageRes;
            if (sex.equals("0")) {
                imageRes = R.mipmap.image_full_info_woman_pre;
            } else {
                imageRes = R.mipmap.image_full_info_man_pre;
            }
            // Only the first photo is used; the photo list must be non-null since size() is called
            // on it.
            if (bean.getUserBean().getM_Photo().size() > 0) {
                GlideApp.with(context)
                        .load(bean.getUserBean().getM_Photo().get(0).getM_URL())
                        .centerCrop()
                        .error(imageRes)
                        .placeholder(imageRes)
                        .into(ivDoctor);
            } else {
                // With no photo the default drawable itself is loaded, so no placeholder or error
                // image is needed.
                GlideApp.with(context)
                        .load(imageRes)
                        .centerCrop()
                        .into(ivDoctor);
            }
            tvDoctorName.setText(bean.getUserBean().getM_Name());
            // The listener field is read at click time, so a listener set after binding still
            // receives the tap.
            userRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onUserDetailsClickListener(bean.getUserBean());
                }
            });
        }


    }


    /**
     * Receives the author of the tapped row, taken from the same bean that was bound.
     */
    public interface OnUserDetailsClickListener {
        void onUserDetailsClickListener(BlogBean.ListBean.UserBean bean);
    }

}
