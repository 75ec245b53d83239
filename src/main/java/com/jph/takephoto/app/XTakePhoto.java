/*
 * Starts the gallery picker or the camera from this fragment, and onActivityResult turns the
 * outcome into calls on the host activity. Any non-OK result cancels. A capture reports the
 * remembered output path. A gallery pick reports the path of a copy in the cache directory. The
 * capture uri is kept in a field and in saved state, so it is still known if the host is recreated
 * while the camera is open.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.PermissionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery for an activity that is a
 * TakeResultListener. It lives as a headless fragment of that activity, so the picker's result
 * comes back to it without the activity forwarding anything.
 */
public class XTakePhoto extends Fragment implements IXTakePhoto, ITakePhotoAttrApp {

    /**
     * Also the fragment tag, so with() finds the instance already added to the activity.
     */
    private static final String TAG = "XTakePhoto";
    private static final String KEY_OUT_URI = "outPutUri";
    /**
     * Only these two request codes are handled, and results for any other code are ignored.
     */
    private static final int REQUEST_GALLERY = 0x3101;
    private static final int REQUEST_CAPTURE = 0x3102;

    /**
     * Set by onPickFromCapture and read when the capture result arrives.
     */
    private Uri outPutUri;
    private TakePhotoOptions options;
    private CompressConfig compressConfig;
    private PermissionManager.TPermissionType permissionType;

    public static XTakePhoto with(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        XTakePhoto takePhoto = (XTakePhoto) manager.findFragmentByTag(TAG);
        if (takePhoto == null) {
            takePhoto = new XTakePhoto();
            // commitNow adds the fragment before with() returns, so it is attached and can start
            // the picker at once; allowing state loss lets this run even after the activity saved
            // its state.
            manager.beginTransaction().add(takePhoto, TAG).commitNowAllowingStateLoss();
        }
        return takePhoto;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the capture target when the fragment is rebuilt from saved state.
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_OUT_URI, outPutUri);
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes to this uri and the result intent need not carry
        // data, so the path is taken from outPutUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE) {
            return;
        }
        // The host activity must implement TakeResultListener, or this cast throws
        // ClassCastException.
        ITakePhotoHandle.TakeResultListener listener = (ITakePhotoHandle.TakeResultListener) getActivity();
        // Any non-OK result from either request ends in takeCancel.
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        if (requestCode == REQUEST_CAPTURE) {
            listener.takeSuccess(TResult.of(TImage.of(outPutUri.getPath())));
            return;
        }
        try {
            listener.takeSuccess(TResult.of(TImage.of(copyToCache(data.getData()))));
        } catch (IOException | NullPointerException e) {
            listener.takeFail(null, "图片读取失败");
        }
    }

    /**
     * A picked image is a content uri: its bytes are copied to a file so that callers get a path.
     */
    private String copyToCache(Uri uri) throws IOException {
        // The timestamp in the name keeps earlier copies in the cache directory from being
        // overwritten.
        File file = new File(getActivity().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = getActivity().getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Both streams are closed even when the copy throws.
            in.close();
            out.close();
        }
        return file.getPath();
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void permissionNotify(PermissionManager.TPermissionType type) {
        this.permissionType = type;
    }
}
