/*
 * Shows a full-size popup anchored to the bottom, with six share targets in a three-column grid
 * and a close icon. The constructor shows the window, fills the item list, binds it through
 * ShareAdapter and attaches both click handlers. Tapping an item reports its list position and
 * label to the listener and then dismisses the window. The close icon dismisses without any
 * callback. Outside touches are turned off, so the icon or an item is the intended way to close
 * it.
 */
package com.mitavio.xinglinmedia.view.pop;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.core.view.BasePopupWindow;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:分享
 */
public class PopArcitleShareWindow {
    private View view;
    private BasePopupWindow popupWindow;
    private RecyclerView recyclerView;
    /**
     * Its add order fixes the positions reported to the listener: 0 is the first entry added and 5
     * is the copy-link entry.
     */
    private List<shareItem> resImage;
    private Activity context;
    private OnShareClickListener listener;
    private ImageView dissPop;

    public PopArcitleShareWindow(Activity context, View contentView, OnShareClickListener listener) {
        this.context = context;
        this.listener = listener;
        popupWindow = new BasePopupWindow(context, R.layout.item_arcitle_share,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touch is disabled here, unlike the centered popups that turn it on.
        popupWindow.setOutsideTouchable(false);
        popupWindow.showPopupWindow(contentView, Gravity.BOTTOM);
        view = popupWindow.getConentView();
        resImage = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.rec_share);
        dissPop = (ImageView) view.findViewById(R.id.iv_diss);

        if (resImage != null) {
            shareItem item = new shareItem(R.mipmap.icon_share_weixin, "微信好友");
            shareItem item1 = new shareItem(R.mipmap.icon_share_pengyouquan, "微信朋友圈");
            shareItem item2 = new shareItem(R.mipmap.icon_share_weibo, "新浪微博");
            shareItem item3 = new shareItem(R.mipmap.icon_share_qq, "QQ");
            shareItem item4 = new shareItem(R.mipmap.icon_share_qzone, "QQ空间");
            shareItem item5 = new shareItem(R.mipmap.icon_share_copy, "复制链接");
            resImage.add(item);
            resImage.add(item1);
            resImage.add(item2);
            resImage.add(item3);
            resImage.add(item4);
            resImage.add(item5);
        }

        // Three columns over six entries lays the targets out as two rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        ShareAdapter adapter = new ShareAdapter(context, R.layout.item_share_image, resImage);
        recyclerView.setAdapter(adapter);
        dissPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopWindow();
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (listener != null) {
                    // The position indexes resImage directly. For example, position 3 passes the
                    // label "QQ", so callers can match on either the index or the label.
                    listener.onShareClickListener(position, resImage.get(position).getContent());
                }
                dissmissPopWindow();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Public so owners can close the sheet themselves; after the first call the field is null and
     * further calls do nothing.
     */
    public void dissmissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    public interface OnShareClickListener {
        void onShareClickListener(int position, String content);
    }

    /**
     * Inner, non-static class. Each row loads the icon by its drawable resource id through
     * GlideApp and sets the label as text.
     */
    public class ShareAdapter extends CommonAdapter<shareItem> {
        private Context context;

        public ShareAdapter(Context context, int layoutId, List<shareItem> datas) {
            super(context, layoutId, datas);
            this.context = context;
        }

        @Override
        protected void convert(ViewHolder holder, shareItem integer, int position) {
            ImageView shareImage = (ImageView) holder.getView(R.id.share_image);
            TextView shareContent = (TextView) holder.getView(R.id.share_content);
            GlideApp.with(context).load(integer.getRes()).into(shareImage);
            shareContent.setText(integer.getContent());
        }
    }

    /**
     * Pairs a drawable resource id with its label. As an inner class, it needs an enclosing window
     * instance to be created.
     */
    public class shareItem {
        private int res;
        private String content;

        public shareItem(int res, String content) {
            this.res = res;
            this.content = content;
        }

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
