package com.fensazo.wsjtds.util;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked or cropped image into the app's own storage off the main thread, then hands
 * the new file's path (null if the copy failed) to the callback on the main thread.
 */
public class SaveBitmapAsy extends AsyncTask<Uri, Void, String> {
    private final Context context;
    private final OnSaveListener listener;

    public interface OnSaveListener {
        void onSaved(String path);
    }

    public SaveBitmapAsy(Context context, OnSaveListener listener) {
        // Holds the application context so a running copy does not keep the calling screen alive.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Uri... uris) {
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        // Named by the current millisecond, e.g. "IMG_1557000000000.jpg".
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Both streams are closed on success and on failure. Any exception ends in a null path
        // rather than a crash.
        try (InputStream in = context.getContentResolver().openInputStream(uris[0]);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which stops the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        // Runs on the main thread, so the listener may touch views.
        listener.onSaved(path);
    }
}
