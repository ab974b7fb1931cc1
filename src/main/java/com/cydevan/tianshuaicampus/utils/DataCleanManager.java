/*
 * Measures and empties the app's cache folders. Both public methods treat the external cache
 * folder only while external storage reads as mounted. getFolderSize and deleteDir walk the folder
 * trees recursively, and getFormatSize turns a byte count into text with two decimals.
 */
package com.cydevan.tianshuaicampus.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存的统计与清除: the app's internal cache dir and, when mounted, its external cache dir.
 */
public class DataCleanManager {

    /**
     * 缓存大小, e.g. "0K", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still return null; getFolderSize counts that as 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除缓存: deletes what the cache dirs hold, keeping the dirs themselves.
     */
    public static void clearAllCache(Context context) {
        // false keeps the cache folder itself so the app can keep writing into it.
        deleteDir(context.getCacheDir(), false);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir(), false);
        }
    }

    /**
     * Returns true for a null or missing folder. Subfolders are always removed with deleteSelf
     * true, so only the top level is kept.
     */
    private static boolean deleteDir(File dir, boolean deleteSelf) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        // listFiles gives null when the folder cannot be listed; nothing is deleted then.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child, true);
                } else {
                    child.delete();
                }
            }
        }
        // With deleteSelf false, dir.delete() is skipped by short-circuit and the result is true.
        return !deleteSelf || dir.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // Plain files end the recursion with their byte length.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Example: 500 bytes is "0K", 1536 bytes is 1.5 kb, giving "1.50KB", and 3355443 bytes is 3.2
     * mb, giving "3.20MB".
     */
    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", gb);
    }
}
