/*
 * Builds a grid collage from the photos passed in the PHOTOS extra and saves it on request.
 * initData renders the collage off the main thread with makePuzzle. The finished bitmap is kept in
 * mPuzzle and shown in the image view. save refuses to run until mPuzzle is set. It then hands the
 * bitmap to BitmapUtils.saveBitmapToDir with the SAVE_DIR and NAME_PREFIX extras. On success it
 * returns the saved file's absolute path under the "path" extra with RESULT_OK and closes the
 * screen.
 */
package com.fensazo.wsjtds.easyphotos.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.easyphotos.models.Setting;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.fensazo.wsjtds.util.BitmapUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Puzzle: lays up to nine photos out as square tiles of a grid (two columns for up to four
 * photos, else three), shows the result, and "保存" saves it as one picture in the given folder
 * with the given name prefix.
 */
public class PuzzleActivity extends BaseActivity {
    public static final String PHOTOS = "keyOfPuzzleFiles";
    public static final String SAVE_DIR = "keyOfPuzzleSaveDir";
    public static final String NAME_PREFIX = "keyOfPuzzleSaveNamePrefix";
    /** Width of the saved puzzle in pixels. */
    private static final int PUZZLE_WIDTH = 1080;

    private ImageView mPuzzleView;
    /**
     * Stays null until the background task ends; save uses it to tell whether the collage is
     * ready.
     */
    private Bitmap mPuzzle;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_puzzle;
    }

    @Override
    protected void initView() {
        setTitle("拼图", "保存", v -> save());
        mPuzzleView = findViewById(R.id.iv_puzzle);
        initStatusBar();
    }

    @Override
    protected void initData() {
        ArrayList<Photo> photos = getIntent().getParcelableArrayListExtra(PHOTOS);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                return makePuzzle(photos);
            }

            @Override
            protected void onPostExecute(Bitmap puzzle) {
                mPuzzle = puzzle;
                mPuzzleView.setImageBitmap(puzzle);
            }
        }.execute();
    }

    private Bitmap makePuzzle(ArrayList<Photo> photos) {
        // Photos past the ninth are ignored.
        int count = Math.min(photos.size(), 9);
        // Example: five photos give 3 columns, 2 rows and 360-pixel cells, so a 1080x720 bitmap;
        // three photos give 2 columns, 2 rows and 540-pixel cells, so 1080x1080 with the fourth
        // tile left white.
        int columns = count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = PUZZLE_WIDTH / columns;
        // Math.max keeps the height at one cell when there are no photos, since zero rows would
        // give a zero-height bitmap.
        Bitmap puzzle = Bitmap.createBitmap(cell * columns, cell * Math.max(rows, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(puzzle);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < count; i++) {
            String path = photos.get(i).path;
            Bitmap bitmap;
            try {
                // The configured image engine loads a bitmap sized near the cell; any exception
                // falls back to decoding the whole file.
                bitmap = Setting.imageEngine.getCacheBitmap(this, path, cell, cell);
            } catch (Exception e) {
                bitmap = BitmapFactory.decodeFile(path);
            }
            // A photo that cannot be decoded leaves its tile white.
            if (bitmap == null) {
                continue;
            }
            // The middle square of the photo fills the tile.
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int side = Math.min(w, h);
            // Example: a 400x300 bitmap gives side 300 and a source rect of (50, 0, 350, 300).
            Rect src = new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
            // Tiles fill row by row; for i = 4 with 3 columns and 360-pixel cells the tile is
            // column 1, row 1, at left 360 and top 360.
            int left = (i % columns) * cell;
            int top = (i / columns) * cell;
            canvas.drawBitmap(bitmap, src, new Rect(left, top, left + cell, top + cell), null);
        }
        return puzzle;
    }

    private void save() {
        // Covers a tap on save while the background task is still drawing.
        if (mPuzzle == null) {
            ToastUtils.showShortToast("拼图还没做好，请稍候");
            return;
        }
        BitmapUtils.saveBitmapToDir(this, getIntent().getStringExtra(SAVE_DIR), getIntent().getStringExtra(NAME_PREFIX),
                mPuzzle, true, new SaveBitmapCallBack() {
                    @Override
                    public void onSuccess(File file) {
                        ToastUtils.showShortToast("拼图已保存到相册");
                        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
                        finish();
                    }

                    @Override
                    public void onIOFailed(IOException exception) {
                        ToastUtils.showShortToast("保存失败，请重试");
                    }

                    @Override
                    public void onCreateDirFailed() {
                        ToastUtils.showShortToast("文件夹创建失败，看看内存是不是满了");
                    }
                });
    }
}
