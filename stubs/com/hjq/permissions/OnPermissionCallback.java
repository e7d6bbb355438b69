package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback (own code from the app's calls): onGranted gets the granted
 * permissions and whether all asked ones were granted; onDenied, optional, gets the refused ones
 * and whether the user chose never to be asked again.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
