package com.fensazo.wsjtds.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * How the album library loads pictures; the app hands in an implementation (GlideEngine).
 */
public interface ImageEngine {

    /**
     * Decodes the picture at path to a bitmap of about width x height. Blocks, so call it off the
     * main thread.
     */
    Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception;
}
