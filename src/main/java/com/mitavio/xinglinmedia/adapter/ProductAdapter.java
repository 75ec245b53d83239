/*
 * Shows products in a RecyclerView with a switchable delete mode. upData replaces the rows,
 * upDataRemove drops one by position, and setShowDel flips the mode, and each of these redraws the
 * whole list. Each bind loads the first cover image through Glide and sets both the delete handler
 * and the row tap handler.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ServiceAndProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Products of a company: cover, title and company. In edit mode (setShowDel) each row shows a
 * delete button that passes its position and row id on; a tap passes the product on.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private List<ServiceAndProductBean.DataBean> mData = new ArrayList<>();
    /**
     * Kept for Glide, which is called with it on each bind.
     */
    private Context mContext;
    /**
     * Read on each bind to show or hide the delete button. It is false until setShowDel is called.
     */
    private boolean showDel;
    private ProductListener listener;

    public ProductAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void upData(List<ServiceAndProductBean.DataBean> data) {
        mData.clear();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The position must be in range, or List.remove throws IndexOutOfBoundsException. Redrawing
     * every row rebinds each click handler, so the positions they send match the shortened list.
     */
    public void upDataRemove(int pos) {
        mData.remove(pos);
        notifyDataSetChanged();
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ServiceAndProductBean.DataBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getM_Title());
        // The company name falls back to an empty string when the product has no company info.
        holder.tvCompany.setText(bean.getM_EnterpriseInfo() != null ? bean.getM_EnterpriseInfo().getM_EnterpriseName() : "");
        // Only the first cover is used. A null or empty cover list gives an empty string.
        String cover = bean.getM_Cover() != null && !bean.getM_Cover().isEmpty() ? bean.getM_Cover().get(0) : "";
        // The same image serves as the placeholder while loading and as the result when loading
        // fails.
        GlideApp.with(mContext)
                .load("http://images.example/image/?img=" + cover)
                .placeholder(R.mipmap.icon_empty_news2)
                .error(R.mipmap.icon_empty_news2)
                .into(holder.imgCover);
        // GONE takes the button out of the layout when not editing.
        holder.tvDel.setVisibility(showDel ? View.VISIBLE : View.GONE);
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDel(position, bean.getM_ID());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItem(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_del)
        TextView tvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(ProductListener listener) {
        this.listener = listener;
    }

    /**
     * onItemDel gets the row position, which suits upDataRemove, and the product's row id.
     */
    public interface ProductListener {
        void onItem(ServiceAndProductBean.DataBean bean);

        void onItemDel(int pos, String rowID);
    }
}
