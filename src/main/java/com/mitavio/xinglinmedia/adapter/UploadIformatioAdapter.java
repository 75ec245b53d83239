/*
 * Shows a row of attached images that may be URL strings or local files, with a null entry as the
 * add-photo tile. setEdit switches between viewing and editing. In edit mode the add tile and the
 * delete icons show. Outside edit mode the tile is hidden, and tapping an image asks the listener
 * to show it full size. Add, delete and view are all reported to the listener by position, and the
 * adapter never changes its list itself.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.List;

public class UploadIformatioAdapter extends CommonAdapter<Object> {

    private Context mContent;
    private int imgRes = -1;

    private OnImageItemClickListener listener;
    /**
     * Starts in view mode. A change applies on the next bind.
     */
    private boolean isEdit = false;

    public UploadIformatioAdapter(Context context, int layoutId, List<Object> datas) {
        super(context, layoutId, datas);
        mContent = context;
    }

    public void setListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void updataImg(int imgRes) {
        this.imgRes = imgRes;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        RelativeLayout parentView = holder.getView(R.id.rel);
        ImageView contentImage = holder.getView(R.id.upload_image);
        ImageView deleteImage = holder.getView(R.id.delete_upload_image);
        if (o == null) {
            if (isEdit) {
                // CENTER_INSIDE keeps the camera icon at its own size, while real images below use
                // CENTER_CROP to fill the tile.
                contentImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                contentImage.setImageResource(R.mipmap.icon_upload_camera);
                deleteImage.setVisibility(View.GONE);
                parentView.setVisibility(View.VISIBLE);
            } else {
                // Outside edit mode the add tile is hidden, though its entry still counts as an
                // item.
                parentView.setVisibility(View.GONE);
            }
        } else {
            parentView.setVisibility(View.VISIBLE);
            contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (o instanceof String) {
                // Strings go to Glide, which loads them as a URL or path.
                GlideApp.with(mContent).load(o).centerCrop().into(contentImage);
            }
            if (o instanceof File) {
                if (o != null) {
                    File file = (File) o;
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    contentImage.setImageBitmap(bitmap);
                } else {
                    contentImage.setImageResource(R.mipmap.icon_upload_camera);
                }
            }


            // The delete icon follows edit mode for every real image.
            if (!isEdit) {
                deleteImage.setVisibility(View.GONE);
            } else {
                deleteImage.setVisibility(View.VISIBLE);
            }
        }
        // Each bind installs new listeners that capture this item's position and content.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteItemListener(position);
                }
            }
        });

        contentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (o == null) {
                    if (listener != null) {
                        listener.onImageToCameraListener(position);
                    }
                } else {
                    // In edit mode a tap on an existing image does nothing. Only view mode opens
                    // the full-size view.
                    if (!isEdit) {
                        listener.showPhotoView(position);
                    }
                }
            }
        });
    }

    public interface OnImageItemClickListener {
        void onImageToCameraListener(int position);
        void onDeleteItemListener(int position);
        void showPhotoView(int position);
    }
}
