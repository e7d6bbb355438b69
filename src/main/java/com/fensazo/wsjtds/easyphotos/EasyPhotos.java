package com.fensazo.wsjtds.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.fensazo.wsjtds.easyphotos.builder.AlbumBuilder;
import com.fensazo.wsjtds.easyphotos.engine.ImageEngine;
import com.fensazo.wsjtds.easyphotos.models.Setting;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.ui.PuzzleActivity;

import java.util.ArrayList;

/**
 * Entry of the app's copy of the album library: pick photos, or combine photos into one puzzle
 * picture.
 */
public class EasyPhotos {
    /** Intent extra of the album's result: ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * Starts building an album request. The picker the system offers brings its own camera, so
     * isShowCamera only says that one is wanted.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        // This is a static setting shared by every screen of the library. The latest call wins.
        Setting.imageEngine = imageEngine;
        return new AlbumBuilder(activity);
    }

    /**
     * Opens the puzzle screen on the photos (2 to 9); it saves the puzzle in saveDir as
     * namePrefix_time.png and returns RESULT_OK with the file's path when saved.
     */
    public static void startPuzzleWithPhotos(Activity activity, ArrayList<Photo> photos, String saveDir,
                                             String namePrefix, int requestCode, boolean replaceCustom,
                                             ImageEngine imageEngine) {
        // Set before the intent is sent, because PuzzleActivity reads it on its worker thread
        // while decoding.
        Setting.imageEngine = imageEngine;
        Intent intent = new Intent(activity, PuzzleActivity.class);
        // Nothing checks the count here. The puzzle uses only the first nine, and an empty list
        // gives a white 1080x540 picture.
        intent.putParcelableArrayListExtra(PuzzleActivity.PHOTOS, photos);
        intent.putExtra(PuzzleActivity.SAVE_DIR, saveDir);
        intent.putExtra(PuzzleActivity.NAME_PREFIX, namePrefix);
        activity.startActivityForResult(intent, requestCode);
    }
}
