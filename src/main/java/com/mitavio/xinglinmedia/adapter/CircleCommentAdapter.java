/*
 * Shows comment replies in a list view. Each row has the author, date, a like counter and body
 * text that can be collapsed. A reply with a fixed marker blog ID is drawn as an empty-page
 * placeholder and not as a comment. Liking is allowed only after the login check passes and only
 * once per reply. The adapter updates the like state and count locally, then calls the listener so
 * the caller can send the like. Whether a row is expanded is stored by position in clickItem, so
 * recycled rows still show the right state.
 */
package com.mitavio.xinglinmedia.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.ArticleBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.util.LoginUtils;
import com.mitavio.xinglinmedia.view.ShowAllSpan;
import com.mitavio.xinglinmedia.view.ShowAllTextView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class CircleCommentAdapter extends CommonAdapter<ArticleBean.ReplyBean> {
    public interface OnLikeClickListener{
        void onLikeClickListener(String blogId);
    }
    /**
     * Maps row position to expanded state. A position with no entry is shown collapsed.
     */
    private SparseBooleanArray clickItem = new SparseBooleanArray();
    private Activity context;
    public CircleCommentAdapter(Activity context, int layoutId, List<ArticleBean.ReplyBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }
    private OnLikeClickListener likeClickListener;

    public void setLikeClickListener(OnLikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    /**
     * The list is replaced but the view is not refreshed, so the caller must call
     * notifyDataSetChanged.
     */
    public void setData(List<ArticleBean.ReplyBean> data){
        mDatas.clear();
        mDatas.addAll(data);
    }


    @Override
    protected void convert(ViewHolder viewHolder, final ArticleBean.ReplyBean item, final int position) {
        final View topView = viewHolder.getView(R.id.top_view);
        viewHolder.getView(R.id.bottom_view);
        final ShowAllTextView tvContent = (ShowAllTextView) viewHolder.getView(R.id.tv_content);
        final TextView tvShowAllContent = (TextView) viewHolder.getView(R.id.tv_show_all_content);
        LinearLayout linearLike = (LinearLayout) viewHolder.getView(R.id.linear_like);
        final TextView tvLike = (TextView) viewHolder.getView(R.id.tv_like);
        final ImageView ivLike = (ImageView) viewHolder.getView(R.id.iv_like);
        TextView tvUserName = (TextView) viewHolder.getView(R.id.tv_user_name);
        TextView tvDate = (TextView) viewHolder.getView(R.id.tv_date);
        LinearLayout havePageEmpty = (LinearLayout) viewHolder.getView(R.id.have_page_empty);
        RelativeLayout pageEmpty = (RelativeLayout) viewHolder.getView(R.id.page_empty);
        // The placeholder layout replaces the normal content, and none of the row's listeners or
        // text are set in this case.
        if (item.getM_BLogID().equals("无")) {
            pageEmpty.setVisibility(View.VISIBLE);
            havePageEmpty.setVisibility(View.GONE);
        } else {
            pageEmpty.setVisibility(View.GONE);
            havePageEmpty.setVisibility(View.VISIBLE);
            // The like state is captured at bind time. After a like, the data is updated and the
            // row is rebound, so a second tap sees 1 and does nothing.
            final int isThumb = item.getM_Thumb();
            RoundedImageView ivUserImage = (RoundedImageView) viewHolder.getView(R.id.iv_user_image);
            int human_sex;
            String sex = item.getUserBean().getM_Sex();
            // Sex "0" chooses the woman avatar and any other value chooses the man avatar. That
            // image is also the placeholder and error image for a remote photo.
            if (sex.equals("0")) {
                human_sex = R.mipmap.image_full_info_woman_pre;
            }else {
                human_sex = R.mipmap.image_full_info_man_pre;
            }
            if (item.getUserBean().getM_Photo().size()>0){
                GlideApp.with(context).load(item.getUserBean().getM_Photo().get(0).getM_URL()).centerCrop().error(human_sex).placeholder(human_sex).into(ivUserImage);
            }else {
                GlideApp.with(context).load(human_sex).centerCrop().into(ivUserImage);
            }
            tvUserName.setText(item.getUserBean().getM_Name());
            tvDate.setText(item.getM_CreateTime());
            linearLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens unless the login check passes.
                    if (LoginUtils.popupLogin(context, topView)) {
                        if (isThumb == 0) {
                            if (likeClickListener!=null){
                                likeClickListener.onLikeClickListener(item.getM_BLogID());
                            }
                            // The new count comes from the number on screen. For example, "4"
                            // becomes 5, is shown, and is written back to the reply.
                            int likeNum = Integer.parseInt(tvLike.getText().toString());
                            likeNum++;
                            tvLike.setText("" + likeNum);

                            // The reply itself is marked liked and given the new count, so the
                            // redraw shows the liked colour and icon.
                            mDatas.get(position).setM_Thumb(1);
                            mDatas.get(position).setM_ThumbNum(likeNum);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            tvLike.setText(""+item.getM_ThumbNum());
            // Rows start collapsed at 3 lines with the collapse button hidden, unless the row was
            // expanded before.
            if (!clickItem.get(position, false)) {
                tvContent.setMaxShowLines(3);
                tvShowAllContent.setVisibility(View.GONE);
            } else {
                tvContent.setMaxShowLines(Integer.MAX_VALUE);
                tvShowAllContent.setVisibility(View.VISIBLE);
            }
            tvContent.setMyText(item.getM_Body());
            // Tapping the show-all span removes the line limit, shows the collapse button and
            // saves the expanded state for this position.
            tvContent.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
                @Override
                public void onClick(View widget) {
                    tvShowAllContent.setVisibility(View.VISIBLE);
                    clickItem.put(position, true);
                    tvContent.setMaxShowLines(Integer.MAX_VALUE);
                    tvContent.setMyText(item.getM_Body());
                }
            });
            // Collapsing reverses the expand steps and saves false for this position.
            tvShowAllContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvShowAllContent.setVisibility(View.GONE);
                    clickItem.put(position, false);
                    tvContent.setMaxShowLines(3);
                    tvContent.setMyText(item.getM_Body());
                }
            });
            // Only the first row shows the top spacer.
            if (position == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
            if (isThumb == 0) {
                tvLike.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_xiangqing_pinglunzan));
            } else {
                tvLike.setTextColor(mContext.getResources().getColor(R.color.color_ff6000));
                ivLike.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_xiangqing_zan_pre));
            }
        }
    }
}
