/*
 * Lays out a grid of picked image files for an upload, where a null entry stands for the
 * add-picture tile. Real files are decoded from their path and may show a delete button. The null
 * tile shows the image set with updataImg, or a default, and tapping it asks the listener to open
 * the camera. Deletes and adds are reported by position, and the listener is left to change the
 * list.
 */
package com.mitavio.xinglinmedia.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mitavio.xinglinmedia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.List;

public class UploadArticleAdapter extends CommonAdapter<File> {

    private Context mContent;
    /**
     * -1 means no custom tile image was set. Any other value is used as a drawable resource id for
     * the null entry.
     */
    private int imgRes=-1;
    /**
     * Delete icons show by default. Only the four-argument constructor can turn them off.
     */
    private boolean isShowDel=true;
    private OnImageItemClickListener listener;

    public UploadArticleAdapter(Context context, int layoutId, List<File> datas) {
        super(context, layoutId, datas);
        mContent = context;
    }
    public UploadArticleAdapter(Context context, int layoutId, List<File> datas, boolean isShowDel) {
        super(context, layoutId, datas);
        mContent = context;
        this.isShowDel=isShowDel;
    }

    public void setListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect on the next bind. No refresh is triggered here.
     */
    public void updataImg(int imgRes) {
        this.imgRes = imgRes;
    }

    @Override
    protected void convert(ViewHolder holder, File o, int position) {
        RelativeLayout view=holder.getView(R.id.rel);
        ImageView uploadImage = holder.getView(R.id.upload_image);
        ImageView deleteImage = holder.getView(R.id.delete_upload_image);
        final File s=o;

        if (s != null) {
            // With isShowDel false, the delete icon's visibility is not touched here.
            if(isShowDel) {
                deleteImage.setVisibility(View.VISIBLE);
            }
            // The file is decoded from disk on every bind. Nothing is cached here.
            Bitmap bitmap = BitmapFactory.decodeFile(s.getPath());
            uploadImage.setImageBitmap(bitmap);
        }else {
            deleteImage.setVisibility(View.GONE);
            if(-1!=imgRes){
                uploadImage.setImageResource(imgRes);
            }else {
                uploadImage.setImageResource(R.mipmap.icon_upload_rect);
            }
        }

        // The delete callback is installed even on the add tile, where the icon is hidden.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteItemListener(position);
                }
            }
        });

        uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the add tile reacts. A tap on a real image does nothing.
                if(s==null){
                    if (listener != null) {
                        listener.onImageToCameraListener(position);
                    }
                }
            }
        });


    }

    public interface OnImageItemClickListener {
        void onImageToCameraListener(int position);
        void onDeleteItemListener(int position);
    }
}
