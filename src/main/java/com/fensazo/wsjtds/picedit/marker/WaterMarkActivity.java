/*
 * Runs a batch photo job. initView reads the photo list and page value from the intent. The start
 * button puts the typed text into mText and, when allowed, starts MarkTask. The task decodes,
 * edits and saves each photo on a background thread while reporting percent progress. Back on the
 * main thread, it hands the saved files to the media scanner and offers a dialog to view them or
 * leave.
 */
package com.fensazo.wsjtds.picedit.marker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.dialog.HorizontalProgressDialog;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.photos.activity.ScanViewActivity;
import com.fensazo.wsjtds.picedit.marker.widget.CenterDialog;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Batch photo edit: applies the effect of the tile that opened it ("photos_edit_page": 21 black
 * and white filter, 23 blur, 27 crop to the middle square) and the typed text watermark to every
 * photo of "batch_photos", and saves each result as a new JPEG in Constants.SAVE_PATH. With
 * another page value only the watermark is made, so its text is then required.
 */
public class WaterMarkActivity extends BaseActivity {
    /**
     * These page values from PHOTOS_EDIT_PAGE pick an effect; any other value, including the
     * default 0, means watermark only.
     */
    private static final int PAGE_FILTER = 21;
    private static final int PAGE_BLUR = 23;
    private static final int PAGE_CROP = 27;
    /** Longest side the photos are decoded at. */
    private static final int MAX_SIDE = 2048;

    /**
     * Comes from the BATCH_PHOTOS extra, and initView calls size() on it, so the intent must carry
     * that list.
     */
    private ArrayList<Photo> mPhotos;
    private int mPage;
    /**
     * Set by start() just before the task runs and read by edit() on the worker thread; an empty
     * value means no text is drawn.
     */
    private String mText;
    private EditText mWatermarkEdit;
    /**
     * Created in onPreExecute and set to null when the task ends or the screen is destroyed.
     */
    private HorizontalProgressDialog mProgress;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_water_mark;
    }

    @Override
    protected void initView() {
        mPhotos = getIntent().getParcelableArrayListExtra(Constants.BATCH_PHOTOS);
        mPage = getIntent().getIntExtra(Constants.PHOTOS_EDIT_PAGE, 0);
        String title = mPage == PAGE_FILTER ? "图片滤镜" : mPage == PAGE_BLUR ? "图片模糊" : mPage == PAGE_CROP ? "图片裁剪" : "图片水印";
        setTitle(title);
        initStatusBar();
        mWatermarkEdit = findViewById(R.id.et_watermark);
        ((TextView) findViewById(R.id.tv_effect)).setText(getEffectText());
        ((TextView) findViewById(R.id.tv_photo_count)).setText("已选 " + mPhotos.size() + " 张图片");
        if (mPage != PAGE_FILTER && mPage != PAGE_BLUR && mPage != PAGE_CROP) {
            mWatermarkEdit.setHint("请输入水印文字");
        }
        findViewById(R.id.bt_start).setOnClickListener(v -> start());
    }

    @Override
    protected void initData() {
        // An empty list leaves the preview blank rather than failing on get(0).
        if (!mPhotos.isEmpty()) {
            Glide.with(this).load(mPhotos.get(0).path).into((ImageView) findViewById(R.id.iv_preview));
        }
    }

    private String getEffectText() {
        switch (mPage) {
            case PAGE_FILTER:
                return "效果：黑白滤镜，可再加文字水印";
            case PAGE_BLUR:
                return "效果：模糊，可再加文字水印";
            case PAGE_CROP:
                return "效果：裁成居中的正方形，可再加文字水印";
            default:
                return "效果：在图片右下角加文字水印";
        }
    }

    private void start() {
        mText = mWatermarkEdit.getText().toString().trim();
        // Effect pages accept empty text and then save the effect alone.
        if (mText.isEmpty() && mPage != PAGE_FILTER && mPage != PAGE_BLUR && mPage != PAGE_CROP) {
            ToastUtils.showShortToast("请输入水印文字");
            return;
        }
        new MarkTask().execute();
    }

    /** Decodes at most MAX_SIDE on the longest side; null when the file is not a picture. */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits. For 5000 x 3000, a size of 2 gives
        // 2500, still over the limit, so 4 gives 1250 and the decode yields about 1250 x 750. When
        // the file is not a picture the sizes are -1, so the loop stops at 1 and the second decode
        // returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    private Bitmap edit(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap result;
        if (mPage == PAGE_CROP) {
            int side = Math.min(w, h);
            // Takes the centred square. For 1250 x 750 the side is 750, the x offset is (1250 -
            // 750) / 2 = 250 and the y offset is 0. The copy makes the bitmap mutable so text can
            // be drawn on it.
            result = Bitmap.createBitmap(source, (w - side) / 2, (h - side) / 2, side, side).copy(Bitmap.Config.ARGB_8888, true);
        } else if (mPage == PAGE_BLUR) {
            // Shrinking to 1/16 and stretching back with filtering blurs the picture.
            Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / 16), Math.max(1, h / 16), true);
            // For 1250 x 750 the small bitmap is 78 x 46, and Math.max keeps each side at least 1
            // for tiny pictures. The copy gives a mutable bitmap for the watermark canvas.
            result = Bitmap.createScaledBitmap(small, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        } else {
            // The filter and watermark-only modes draw the source into a fresh bitmap. Only the
            // filter mode adds a zero-saturation color filter, which turns the picture grey.
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            if (mPage == PAGE_FILTER) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            }
            new Canvas(result).drawBitmap(source, 0, 0, paint);
        }
        if (!mText.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            // Text size scales with width but never goes below 24: a width of 1250 gives 62, and a
            // width of 400 gives 24.
            paint.setTextSize(Math.max(24, result.getWidth() / 20));
            paint.setShadowLayer(3, 2, 2, Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            // With right alignment, x marks the text's right end and y is its baseline, so the
            // text sits one margin in from the lower right corner. A width of 1250 gives a margin
            // of 31.
            int margin = result.getWidth() / 40;
            new Canvas(result).drawText(mText, result.getWidth() - margin, result.getHeight() - margin, paint);
        }
        return result;
    }

    /**
     * As an inner class, it reads mPhotos, mPage and mText and calls this activity's decode and
     * edit.
     */
    class MarkTask extends AsyncTask<Void, Integer, ArrayList<Photo>> {

        @Override
        protected void onPreExecute() {
            mProgress = new HorizontalProgressDialog(WaterMarkActivity.this, "处理中...");
        }

        @Override
        protected ArrayList<Photo> doInBackground(Void... voids) {
            ArrayList<Photo> saved = new ArrayList<>();
            File dir = new File(Constants.SAVE_PATH);
            // The result of mkdirs is not checked. If the folder is missing, opening the file
            // throws IOException and that photo is skipped.
            dir.mkdirs();
            for (int i = 0; i < mPhotos.size(); i++) {
                Bitmap source = decode(mPhotos.get(i).path);
                if (source != null) {
                    Bitmap result = edit(source);
                    // The index keeps names apart when two photos finish within the same
                    // millisecond.
                    File file = new File(dir, "BATCH_MARK_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        result.compress(Bitmap.CompressFormat.JPEG, 95, out);
                        saved.add(new Photo(file.getName(), file.getAbsolutePath(), file.lastModified(),
                                result.getWidth(), result.getHeight(), file.length(), "image/jpeg", 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reports the percent of photos handled, skipped ones included: with 3 photos it
                // reports 33, 66 and 100.
                publishProgress((i + 1) * 100 / mPhotos.size());
            }
            return saved;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mProgress != null) {
                mProgress.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(ArrayList<Photo> saved) {
            if (mProgress != null && mProgress.isDialogShow()) {
                mProgress.dismiss();
            }
            mProgress = null;
            if (saved.isEmpty()) {
                ToastUtils.showShortToast("处理失败，图片无法读取");
                return;
            }
            String[] paths = new String[saved.size()];
            for (int i = 0; i < paths.length; i++) {
                paths[i] = saved.get(i).path;
            }
            // Lets the media store index the new files so they appear in the gallery.
            MediaScannerConnection.scanFile(getApplicationContext(), paths, null, null);
            ToastUtils.showShortToast("已处理 " + saved.size() + " 张图片，请到手机相册查看");
            showSavedDialog(saved);
        }
    }

    /** tv_home closes this screen; tv_file shows the saved pictures. */
    private void showSavedDialog(ArrayList<Photo> saved) {
        // The dialog is not cancelable, so the user must pick one of the two views.
        CenterDialog dialog = new CenterDialog(this, R.layout.dialog_see_file, new int[]{R.id.tv_home, R.id.tv_file}, false);
        dialog.setOnCenterClickListener((dialog1, view) -> {
            dialog1.dismiss();
            if (view.getId() == R.id.tv_file) {
                Intent intent = new Intent(this, ScanViewActivity.class);
                intent.putExtra("index", 1);
                intent.putParcelableArrayListExtra(Constants.BATCH_PHOTOS, saved);
                startActivity(intent);
            }
            // Both choices end this screen; tv_file first starts the viewer.
            finish();
        });
        // Skips the dialog when the screen is already closing, for instance after the user left
        // during the task.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a progress dialog that is still open when the screen goes away mid-task.
        if (mProgress != null && mProgress.isDialogShow()) {
            mProgress.dismiss();
            mProgress = null;
        }
        super.onDestroy();
    }
}
