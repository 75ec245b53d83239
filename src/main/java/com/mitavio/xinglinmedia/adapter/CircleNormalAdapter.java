/*
 * Binds each circle post to a row and keeps the post beans as the one source for the like and
 * reply counts. The screen loads posts with upData; after its own requests it calls upDataThumb or
 * upDataReply with a row position, which changes the bean and redraws only that row. Taps on the
 * like label, the reply label, an image and the row itself all go to one CircleNormalListener,
 * together with the position, the post ID, the bean or the image list.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.BlogBean2;
import com.mitavio.xinglinmedia.bean.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts of a circle: author, time, title, body, up to three images, likes and replies. Likes
 * (M_Thumb 1 = liked) and new replies are updated in place by upDataThumb and upDataReply.
 */
public class CircleNormalAdapter extends RecyclerView.Adapter<CircleNormalAdapter.ViewHolder> {
    private List<BlogBean2.ListBean> mData = new ArrayList<>();
    private Context mContext;
    private CircleNormalListener listener;

    public CircleNormalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void upData(List<BlogBean2.ListBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds a reply the user just sent to the post at pos.
     */
    public void upDataReply(int pos, BlogBean2.ListBean.MReplyListBean bean) {
        BlogBean2.ListBean b = mData.get(pos);
        // A post with no reply list gets a new one; the reply is then appended and M_ReplyNum is
        // raised by one, so a post with 2 replies shows 3 after the call.
        if (b.getM_ReplyList() == null) {
            b.setM_ReplyList(new ArrayList<BlogBean2.ListBean.MReplyListBean>());
        }
        b.getM_ReplyList().add(bean);
        b.setM_ReplyNum(b.getM_ReplyNum() + 1);
        notifyItemChanged(pos);
    }

    /**
     * Turns the like of the post at pos on or off, as the server does.
     */
    public void upDataThumb(int pos) {
        BlogBean2.ListBean b = mData.get(pos);
        // A liked post with 5 likes becomes unliked with 4; any value other than 1 counts as not
        // liked, so such a post becomes liked with one more.
        if (b.getM_Thumb() == 1) {
            b.setM_Thumb(0);
            b.setM_ThumbNum(b.getM_ThumbNum() - 1);
        } else {
            b.setM_Thumb(1);
            b.setM_ThumbNum(b.getM_ThumbNum() + 1);
        }
        notifyItemChanged(pos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BlogBean2.ListBean bean = mData.get(position);
        BlogBean2.ListBean.MUserBean user = bean.getM_User();
        // Stays null when the author or the author's photo is missing, so Glide shows the default
        // head icon.
        String photo = null;
        if (user != null) {
            holder.tvName.setText(user.getM_Name());
            if (user.getM_Photo() != null && !user.getM_Photo().isEmpty()) {
                photo = user.getM_Photo().get(0).getM_URL();
            }
        } else {
            // Cleared because holders are reused and would otherwise keep the last author's name.
            holder.tvName.setText("");
        }
        GlideApp.with(mContext)
                .load(photo)
                .placeholder(R.mipmap.icon_head_portrait)
                .error(R.mipmap.icon_head_portrait)
                .into(holder.imgHead);
        holder.tvTime.setText(bean.getM_CreateTime());
        holder.tvTitle.setText(bean.getM_Title());
        holder.tvBody.setText(bean.getM_Body());

        final List<BlogBean2.ListBean.MImagesBean> images = bean.getM_Images();
        // Three fixed slots, so only a post's first three images are shown.
        ImageView[] imgs = {holder.img1, holder.img2, holder.img3};
        for (int i = 0; i < imgs.length; i++) {
            if (images != null && i < images.size()) {
                // Copied into a final local so the click listener reports the slot it was bound
                // to.
                final int index = i;
                imgs[i].setVisibility(View.VISIBLE);
                GlideApp.with(mContext)
                        .load(images.get(i).getM_URL())
                        .placeholder(R.mipmap.icon_empty_news2)
                        .error(R.mipmap.icon_empty_news2)
                        .into(imgs[i]);
                imgs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The listener gets the slot index and the whole image list, so it can
                            // start from the tapped image.
                            listener.onCircleImgItem(index, images);
                        }
                    }
                });
            } else {
                // A post without images hides every slot. A post with fewer than three images
                // leaves the spare slots invisible but still taking up space, so with two images
                // slots 1 and 2 show and slot 3 stays blank.
                imgs[i].setVisibility(images == null || images.isEmpty() ? View.GONE : View.INVISIBLE);
            }
        }

        holder.tvLike.setText("赞 " + bean.getM_ThumbNum());
        // The like label turns orange for a liked post and grey otherwise.
        holder.tvLike.setTextColor(bean.getM_Thumb() == 1 ? Color.parseColor("#ff6000") : Color.parseColor("#999999"));
        holder.tvReply.setText("评论 " + bean.getM_ReplyNum());

        // Builds one line per reply as name, full-width colon, body, with a newline between lines;
        // two replies give "A：x\nB：y".
        StringBuilder sb = new StringBuilder();
        if (bean.getM_ReplyList() != null) {
            for (BlogBean2.ListBean.MReplyListBean reply : bean.getM_ReplyList()) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(reply.getM_Name()).append("：").append(reply.getM_Body());
            }
        }
        holder.tvReplyList.setText(sb.toString());
        // With no replies the text is empty and the view is hidden.
        holder.tvReplyList.setVisibility(sb.length() == 0 ? View.GONE : View.VISIBLE);

        // The position passed on is the bound one; handing it back to upDataThumb or upDataReply
        // changes the same bean.
        holder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLikeItem(position, bean.getM_BLogID());
                }
            }
        });
        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReplyItem(position, bean.getM_BLogID());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCircleNormalItem(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        RoundedImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_body)
        TextView tvBody;
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.img3)
        ImageView img3;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_reply_list)
        TextView tvReplyList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(CircleNormalListener listener) {
        this.listener = listener;
    }

    public interface CircleNormalListener {
        void onCircleNormalItem(BlogBean2.ListBean bean, int pos);

        void onLikeItem(int pos, String blogId);

        void onReplyItem(int pos, String blogId);

        void onCircleImgItem(int pos, List<BlogBean2.ListBean.MImagesBean> data);
    }
}
