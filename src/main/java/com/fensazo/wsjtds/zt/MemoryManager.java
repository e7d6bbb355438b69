package com.fensazo.wsjtds.zt;

import android.os.Environment;

/**
 * Where the phone's shared storage is.
 */
public class MemoryManager {

    /**
     * The shared storage path, or "" when it is not mounted.
     */
    public String getPhoneInSDCardPath() {
        // Any other state, including read-only mounted, gives the empty path.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getPath();
    }
}
