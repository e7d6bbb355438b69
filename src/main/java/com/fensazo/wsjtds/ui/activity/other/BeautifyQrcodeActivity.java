/*
 * Lets the user pick one of six decorated backgrounds and draws a QR code of the string passed in
 * the intent onto it, then saves the combined picture to storage. Six parallel arrays indexed by
 * the same position describe each style: the thumbnail, the background, the drawing offset, the
 * code size and the code color. A click in the bottom list calls setQRcodeImage, which swaps in
 * the background and, on a later layout pass, paints the generated code over a copy of the view's
 * drawing cache. The save button writes whatever bitmap the ImageView currently shows, asking for
 * storage permission first if needed.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.BottomImageAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.ImageUtils;
import com.fensazo.wsjtds.widget.PermissionDialog;
import com.fensazo.wsjtds.widget.StoragePermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BeautifyQrcodeActivity extends BaseActivity {


    @BindView(R.id.bt_save)
    Button bt_save;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.rv_bottom_pic)
    RecyclerView rvBottomPic;

    /*----------------------------------用户输入的字符串------------------------------------*/
    private String result;//二维码的字符串
    /*----------------------------------底部图片样式的id------------------------------------*/
    private int[] images=new int[]{
            R.mipmap.fangzhis,
            R.mipmap.qiqs,
            R.mipmap.xiangks,
            R.mipmap.panzis,
            R.mipmap.chanans,
            R.mipmap.apples};
    /*----------------------------------美化后的二维码图片的id------------------------------------*/
    private int[] imageBgs=new int[]{
            R.mipmap.fangzi,
            R.mipmap.qiq,
            R.mipmap.ziangk,
            R.mipmap.panzhi,
            R.mipmap.chanan,
            R.mipmap.apple};
    /*----------------------------------二维码的位置------------------------------------*/
    private int[][] res_dimens=new int[][]{{49,91},{38,42},{14,45},{65,68},{10,13},{64,77}};

    /*----------------------------------二维码的尺寸------------------------------------*/
    private int[] widths=new int[]{108,105,149,82,100,93};
    /**
     * Shows the thumbnails from getDatas; its click position is used directly as the index into
     * every style array.
     */
    private BottomImageAdapter adapter;

    /**
     * Colors used to render the code's modules for each style.
     */
    private int[] colors=new int[]{
            R.color.qrcode_fangzi,
            R.color.qrcode_qiqiu,
            R.color.qrcode_shu,
            R.color.qrcode_panzi,
            R.color.qrcode_zhiwen,
            R.color.qrcode_apple,};

    /**
     * Stays 0 in this class, so it only picks the first style on start-up; clicks do not update
     * it.
     */
    private int currentPosition=0;//当前二维码的位置

    @Override
    protected int getLayoutID() {
        return R.layout.activity_butty_qrcode;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitle("美化二维码");
        initStatusBar();
        // Horizontal list so the style thumbnails scroll sideways under the preview.
        LinearLayoutManager manager=new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        rvBottomPic.setLayoutManager(manager);
        adapter = new BottomImageAdapter(mContext, getDatas(), new BottomImageAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The position passed in must stay within the six entries of the style arrays.
                setQRcodeImage(position);
            }
        });
        rvBottomPic.setAdapter(adapter);
        //保存图片
        bt_save.setOnClickListener(view ->savePicture());
    }

    /**
     * Saves the bitmap currently shown, which after setQRcodeImage is the composited copy rather
     * than the plain background.
     */
    private void savePicture() {
        imageView.setDrawingCacheEnabled(true);
        // The shown bitmap is a copy of the drawing cache, so a rebuilt cache leaves it intact.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // If the storage permission is missing, this only asks for it; granting closes the
        // explanation dialog but does not save, so the user has to tap save again.
        if(!(XXPermissions.isGranted(mContext, StoragePermissions.Permissions))) {
            //提示用户
            PermissionDialog.showDialog(mContext,"权限使用说明：","储存权限：保存文件");

            // The explanation dialog is shown first so it is visible while the system permission
            // prompt is up; both callbacks dismiss it.
            XXPermissions.with(mContext)
                    .permission(StoragePermissions.Permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            PermissionDialog.getDialog(mContext).dismiss();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Runs the default denial handling of the permission library before
                            // the dialog is closed and the user is told to grant the permission in
                            // settings.
                            OnPermissionCallback.super.onDenied(permissions, never);
                            PermissionDialog.getDialog(mContext).dismiss();
                            ToastUtils.showShortToast("您已拒绝储存权限，请手动前往设置页授权");
                        }
                    });
        }else {
            //保存
            String path = ImageUtils.writeBitmapToFile(bitmap,100);
            // Asks the media scanner to index the new file so it appears in the gallery.
            Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri=Uri.fromFile(new File(path));
            intent.setData(uri);
            sendBroadcast(intent);
            showToastShort("保存成功");
        }

    }

    /**设置二维码的整个图片
     * @param position 当前位置
     * */
    private void setQRcodeImage(final int position) {
        // Swapping the resource makes the view lay out again; the listener below does the
        // compositing then, after the view has been measured with the new background.
        imageView.setImageResource(imageBgs[position]);
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With no string, nothing is drawn and the listener stays registered, so it runs
                // again on every later layout pass.
                if (result!=null){
                    try {
                        /*---------------------------1、生成二维码---------------------------------*/
                        int codeWidth = DensityUtils.Dp2Px(mContext,widths[position]);
                        Bitmap qrCode = EncodingHandler.createQRCode(result, codeWidth,
                                getResources().getColor(colors[position]));

                        /*---------------------------2、合并两张图片---------------------------------*/
                        //先获取imageview的图片，再往上盖二维码图片
                        imageView.setDrawingCacheEnabled(true);
                        // The drawing cache belongs to the view, so a mutable ARGB_8888 copy is
                        // taken for the Canvas to draw into.
                        Bitmap sourceBitmap = imageView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(sourceBitmap);

                        // Integer division: a 300 px code gives padding 15, so the source
                        // rectangle is 15 to 285 and a 15 px border is cropped before scaling;
                        // codes under 20 px high get no cropping.
                        int padding = qrCode.getHeight() / 20;//添加一点位置偏移量
                        Rect src = new Rect(padding, padding, qrCode.getWidth() - padding, qrCode.getHeight() - padding);//二维码图片区域
                        Paint paint = new Paint();
                        paint.setColor(mContext.getResources().getColor(R.color.groupimageback));

                        // The cropped code is scaled into a square whose side is widths[position]
                        // dp; for style 0 that box starts 49 dp from the left and 91 dp from the
                        // top and is 108 dp wide.
                        canvas.drawBitmap(qrCode,src,
                                new Rect(  DensityUtils.Dp2Px(mContext,res_dimens[position][0]),
                                            DensityUtils.Dp2Px(mContext,res_dimens[position][1]),
                                           DensityUtils.Dp2Px(mContext,res_dimens[position][0])+DensityUtils.Dp2Px(mContext,widths[position]),
                                           DensityUtils.Dp2Px(mContext,res_dimens[position][1])+DensityUtils.Dp2Px(mContext,widths[position])),paint);


                        imageView.setImageBitmap(sourceBitmap);

                        // Without removal, the layout pass caused by setImageBitmap would run this
                        // again and paint a second code over the already composited image.
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } catch (WriterException e) {
                        e.printStackTrace();
                        // A code that cannot be made is reported once, not retried on every pass.
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        showToastShort("二维码生成失败");
                    }

                }
            }
        });
    }

    /**
     * Boxes the thumbnail ids into a list in array order so adapter positions match the style
     * indexes.
     */
    private List<Integer> getDatas() {
        List<Integer> lists=new ArrayList<>();
        for (int i:images){
            lists.add(i);
        }
        return  lists;
    }

    @Override
    protected void initData() {
        //接收用户输入的文字或网址
        result=getIntent().getStringExtra(FunctionCons.QRCODE_STRING);
        // Reads the string before drawing, since setQRcodeImage draws nothing while result is
        // null.
        setQRcodeImage(currentPosition);//设置默认的二维码图片

    }
}
