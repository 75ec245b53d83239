package com.mitavio.xinglinmedia.util.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Offers a newer app version: update() compares the server's version with the installed one and,
 * when they differ, shows a dialog whose button fetches the apk in the browser. A forced update
 * can't be dismissed.
 */
public class UpdateAppUtils {

    /**
     * checkBy value: compare version names; any other value compares version codes.
     */
    public static final int CHECK_BY_VERSION_NAME = 1001;

    private final Activity activity;
    /**
     * Defaults to 0, so versions are compared by code unless CHECK_BY_VERSION_NAME is given.
     */
    private int checkBy;
    private String serverVersionName;
    private int serverVersionCode;
    private String apkPath;
    private String updateInfo;
    private boolean isForce;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    /**
     * The apk is always fetched by the browser (1004), the only way the callers ask for.
     */
    public UpdateAppUtils downloadBy(int downloadBy) {
        // The argument is not stored and changes nothing.
        return this;
    }

    public UpdateAppUtils isForce(boolean isForce) {
        this.isForce = isForce;
        return this;
    }

    public void update() {
        PackageInfo info;
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info can't be read, no dialog is shown.
            return;
        }
        // By name, any difference from the installed name counts, and serverVersionName must be
        // set. By code, only a strictly greater server code counts.
        boolean newer = checkBy == CHECK_BY_VERSION_NAME
                ? !serverVersionName.equals(info.versionName)
                : serverVersionCode > info.versionCode;
        if (!newer) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + serverVersionName)
                .setMessage(updateInfo)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apkPath must parse to a URI that some installed app can view; otherwise
                        // startActivity throws ActivityNotFoundException.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkPath)));
                    }
                });
        if (!isForce) {
            // A null listener means the button only closes the dialog.
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }
}
