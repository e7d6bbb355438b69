package com.fensazo.wsjtds.widget;

import android.Manifest;

/**
 * The storage permissions the app asks for before it reads or saves files.
 */
public class StoragePermissions {
    /**
     * Holds both read and write, so a check over this array covers saving as well as reading.
     */
    public static final String[] Permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
