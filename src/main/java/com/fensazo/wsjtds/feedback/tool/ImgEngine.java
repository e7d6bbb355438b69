package com.fensazo.wsjtds.feedback.tool;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Matisse image engine over Glide, for the feedback image picker.
 */
public class ImgEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // override makes Glide load the picture at the picker's cell size, not the full image
        // size.
        Glide.with(context).load(uri).override(resizeX, resizeY).into(imageView);
    }
}
