/*
 * Shows a list of image slots backed by File entries. A non-null entry shows its decoded file; a
 * null entry shows an upload placeholder, either the resource from updataImg or the default.
 * Tapping a filled slot asks the listener to replace it; tapping an empty slot asks it to open the
 * camera. The listener uses UploadUserAdapter's interface.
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

public class FullinfoAdapter extends CommonAdapter<File> {

    private Context mContent;
    private UploadUserAdapter.OnImageItemClickListener listener;
    /**
     * -1 means no custom placeholder, so the default icon is used.
     */
    private int imgRes = -1;

    public void setListener(UploadUserAdapter.OnImageItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only slots bound afterwards change, as this does not notify the adapter.
     */
    public void updataImg(int res){
        imgRes = res;
    }

    public FullinfoAdapter(Context context, int layoutId, List<File> datas) {
        super(context, layoutId, datas);
        mContent = context;
    }

    @Override
    protected void convert(ViewHolder holder, final File o, final int position) {
        RelativeLayout view = holder.getView(R.id.rel);
        ImageView uploadImage = holder.getView(R.id.upload_image);
        if (o != null) {
            // Decodes the whole file on each bind; a file that cannot be decoded yields null and
            // the image is cleared.
            Bitmap bitmap = BitmapFactory.decodeFile(o.getPath());
            uploadImage.setImageBitmap(bitmap);
        } else {
            if (-1 != imgRes) {
                uploadImage.setImageResource(imgRes);
            } else {
                uploadImage.setImageResource(R.mipmap.icon_upload_rect);
            }
        }
        // The listener is called without a null check, so setListener must run before any slot is
        // tapped.
        uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (o != null) {
                    listener.onReplaceImage(position);
                } else {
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
