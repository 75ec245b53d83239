/*
 * Configuration calls for the photo flow: general options, enabling compression with or without a
 * dialog, and receiving permission-request notices.
 */
package com.jph.takephoto.app;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.PermissionManager;

public interface ITakePhotoOptions {

    void setTakePhotoOptions(TakePhotoOptions options);

    /**
     * 开启压缩
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /**
     * 权限申请的通知，由内部实现
     */
    void permissionNotify(PermissionManager.TPermissionType type);
}
