/*
 * Loads pictures through Glide for the album code, behind one lazily created shared instance.
 * getCacheBitmap blocks on Glide's future until the bitmap is ready, so it must run off the main
 * thread, as PuzzleActivity does in its background task.
 */
package com.fensazo.wsjtds.easyphotos.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.fensazo.wsjtds.easyphotos.engine.ImageEngine;

/**
 * The album library's picture loader, done with Glide. One shared instance.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception {
        // The application context keeps the load from being tied to an activity's lifecycle; load
        // and timeout errors come out of get() as exceptions to the caller.
        return Glide.with(context.getApplicationContext()).asBitmap().load(path).submit(width, height).get();
    }
}
