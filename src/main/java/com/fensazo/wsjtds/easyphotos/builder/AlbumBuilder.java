package com.fensazo.wsjtds.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;

import com.fensazo.wsjtds.easyphotos.ui.EasyPhotosActivity;

/**
 * Settings of one album request, ended by start(requestCode). The picked photos come back to
 * the activity's onActivityResult as EasyPhotos.RESULT_PHOTOS.
 */
public class AlbumBuilder {
    private final Activity mActivity;
    /**
     * 1 unless setCount changes it. The album asks the picker for multiple selection only above 1,
     * and keeps just the first mCount picks.
     */
    private int mCount = 1;

    public AlbumBuilder(Activity activity) {
        mActivity = activity;
    }

    /** Authority of the app's FileProvider, for photos taken with the camera; the system picker takes its own. */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    /** The most photos the user may pick. */
    public AlbumBuilder setCount(int selectorMaxCount) {
        // Not checked. With 0 or less the album keeps no photo and answers RESULT_CANCELED for any
        // pick.
        mCount = selectorMaxCount;
        return this;
    }

    /** Whether the album numbers the picks; the system picker shows its own marks. */
    public AlbumBuilder setNeedCount(boolean needCount) {
        return this;
    }

    /** Whether the album offers its puzzle menu; this copy has none. */
    public AlbumBuilder setPuzzleMenu(boolean showPuzzleMenu) {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(mActivity, EasyPhotosActivity.class);
        intent.putExtra(EasyPhotosActivity.COUNT, mCount);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
