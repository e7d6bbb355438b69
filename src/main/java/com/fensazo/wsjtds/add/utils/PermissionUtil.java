package com.fensazo.wsjtds.add.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helper: checks and asks for permissions in an activity, and sorts the
 * answer into granted, denied (may ask again) and denied for good.
 */
public class PermissionUtil {
    /**
     * Callers compare the requestCode in onRequestPermissionsResult against this value.
     */
    public static final int REQUEST_CODE = 13;

    /**
     * Returns true when every permission is held; otherwise asks for the missing ones (the answer
     * comes to the activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean checkAndRequestPermissionsInActivity(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Only missing permissions are requested, so the user is not asked again for granted
            // ones.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    public static void onPermissionResult(Activity activity, String[] permissions, int[] grantResults, PermissionCallBack callBack) {
        // permissions and grantResults are parallel arrays. The first denial decides the callback,
        // and later entries are not checked.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    callBack.onShouldShow();
                } else {
                    callBack.onFailed();
                }
                return;
            }
        }
        // An interrupted request brings no results and counts as no answer.
        if (grantResults.length > 0) {
            callBack.onSuccess();
        }
    }

    public interface PermissionCallBack {
        void onSuccess();

        /** Denied, and the system still lets the app ask again. */
        void onShouldShow();

        /** Denied for good: only the app's settings page can grant it now. */
        void onFailed();
    }
}
