/*
 * checkInput reads the watermark text. runEdit draws it in white with a black shadow onto a bitmap
 * just big enough to hold it, saves that as a PNG in the cache directory, and overlays it on the
 * video at 20,20.
 */
package com.fensazo.wsjtds.add.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;

import com.fensazo.wsjtds.R;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.lansosdk.videoeditor.VideoEditor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Video edit: puts the text the user types on the video as a watermark (top left) and saves the
 * result. The video comes in the extra "VideoFilePath".
 */
public class VideoEditActivity extends BaseVideoActivity {
    private String mText;

    @Override
    protected String getToolTitle() {
        return "视频编辑";
    }

    @Override
    protected String getPathKey() {
        return "VideoFilePath";
    }

    @Override
    protected int getOptionsLayout() {
        return R.layout.layout_video_edit_options;
    }

    @Override
    protected boolean checkInput() {
        mText = ((EditText) findViewById(R.id.et_watermark)).getText().toString().trim();
        if (mText.isEmpty()) {
            ToastUtils.showShortToast("请输入水印文字");
            return false;
        }
        return true;
    }

    @Override
    protected String runEdit(VideoEditor editor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text size is one twentieth of the video width but never below 24; a video 1280 px
        // wide gives 64.
        paint.setTextSize(Math.max(24, mInfo.vWidth / 20));
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The width is the measured text plus 2 px of padding on each side, and the height runs
        // from ascent to descent with the same padding.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(mText) + 4,
                (int) (metrics.descent - metrics.ascent) + 4, Bitmap.Config.ARGB_8888);
        // ascent is negative, so 2 - ascent puts the baseline low enough that the tallest glyphs
        // start 2 px from the top.
        new Canvas(bitmap).drawText(mText, 2, 2 - metrics.ascent, paint);
        File picture = new File(getCacheDir(), "video_watermark.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // With null returned, the base finds no output file and reports failure.
            return null;
        }
        return editor.executeOverLayVideoFrame(mPath, picture.getAbsolutePath(), 20, 20);
    }
}
