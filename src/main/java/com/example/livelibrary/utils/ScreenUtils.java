/*
 * Captures a View into an ARGB_8888 bitmap and saves bitmaps as JPEG files in the shared Pictures
 * directory. After saving, it broadcasts a media scan so the new file is indexed by the media
 * store.
 */
package com.example.livelibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图：把 View 画成图片并存入相册
 */
public class ScreenUtils {

    /**
     * 按 View 当前的大小把它画到一张图片上
     */
    public static Bitmap loadBitmapFromView(View view) {
        // The view must already be laid out, because Bitmap.createBitmap rejects a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到相册目录并通知媒体库，成功返回 true
     */
    public static boolean saveBmp2Gallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates the Pictures directory if it is missing, and reports false when it neither
        // exists nor can be made.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The current time in milliseconds gives each save its own file name.
        File file = new File(dir, "live_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality is 90 on the 0–100 JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write returns false, while the finally block still closes the stream; a
            // failure while closing is only logged.
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The scan request is sent only after the file is closed, so the media store sees the
        // complete image.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
