/*
 * Reports and clears the app's cache folders. getTotalCacheSize sums the internal cache and, while
 * storage is mounted, the external one through recursive getFolderSize, then getFormatSize picks a
 * unit. clearAllCache walks the same two folders with recursive deleteDir. Both check the mount
 * state again on each call.
 */
package com.mitavio.xinglinmedia.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal, and external when mounted).
 */
public class CacheManagerUtils {

    /**
     * e.g. "0B", "512B", "12.30KB", "1.05MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can still be null here; getFolderSize counts null as 0.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // Children go first because a folder can only be deleted once empty.
            for (String child : children) {
                if (!deleteDir(new File(dir, child))) {
                    return false;
                }
            }
        }
        // A child that fails stops the walk and each level above answers false; otherwise the
        // emptied folder, or a plain file, is deleted here, and null counts as done.
        return dir == null || dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            // listFiles answers null for a plain file or an unreadable folder, so its own length
            // is used.
            return file.length();
        }
        for (File f : fileList) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Each unit is tried in turn and the first below 1024 wins, e.g. 12595 bytes is 12.2998KB,
        // rounded half-up to 12.30KB; Double.toString keeps BigDecimal from carrying the double's
        // binary tail.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Under 1024 bytes, whole bytes with no decimals; 0 gives 0B.
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
