package com.fensazo.wsjtds.ui.interfaces;

/**
 * The app's name for the album library's save callback, so util.BitmapUtils and the library's
 * savers report the same way.
 */
public interface SaveBitmapCallBack extends com.fensazo.wsjtds.easyphotos.utils.bitmap.SaveBitmapCallBack {
}
