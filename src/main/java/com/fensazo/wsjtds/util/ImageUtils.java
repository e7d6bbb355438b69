package com.fensazo.wsjtds.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.fensazo.wsjtds.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to JPEG files: into the app's photo folder (shown in the gallery) or into the
 * app's own storage (pictures the app keeps for itself, such as group icons).
 */
public class ImageUtils {

    /** Saves into Constants.SAVE_PATH and returns the file's path, or null if it failed. */
    public static String writeBitmapToFile(Bitmap bitmap, int quality) {
        return write(new File(Constants.SAVE_PATH), bitmap, quality);
    }

    /** Saves into the app's private files folder and returns the file's path, or null. */
    public static String writeBitmapToInternalFile(Context context, Bitmap bitmap, int quality) {
        return write(new File(context.getFilesDir(), "images"), bitmap, quality);
    }

    private static String write(File dir, Bitmap bitmap, int quality) {
        // The result is not checked; a missing folder surfaces as the IOException below, and null
        // is returned.
        dir.mkdirs();
        // Named by the millisecond time, e.g. IMG_1700000000000.jpg.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // quality must be 0–100, or compress throws IllegalArgumentException, which is not
            // caught here.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
