/*
 * Shows the QR code for the string passed in the intent extra and lets the user save it or open
 * the beautify screen with the same string. The code is drawn only once the image view has been
 * laid out, because its size comes from the view's height; it is painted over a copy of the view's
 * drawing cache, with a margin on each side. Saving asks for storage permission first, writes the
 * shown bitmap through ImageUtils and sends a media scan broadcast for the written file.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.encoding.EncodingHandler;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.ImageUtils;
import com.fensazo.wsjtds.widget.PermissionDialog;
import com.fensazo.wsjtds.widget.StoragePermissions;

import java.io.File;
import java.util.List;

/**
 * @explain  二维码预览页面
 */
public class QRcodePreviewActivity extends BaseActivity {
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.bt_savetophoto)
    Button btSavetophoto;
    @BindView(R.id.bt_butifull)
    Button btButifull;
    /**
     * The content to encode, read in initData and forwarded unchanged to the beautify screen.
     */
    private String result;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatusBar();
        setTitle("保存二维码");
        btSavetophoto.setOnClickListener(view -> SavePicture());
        btButifull.setOnClickListener(view -> BeautifyQrcode());
    }

    private void BeautifyQrcode() {
        Intent intent = new Intent(mContext, BeautifyQrcodeActivity.class);
        intent.putExtra(FunctionCons.QRCODE_STRING, result);
        startActivity(intent);
    }

    private void SavePicture() {
        ivQrcode.setDrawingCacheEnabled(true);
        //拿到bitmap对象
        // The shown bitmap is a copy of the drawing cache, so a rebuilt cache leaves it intact.
        Bitmap bitmap = ((BitmapDrawable) ivQrcode.getDrawable()).getBitmap();
        //如果没有权限，尝试请求权限
        if (!XXPermissions.isGranted(mContext, StoragePermissions.Permissions)) {
            // A grant closes the explanation dialog and calls SavePicture again, which then takes
            // the writing branch.
            PermissionDialog.showDialog(mContext, "权限使用说明：", "储存权限：保存文件");
            XXPermissions.with(mContext)
                    .permission(StoragePermissions.Permissions)//针对文件的操作
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            PermissionDialog.getDialog(mContext).dismiss();
                            SavePicture();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            OnPermissionCallback.super.onDenied(permissions, never);
                            PermissionDialog.getDialog(mContext).dismiss();
                            ToastUtils.showShortToast("您已拒绝储存权限，请手动前往设置页授权");
                        }
                    });
        } else {
            String path = ImageUtils.writeBitmapToFile(bitmap, 100);
            //然后直接通知刷新媒体库文件
            Intent intentBro = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The media scan broadcast for the written file lets gallery apps list it without
            // waiting for a later scan.
            intentBro.setData(Uri.fromFile(new File(path)));
            sendBroadcast(intentBro);
            showToastShort("保存成功");

        }
    }

    @Override
    protected void initData() {
        result = getIntent().getStringExtra(FunctionCons.QRCODE_STRING);
        ViewTreeObserver vto = ivQrcode.getViewTreeObserver();
        // The listener stays registered, so each global layout pass builds the code again and
        // replaces the shown image with a fresh drawing.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Utils.isNotEmpty(result)) {
                    // Both size arguments are the view's height, which is only known after layout,
                    // so the work waits for the layout callback.
                    Bitmap qrCode = EncodingHandler.createQRCode1(result, ivQrcode.getHeight(), ivQrcode.getHeight(), null);
                    ivQrcode.setDrawingCacheEnabled(true);
                    Bitmap scanBitmap = ivQrcode.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                    // Draws into a copy of the view's drawing cache, then shows that copy. The cache
                    // itself is erased and redrawn whenever the view rebuilds it.
                    Canvas canvas = new Canvas(scanBitmap);
                    Rect src = new Rect(0, 0, qrCode.getHeight(), qrCode.getWidth());//二维码原图中要绘制的区域
                    Paint paint = new Paint();
                    // Example: a 600-pixel code gives a margin of 600 / 20 = 30, so the whole code
                    // is scaled into the rect from 30,30 to 570,570, leaving a 30-pixel band of
                    // the cache content around it.
                    int margin = qrCode.getHeight() / 20;
                    canvas.drawBitmap(qrCode, src, new Rect(margin, margin, qrCode.getWidth() - margin, qrCode.getHeight() - margin), paint);
                    ivQrcode.setImageBitmap(scanBitmap);
                }
            }
        });


    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qrcode_preview;
    }
}
