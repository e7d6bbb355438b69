package com.fensazo.wsjtds.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Copies a photo, from a web address or a local file, into a folder as a new file and tells the
 * media scanner. The work starts when the object is built; the listener hears the saved path on
 * the main thread. A failure shows a toast.
 */
public class DownLoadPhotoUtils {

    public DownLoadPhotoUtils(Context context, String url, String saveDir, OnDownLoadListener listener) {
        Context appContext = context.getApplicationContext();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // Everything after the last '/': "a/b/cat.jpg" gives "cat.jpg". A string without
                // '/' is used whole, as lastIndexOf gives -1.
                String name = url.substring(url.lastIndexOf('/') + 1);
                File dir = new File(saveDir);
                // The result is not checked; a folder that can't be made shows up as an
                // IOException when the file is opened.
                dir.mkdirs();
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + name);
                // Any string starting with "http", https included, is read over the network. Every
                // other string is taken as a local file path.
                try (InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // A blocking read with a non-empty buffer returns -1 at the end and never 0,
                    // so the loop only ends there.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    return file.getAbsolutePath();
                } catch (IOException e) {
                    // On any IOException the listener is never called; only the toast shows.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String path) {
                if (path == null) {
                    ToastUtils.showShortToast("保存失败");
                    return;
                }
                MediaScannerConnection.scanFile(appContext, new String[]{path}, null, null);
                listener.onSuccess(path);
            }
        }.execute();
    }

    public interface OnDownLoadListener {
        void onSuccess(String savedPath);
    }
}
