package com.fensazo.wsjtds.easyphotos.utils.bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Result of saving a bitmap to a folder; called on the main thread.
 */
public interface SaveBitmapCallBack {
    /**
     * file is the saved picture; PuzzleActivity returns its absolute path.
     */
    void onSuccess(File file);

    void onIOFailed(IOException exception);

    void onCreateDirFailed();
}
