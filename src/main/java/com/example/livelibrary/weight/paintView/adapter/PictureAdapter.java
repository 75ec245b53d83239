/*
 * Shows a list of picture strings as image rows, loading each one into its R.id.iv_picture view
 * with Picasso. Tapping an image passes the row's position to an optional listener.
 */
package com.example.livelibrary.weight.paintView.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.livelibrary.R;
import com.squareup.picasso.Picasso;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PictureAdapter extends CommonAdapter<String> {

    private Context context;

    /**
     * Optional. When it is null, taps on images are ignored.
     */
    private OnPictureItemClickListener listener;

    public void setListener(OnPictureItemClickListener listener) {
        this.listener = listener;
    }

    public PictureAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final String pic, final int position) {
        ImageView ivPicture = holder.getView(R.id.iv_picture);
        // Picasso loads the image in the background and fills this view when it is ready.
        Picasso.get().load(pic).into(ivPicture);
        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position this row had when it was bound, not a later one.
                    listener.onPictureItemClickListener(position);
                }
            }
        });
    }

    public interface OnPictureItemClickListener {
        void onPictureItemClickListener(int position);
    }
}
