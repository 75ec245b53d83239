/*
 * Shows a user's upload images, which may be URL strings or local files, with a null entry as an
 * upload tile that appears only in edit mode. Strings load through Glide with a news placeholder,
 * and files are decoded from their path. The tile shows the image set with updataImg, or a
 * default. In edit mode a tap on any image, not just the tile, asks the listener for the camera by
 * position. Outside edit mode taps do nothing.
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

public class UploadUserAdapter extends CommonAdapter<Object> {

    private Context mContent;
    /**
     * -1 means no custom tile image. Any other value is a drawable resource id.
     */
    private int imgRes=-1;

    private OnImageItemClickListener listener;

    /**
     * False by default, so the tile stays hidden and taps are ignored until setEdit(true).
     */
    private boolean isEdit;

    public UploadUserAdapter(Context context, int layoutId, List<Object> datas) {
        super(context, layoutId, datas);
        mContent = context;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }
    public void updataImg(int imgRes) {
        this.imgRes=imgRes;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        RelativeLayout parentView=holder.getView(R.id.rel);
        ImageView uploadImage = holder.getView(R.id.upload_image);
        if (o == null) {
            if(isEdit){
                uploadImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The default image goes in first and is then replaced by the custom one if set.
                // After updataImg(id), the tile shows id.
                uploadImage.setImageResource(R.mipmap.icon_upload_rect);
                if(imgRes!=-1) {
                    uploadImage.setImageResource(imgRes);
                }
                parentView.setVisibility(View.VISIBLE);
            }else {
                // Outside edit mode the upload tile is hidden, but its entry stays in the list.
                parentView.setVisibility(View.GONE);
            }
        } else {
            parentView.setVisibility(View.VISIBLE);
            uploadImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if(o instanceof String) {
                // The same empty-news image shows while the URL loads and if it fails.
                GlideApp.with(mContent).load(o).centerCrop().placeholder(R.mipmap.icon_empty_news)//图片加载出来前，显示的图片
                        .error(R.mipmap.icon_empty_news).into(uploadImage);
            }
            if(o instanceof File) {
                if (o != null) {
                    File file= (File) o;
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    uploadImage.setImageBitmap(bitmap);
                } else {
                    uploadImage.setImageResource(R.mipmap.icon_upload_rect);
                    if(imgRes!=-1) {
                        uploadImage.setImageResource(imgRes);
                    }
                }
            }
        }
        // isEdit is read at tap time, so the tap behaviour follows the current mode even before a
        // rebind.
        uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && isEdit) {
                    listener.onImageToCameraListener(position);
                }
            }
        });
    }

    public interface OnImageItemClickListener {
        void onImageToCameraListener(int position);
        void onReplaceImage(int position);
    }
}
