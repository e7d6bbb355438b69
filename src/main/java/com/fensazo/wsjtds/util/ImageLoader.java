package com.fensazo.wsjtds.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads round images with Glide; the path is a drawable id written as a number, a file or a URL.
 */
public class ImageLoader {
    private static ImageLoader instance;

    /**
     * Made once, on first use; synchronized so two threads can't create two.
     */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadCircleImage(Context context, ImageView imageView, String path) {
        Object model = path;
        try {
            // Any whole-number text is taken as a drawable id. A null path also lands in the catch
            // and goes to Glide as it is.
            model = Integer.valueOf(path);
        } catch (NumberFormatException e) {
            // not a resource id: a file or a URL
        }
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
