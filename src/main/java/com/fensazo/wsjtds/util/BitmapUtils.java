/*
 * Saves a bitmap as a PNG file in a background task and reports the outcome on the main thread.
 * The background step creates the folder if needed and writes the file. It passes back one Object
 * whose type carries the outcome: null, an IOException or the saved File. onPostExecute picks one
 * of the three callback methods from that type.
 */
package com.fensazo.wsjtds.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import com.fensazo.wsjtds.easyphotos.utils.bitmap.SaveBitmapCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as PNG files named prefix_time.png in a folder, off the main thread.
 */
public class BitmapUtils {

    /**
     * The callback runs on the main thread. With notifyMedia the media scanner is told about the
     * new file, so galleries list it.
     */
    public static void saveBitmapToDir(Activity activity, String dirPath, String namePrefix, Bitmap bitmap,
                                       boolean notifyMedia, SaveBitmapCallBack callBack) {
        new AsyncTask<Void, Void, Object>() {
            @Override
            protected Object doInBackground(Void... voids) {
                File dir = new File(dirPath);
                // mkdirs runs only when the folder is missing, and a false return from it ends the
                // task with null, which onPostExecute reports as onCreateDirFailed.
                if (!dir.exists() && !dir.mkdirs()) {
                    return null;
                }
                File file = new File(dir, namePrefix + "_" + System.currentTimeMillis() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // PNG is lossless, so compress ignores the quality value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    return file;
                } catch (IOException e) {
                    // The exception is returned rather than thrown so that it reaches the callback
                    // on the main thread.
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (result == null) {
                    callBack.onCreateDirFailed();
                } else if (result instanceof IOException) {
                    callBack.onIOFailed((IOException) result);
                } else {
                    // Any result that is neither null nor an IOException is the File returned by
                    // the try block, so this cast holds.
                    File file = (File) result;
                    if (notifyMedia) {
                        MediaScannerConnection.scanFile(activity.getApplicationContext(),
                                new String[]{file.getAbsolutePath()}, null, null);
                    }
                    // scanFile only starts the scan and does not wait for it, so onSuccess may run
                    // before galleries list the file.
                    callBack.onSuccess(file);
                }
            }
        }.execute();
    }
}
