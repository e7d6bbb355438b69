package com.fensazo.wsjtds.easyphotos.utils.media;

import android.app.Activity;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;

/**
 * Adds a saved image to the device's gallery (the media store's image table) and asks the media
 * scanner to read it.
 */
public class MediaScannerConnectionUtils {

    public static void insertToSystem(Activity activity, File file, String displayName) {
        // The scan is asynchronous and has no callback, so this method returns before the gallery
        // lists the file.
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        // The type comes from the name alone: .png gives image/png, and every other name gives
        // image/jpeg.
        values.put(MediaStore.Images.Media.MIME_TYPE, file.getName().endsWith(".png") ? "image/png" : "image/jpeg");
        try {
            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            // Newer systems refuse rows for folders outside their own; the media scan still lists it.
            e.printStackTrace();
        }
    }
}
