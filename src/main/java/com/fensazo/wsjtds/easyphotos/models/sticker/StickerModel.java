package com.fensazo.wsjtds.easyphotos.models.sticker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.fensazo.wsjtds.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.fensazo.wsjtds.util.BitmapUtils;

import java.io.IOException;

/**
 * Saves what a view shows as one picture.
 */
public class StickerModel {

    /**
     * Draws imageView at width x height on white and saves it in dirPath as namePrefix_time.png.
     * This copy has no stickers, so the sticker parent adds nothing to the picture.
     */
    public void save(Activity activity, ViewGroup stickerParent, View imageView, int width, int height, String dirPath,
                     String namePrefix, boolean notifyMedia, SaveBitmapCallBack callBack) {
        // createBitmap throws on a zero or negative size, so the caller is told through onIOFailed
        // instead.
        if (width <= 0 || height <= 0) {
            callBack.onIOFailed(new IOException("nothing to draw: " + width + "x" + height));
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first, so transparent parts of the view come out white in the saved
        // picture.
        canvas.drawColor(Color.WHITE);
        // The view draws from the top left at its own size; anything beyond width x height is cut
        // off.
        imageView.draw(canvas);
        BitmapUtils.saveBitmapToDir(activity, dirPath, namePrefix, bitmap, notifyMedia, callBack);
    }
}
