/*
 * Lets the user build QR content in one of three modes chosen by the radio group (plain text, a
 * web address or a MECARD contact card) and hands the result to a preview or beautify screen,
 * depending on a boolean extra read at start-up. Content can also come back in. The camera
 * scanner's result fills the text box directly. A picked picture is shrunk on a worker thread,
 * turned into a luminance plane by rgb2YUV and decoded with ZXing. The worker reports through the
 * handler, and ParseQrString then selects the matching mode and fills its fields. Selecting a mode
 * resets the text box, so code that fills fields checks the radio button first.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.camera.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.widget.PermissionDialog;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.List;

/**
 * @explain  二维码编辑预览页面
 */
public class QCodeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.bt_scan_my_picture)
    Button btScanMyPicture;
    @BindView(R.id.bt_creatqrcode)
    Button btCreatqrcode;
    @BindView(R.id.rg_top)
    RadioGroup rgTop;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.ll_context)
    LinearLayout llContext;
    @BindView(R.id.base)
    LinearLayout ewm_beijin;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Created anew for each picked picture and dismissed by the handler for both outcomes, so the
     * handler relies on onActivityResult having set it before the worker sends a message.
     */
    private ProgressDialog progressDialog;
    /**
     * True when the screen was opened in beautify mode; CreateQRCode then opens the beautify
     * screen instead of the preview, and initData hides the picture scan button.
     */
    private boolean isButifull;
    @BindView(R.id.cl_context)
    ConstraintLayout clContext;

    /**
     * Created on the main thread, so handleMessage runs there and may touch views while the
     * decoding thread only posts messages. A what of 0 means no code was found or decoding failed;
     * a what of 1 carries the decoded text in obj.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    progressDialog.dismiss();
                    showToastShort("未识别到二维码");
                    break;
                case 1:
                    progressDialog.dismiss();
                    // Clears the text box only for a result, which ParseQrString then fills
                    // again. A picture without a code leaves the typed text alone.
                    etText.setText("");
                    ParseQrString((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    private void ParseQrString(String content) {


        if (content.startsWith("http://") || content.startsWith("https://")) {
            rgTop.check(R.id.rb_qrcode_wangzhi);

            etText.setText(content);
        } else if (content.startsWith("MECARD:")) {
            rgTop.check(R.id.rb_qrcode_mingpian);
            // Example: "MECARD:N:Tom;TEL:123;;" becomes "N:Tom;TEL:123;;", and cutting the last
            // character leaves "N:Tom;TEL:123;", from which the name is "Tom" and the phone is
            // "123".
            content=content.replace("MECARD:","");
            content=content.substring(0,content.length()-1);
            // Every field missing from the card is emptied, so nothing from an earlier card or
            // earlier typing remains beside the new values.
            if(content.contains("N:")){
            String name= getCardField("N:",content);
                etName.setText(name);
            }else{
                etName.setText("");
            }
            if(content.contains("ORG:")){
                String company= getCardField("ORG:",content);
                etCompany.setText(company);
            }else{
                etCompany.setText("");
            }
            if(content.contains("ADR:")){
                String address= getCardField("ADR:",content);
                etAddress.setText(address);
            }else{
                etAddress.setText("");
            }
            if(content.contains("TEL:")){
                String phone= getCardField("TEL:",content);
                etPhone.setText(phone);
            }else{
                etPhone.setText("");
            }
        }else {
            rgTop.check(R.id.rb_qrcode_wenzi);
            etText.setText(content);

        }


    }

    /**
     * Cuts one field out of a MECARD body: from the end of its tag to the next ';', or to the end
     * of the body when no ';' follows, so the tags may come in any order. For "N:Tom;ORG:Acme;",
     * "N:" gives substring(2, 5) = "Tom" and "ORG:" gives "Acme". An unknown tag returns null.
     */
    private String getCardField(String tag, String card) {
        int start = card.indexOf(tag) + tag.length();
        int end = card.indexOf(";", start);
        switch (tag){
            case "N:":
            case "ORG:":
            case "ADR:":
            case "TEL:":
                return card.substring(start, end < 0 ? card.length() : end);
        }
        return null;
    }



    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitle("二维码", "扫一扫", view -> ScanPicture());
        initStatusBar(R.color.colorPrimary);
        // The default mode is checked before the listener is attached, so the listener does not
        // run for this first selection and the text box and background keep their layout values.
        rgTop.check(R.id.rb_qrcode_wenzi);
        rgTop.setOnCheckedChangeListener(this);
        btCreatqrcode.setOnClickListener(view -> CreateQRCode());
        btScanMyPicture.setOnClickListener(view -> ScanMyPicture());
    }

    private void ScanMyPicture() {
        try {
            // Request code 5 is the one onActivityResult matches to decode the chosen picture.
            getMediaImage(5);
        } catch (Exception e) {
        }
    }


    /**
     * Builds the string to encode from the current mode and stops with a toast when there is
     * nothing to encode. In card mode only filled fields are written, each as TAG:value;, so name
     * "Tom" and phone "123" give "MECARD:N:Tom;TEL:123;;".
     */
    private void CreateQRCode() {
        String content = "";
        int checkedRadioButtonId = rgTop.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.rb_qrcode_wenzi:
            case R.id.rb_qrcode_wangzhi:
                if (Utils.isEmpty(etText.getText().toString())) {
                    showToastShort("请先输入内容");
                    return;
                }
                content = etText.getText().toString();
                break;
            case R.id.rb_qrcode_mingpian:
                StringBuilder card = new StringBuilder();
                card.append("MECARD:");
                String name = etName.getText().toString();
                if (Utils.isNotEmpty(name)) {
                    card.append("N:").append(name).append(";");
                }
                String company = etCompany.getText().toString();
                if (Utils.isNotEmpty(company)) {
                    card.append("ORG:").append(company).append(";");
                }
                String address = etAddress.getText().toString();
                if (Utils.isNotEmpty(address)) {
                    card.append("ADR:").append(address).append(";");
                }
                String phone = etPhone.getText().toString();
                if (Utils.isNotEmpty(phone)) {
                    card.append("TEL:").append(phone).append(";");
                }

                // The extra ';' ends the card, giving the ";;" tail that ParseQrString strips.
                card.append(";");
                content = card.toString();
                // With every card field empty only the prefix and the closing ';' remain, which is
                // exactly "MECARD:;".
                if (content.equals("MECARD:;")) {
                    showToastShort("请先填入名片内容");
                    return;
                }

                break;
        }
        Intent intent;
        // The same content goes to either screen under the same extra key; only the target differs
        // with the mode read in initData.
        if (isButifull) {
            intent = new Intent(mContext, BeautifyQrcodeActivity.class);
        } else {
            intent = new Intent(mContext, QRcodePreviewActivity.class);
        }

        intent.putExtra(FunctionCons.QRCODE_STRING, content);
        startActivity(intent);
    }

    private void ScanPicture() {
        // When permission is missing, a grant closes the explanation dialog and opens the scanner.
        if (!XXPermissions.isGranted(mContext, Manifest.permission.CAMERA)) {
            PermissionDialog.showDialog(mContext, "权限使用说明：", "相机权限：拍摄照片");
            XXPermissions.with(mContext)
                    .permission(
                            Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            PermissionDialog.getDialog(mContext).dismiss();
                            // Calls itself again so the permission is checked once more and, now
                            // granted, the scanner is started.
                            ScanPicture();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            OnPermissionCallback.super.onDenied(permissions, never);
                            PermissionDialog.getDialog(mContext).dismiss();
                            ToastUtils.showShortToast("您已拒绝相机权限，请手动前往设置页授权");
                        }

                    });
        } else {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            // Request code 1 matches the scanner branch in onActivityResult, which also needs the
            // scanner's result code 161.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void initData() {
        // False when the extra is absent, which gives the plain preview flow with the picture scan
        // button shown.
        isButifull = getIntent().getBooleanExtra(FunctionCons.QRCODE_TYPE, false);
        if (isButifull) {
            btScanMyPicture.setVisibility(View.GONE);
            btCreatqrcode.setText("生成并美化二维码");
            setTitle("美化二维码");
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qcode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 扫一扫页面返回的扫描结果
        if (resultCode == 161 && data != null) {
            if (requestCode == 1) {
                Bundle extras = data.getExtras();
                // The mode is checked before the text is set, because the listener resets the text
                // box on a change of mode. A scanned result is always shown as plain text, without
                // the prefix routing of ParseQrString.
                rgTop.check(R.id.rb_qrcode_wenzi);
                etText.setText(extras.getString("qr_scan_result"));
            }
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK && data != null) {
            // The picked picture is decoded off the main thread. The dialog cannot be cancelled,
            // so the screen waits until the handler dismisses it, and it is shown only while the
            // activity is not finishing.
            final String path = getImagePath(data);
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("正在识别...");
            progressDialog.setCancelable(false);
            if (!QCodeActivity.this.isFinishing()) {
                progressDialog.show();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Hashtable<DecodeHintType, String> hints = new Hashtable<>();
                    hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This first decode only reads the size and returns no pixels, so the sample
                    // size can be chosen before any pixel memory is used.
                    options.inJustDecodeBounds = true;
                    Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                    options.inJustDecodeBounds = false;
                    // Aims for a height near 200 pixels: a 1000-pixel-tall picture gives 1000 /
                    // 200 = 5, while one under 200 pixels gives 0, which is raised to 1 to keep
                    // full size.
                    int sampleSize = (int) (options.outHeight / (float) 200);
                    if (sampleSize <= 0)
                        sampleSize = 1;
                    options.inSampleSize = sampleSize;
                    bitmap = BitmapFactory.decodeFile(path, options);
                    Log.d("Bitmap", "PATH" + path);
                    // A file that cannot be decoded as an image reports failure at once, before
                    // any conversion.
                    if (bitmap == null) {
                        handler.sendEmptyMessage(0);
                        return;
                    }
                    try {
                        // The luminance source covers the whole bitmap, from offset 0,0 at full
                        // width and height, and reads the Y bytes built by rgb2YUV.
                        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rgb2YUV(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                        MultiFormatReader reader = new MultiFormatReader();
                        String content = reader.decode(binaryBitmap, hints).getText();

                        // An empty result, a NotFoundException and any other exception each send
                        // what 0, so the dialog is dismissed on those paths too.
                        if (Utils.isEmpty(content)) {
                            handler.sendEmptyMessage(0);
                        } else {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = content;
                            handler.sendMessage(msg);
                        }

                        Log.e("123content", content);
                    } catch (NotFoundException e) {
                        handler.sendEmptyMessage(0);
                        e.printStackTrace();
                    } catch (Exception e) {
                        handler.sendEmptyMessage(0);
                        e.printStackTrace();
                    }
                }
            }).start();

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_qrcode_wangzhi:
                ewm_beijin.setBackgroundResource(R.mipmap.ewm_wangzhi);
                llContext.setVisibility(View.GONE);
                etText.setVisibility(View.VISIBLE);
                etText.setText("http://");
                etText.setHint("请输入网址");
                break;
            case R.id.rb_qrcode_wenzi:
                ewm_beijin.setBackgroundResource(R.mipmap.ewm_wangzhi2);
                llContext.setVisibility(View.GONE);
                etText.setVisibility(View.VISIBLE);
                etText.setText("");
                etText.setHint("请输入文本内容");
                break;
            case R.id.rb_qrcode_mingpian:
                ewm_beijin.setBackgroundResource(R.mipmap.ewm_wangzhi3);
                llContext.setVisibility(View.VISIBLE);
                etText.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * 将彩色图转换为灰度数据
     *
     * @param img 位图
     * @return 返回YUV数据(仅填充Y分量)
     */
    public byte[] rgb2YUV(Bitmap img) {
        Log.d("Bitmap", "bitmap==null:" + (img == null));
        // Only Y values are stored, one byte per pixel in row order, so just the first width *
        // height bytes of the array are filled.
        int width = img.getWidth();
        int height = img.getHeight();
        //当前图片像素点
        int[] pixels = new int[width * height];
        img.getPixels(pixels, 0, width, 0, 0, width, height);
        // 存放转换的YUV数据
        byte[] yuv = new byte[width * height * 3 / 2];
        // Y计数
        int yIndex = 0;
        // 遍历每一行
        for (int i = 0; i < height; i++) {
            // 遍历每一行中的每个像素点
            for (int j = 0; j < width; j++) {
                // 获取rgb值(像素点)
                int rgb = pixels[i * width + j];
                // Extracts the 8-bit colour channels from the ARGB int; alpha is ignored. Y uses
                // integer weights scaled by 256: white (255, 255, 255) gives ((220 * 255 + 128) >>
                // 8) + 16 = 219 + 16 = 235, and black gives 16.
                int r = (rgb >> 16) & 0xFF;
                int g = (rgb >> 8) & 0xFF;
                int b = rgb & 0xFF;

                //位处理
                int Y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;// RGB转换YUV ,用位运算加速
                int U = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                int V = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                // 将y的数据放入yuv数组
                yuv[yIndex++] = (byte) ((Y < 16) ? 16 : ((Y > 255) ? 255 : Y));
            }
        }
        return yuv;
    }

    /**
     * If every character fits ISO-8859-1, the text's ISO-8859-1 bytes are read again as GB2312;
     * otherwise the text is returned unchanged. On UnsupportedEncodingException the result stays
     * the empty string it started as.
     */
    private String recode(String text) {
        String recoded = "";
        try {
            if (StandardCharsets.ISO_8859_1.newEncoder().canEncode(text)) {
                recoded = new String(text.getBytes(StandardCharsets.ISO_8859_1), "GB2312");
                Log.i("1234      ISO8859-1", recoded);
            } else {
                recoded = text;
                Log.i("1234      stringExtra", recoded);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return recoded;
    }
}
