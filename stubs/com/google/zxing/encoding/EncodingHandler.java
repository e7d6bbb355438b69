package com.google.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the zxing Android module's EncodingHandler (own code written from the app's
 * calls): draws real QR codes made by zxing core's QRCodeWriter (UTF-8 text) on white.
 */
public final class EncodingHandler {
    private static final Map<EncodeHintType, Object> HINTS =
            Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8");

    private EncodingHandler() {
    }

    /** A size by size code with its dark modules in color. */
    public static Bitmap createQRCode(String content, int size, int color) throws WriterException {
        return draw(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, HINTS), color);
    }

    /** A black width by height code, with logo drawn in its middle when given; null if it fails. */
    public static Bitmap createQRCode1(String content, int width, int height, Bitmap logo) {
        Bitmap bitmap;
        try {
            bitmap = draw(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, HINTS),
                    Color.BLACK);
        } catch (WriterException e) {
            return null;
        }
        if (logo != null) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 5;
            int x = (bitmap.getWidth() - side) / 2;
            int y = (bitmap.getHeight() - side) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(x, y, x + side, y + side), null);
        }
        return bitmap;
    }

    private static Bitmap draw(BitMatrix matrix, int color) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
