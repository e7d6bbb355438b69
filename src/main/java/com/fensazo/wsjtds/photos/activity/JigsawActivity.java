/*
 * Stacks up to five chosen photos vertically in image views as wide as the screen, then saves the
 * stacked view as one long image. initData reads the photo list from the intent and decodes scaled
 * bitmaps on a background thread. Each bitmap is posted to the UI thread, where rootAddImageView
 * appends it to mRootView. The title-bar action passes llRoot and mRootView to StickerModel.save,
 * and on success a dialog offers to go back or to open the saved file in ScanViewActivity.
 */
package com.fensazo.wsjtds.photos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.dialog.CenterDialog;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.Setting;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.easyphotos.models.sticker.StickerModel;
import com.fensazo.wsjtds.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class JigsawActivity extends BaseActivity {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.img_root)
    LinearLayout mRootView;
    private ImageView firstImage;
    private StickerModel stickerModel;

    /**
     * Filled from the intent in initData and read by the loader thread.
     */
    ArrayList<Photo> photos = null;
    /**
     * Screen size in pixels: the width sets each image view's width, and half of each dimension is
     * the decode target.
     */
    private int deviceWidth = 0;
    private int deviceHeight = 0;
    String saveDirPath ;
    String saveNamePrefix;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_jigsaw;
    }

    @Override
    protected void initView() {

        // Saving does nothing, and shows no progress dialog, until the loader thread has added the
        // first image, which sets firstImage.
        setTitle("长图拼接","拼接",(v)->{

            // A new dialog is created on every tap, but it is shown only when an image exists and
            // the activity is not finishing.
            ProgressDialog progressDialog = new ProgressDialog(mContext);
            if (!isFinishing() && firstImage != null){
                progressDialog.show();
            }

            if (firstImage != null){
                // Passes mRootView's current laid-out width and height as the output size, with
                // llRoot as the other view handed to save.
                stickerModel.save(JigsawActivity.this, llRoot, mRootView, mRootView.getWidth(), mRootView.getHeight(), saveDirPath, saveNamePrefix,
                        true, new SaveBitmapCallBack() {
                            @Override
                            public void onSuccess(File file_photo) {
                                ToastUtils.showShortToast("拼接成功，请到手机相册查看图片");
                                showSuccessDialog(file_photo.getAbsolutePath());
                                // The progress dialog is dismissed only while the activity is not
                                // finishing, so a window that is going away is not touched.
                                if (JigsawActivity.this != null && !JigsawActivity.this.isFinishing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onIOFailed(IOException e) {
                                findViewById(R.id.tv_done).setVisibility(View.VISIBLE);
                                ToastUtils.showShortToast("出错了，重新试试吧!");
                                if (JigsawActivity.this != null && !JigsawActivity.this.isFinishing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            @Override
                            public void onCreateDirFailed() {
                                if (JigsawActivity.this != null && !JigsawActivity.this.isFinishing()) {
                                    progressDialog.dismiss();
                                }
                                findViewById(R.id.tv_done).setVisibility(View.VISIBLE);
                                ToastUtils.showShortToast("文件创建失败，看看内存是不是满了叭！");
                            }
                        });
            }

        });

        initStatusBar();
    }

    @Override
    protected void initData() {
        stickerModel = new StickerModel();
        // The screen size is read before the loader thread starts, because getScaleBitmap and
        // rootAddImageView both depend on it.
        deviceWidth = getResources().getDisplayMetrics().widthPixels;
        deviceHeight = getResources().getDisplayMetrics().heightPixels;
        saveDirPath = Constants.SAVE_PATH;
        saveNamePrefix = "xxxx";
        Log.e("TAGxx","保存路径："+saveDirPath);
        // The PUZZLE_FILES extra is required; a missing list throws on size() below.
        photos = getIntent().getParcelableArrayListExtra(Constants.PUZZLE_FILES);
        // 最多拼接 5 张图片
        int count = photos.size()<=5?photos.size():5;

        // Decoding runs off the UI thread and views are touched only inside runOnUiThread. The
        // posts run in loop order, so the images appear top to bottom in list order.
        new Thread(()->{
            for (int x=0;x<count;x++){

                Bitmap scaleBitmap = getScaleBitmap(photos.get(x).path);
                // A final copy of x is needed for the lambda to capture it.
                int finalX = x;
                runOnUiThread(()->rootAddImageView(scaleBitmap, finalX ==0));

            }
        }).start();

    }

    private void rootAddImageView(Bitmap scaleBitmap, boolean isFirst) {
        ImageView imageView = new ImageView(this);
        // Fixes each view's width to the screen width and leaves its height to wrap the image.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(deviceWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(layoutParams);
        //这个属性决定或者不让图片缩放或者缩放的更大不变形
        imageView.setImageBitmap(scaleBitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(deviceWidth);
        mRootView.addView(imageView);
        // Only the first image is kept; the save action checks it to know that at least one image
        // has been added.
        if (isFirst){
            firstImage = imageView;
        }
    }

    /**
     * The target is half the screen in each dimension, e.g. 1080x2340 gives 540x1170. The fallback
     * scales to exactly that size, ignoring the image's aspect ratio. A file that cannot be
     * decoded gives null, which leaves its image view empty.
     */
    private Bitmap getScaleBitmap(String path) {

        Bitmap bitmap;
        try {
            // Any exception from the configured engine, including a null engine, switches to
            // direct decoding.
            bitmap = Setting.imageEngine.getCacheBitmap(JigsawActivity.this, path, deviceWidth / 2, deviceHeight / 2);
        } catch (Exception e) {
            // Decodes the file at full size before scaling it down.
            Bitmap decoded = BitmapFactory.decodeFile(path);
            bitmap = decoded == null ? null : Bitmap.createScaledBitmap(decoded, deviceWidth / 2, deviceHeight / 2, true);
        }
        return bitmap;
    }

    final void showSuccessDialog(String path) {
        // The click listener below tells the two views in this array apart.
        final int[] ids = new int[]{R.id.tv_home, R.id.tv_file};
        CenterDialog dialog = new CenterDialog(this, R.layout.dialog_see_file, ids, false);
        dialog.setOnCenterClickListener((dialog1, view) -> {
            if (view.getId() == R.id.tv_home) {
                finish();
            } else if (view.getId() == R.id.tv_file) {
                ArrayList<Photo> photoList = new ArrayList<>();
                // Wraps the saved file in a one-item list; only the path and the .png type carry
                // values, and the other fields are zero or empty.
                photoList.add(new Photo("",path,0L,0,0,0L,".png",0));
                Intent intent = new Intent(JigsawActivity.this,ScanViewActivity.class);
                // The index is 1-based in ScanViewActivity, so 1 selects this single photo.
                intent.putExtra("index",1);
                intent.putParcelableArrayListExtra(Constants.BATCH_PHOTOS,photoList);
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                startActivity(intent);
                // The jigsaw screen closes after either choice.
                finish();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

}
