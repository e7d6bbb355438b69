package com.fensazo.wsjtds.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.ShopUserModel;

/**
 * Draws a WeChat group icon: the avatars of nine random roles in a 3x3 grid on the grey group
 * background.
 */
public class WxGroupImageFactory {
    private final Context context;

    public WxGroupImageFactory(Context context) {
        this.context = context;
    }

    /**
     * width and height are in dp, padding is the margin round the grid and gap the space between
     * avatars, both in dp.
     */
    public Bitmap getRandom9Bitmap(int width, int height, int padding, int gap) {
        int w = WxFontUtils.dip2px(context, width);
        int h = WxFontUtils.dip2px(context, height);
        int p = WxFontUtils.dip2px(context, padding);
        int g = WxFontUtils.dip2px(context, gap);
        // All sizes are turned into pixels first, because the bitmap and the Rects are in pixels.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(ContextCompat.getColor(context, R.color.groupimageback));
        // Three cells plus two gaps and two margins fill the width. At w 300, p 6 and g 3, each
        // cell is (300 - 12 - 6) / 3 = 94. A remainder from the division is left at the right or
        // bottom edge.
        int cellW = (w - 2 * p - 2 * g) / 3;
        int cellH = (h - 2 * p - 2 * g) / 3;
        ShopUserModel userModel = ShopUserModel.getInstance(context);
        for (int i = 0; i < 9; i++) {
            ShopUserBean user = userModel.getRandomUser();
            // With no role to pick, a random default avatar fills the cell.
            Bitmap head = decode(user != null ? user.getImage() : UserDataUtils.randomImage());
            // An avatar that cannot be decoded leaves its cell showing the background colour.
            if (head != null) {
                // i % 3 gives the column and i / 3 the row, so i 5 lands in column 2, row 1.
                int left = p + i % 3 * (cellW + g);
                int top = p + i / 3 * (cellH + g);
                canvas.drawBitmap(head, null, new Rect(left, top, left + cellW, top + cellH), null);
            }
        }
        return bitmap;
    }

    /**
     * An avatar given as a mipmap id (decimal string) or as a file path.
     */
    private Bitmap decode(String image) {
        try {
            // Digits are read as a mipmap id; any other text fails the parse and is read as a file
            // path.
            return BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(image));
        } catch (NumberFormatException e) {
            return BitmapFactory.decodeFile(image);
        }
    }
}
