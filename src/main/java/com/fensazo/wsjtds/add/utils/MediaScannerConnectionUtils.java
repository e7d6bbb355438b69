package com.fensazo.wsjtds.add.utils;

import android.app.Activity;
import android.media.MediaScannerConnection;

/**
 * Tells the media store about a file the app wrote, so galleries and other apps list it.
 */
public class MediaScannerConnectionUtils {

    public static void refresh(Activity activity, String path) {
        // The application context is used so the scan does not hold the activity. No MIME type is
        // given and no callback is set.
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{path}, null, null);
    }
}
