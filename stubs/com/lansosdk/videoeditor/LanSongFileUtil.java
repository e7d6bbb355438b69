package com.lansosdk.videoeditor;

import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the LanSo video engine's file helper (own code written from the app's calls, not
 * the SDK's source). TMP_DIR is the folder VideoEditor writes its output files to.
 */
public final class LanSongFileUtil {
    public static String TMP_DIR = Environment.getExternalStorageDirectory().getPath() + "/lansongBox/";

    private LanSongFileUtil() {
    }

    public static boolean fileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes the folder with all it holds. */
    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }
}
