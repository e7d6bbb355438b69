package com.fensazo.wsjtds.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;
import com.fensazo.wsjtds.zt.MainActiviy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.ui.activity.other.BeautifyQrcodeActivity;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.QRcodePreviewActivity;
import com.fensazo.wsjtds.widget.VirusCentQuashPrivacyPolicyPermissionsDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.fensazo.wsjtds.ui.activity.WebScreenshotActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.zt.HuaweiMainActivity;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.encoding.EncodingHandler;
import com.gtdev5.geetolsdk.mylibrary.http.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: the tools reached from the main screen's tiles. */
public class ToolsTest extends AppTestBase {

    @Test
    public void calculatorWorksOutAnExpression() {
        MainActiviy main = startApp(MainActiviy.class);
        clickText(main.getWindow().getDecorView(), "计算器");
        CaculaterActivity calc = next(CaculaterActivity.class);
        for (String key : new String[]{"1", "2", ".", "5", "+", "3", "×", "2", "−", "4", "÷", "8", "="}) {
            clickText(calc.getWindow().getDecorView(), key);
        }
        assertEquals("12.5+3×2−4÷8=", ((TextView) calc.findViewById(R.id.tv_expression)).getText().toString());
        assertEquals("18", ((TextView) calc.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void amountInCapitals() {
        MainActiviy main = startApp(MainActiviy.class);
        clickText(main.getWindow().getDecorView(), "小写转大写");
        UpperCaseTransfromActivity up = next(UpperCaseTransfromActivity.class);
        ((EditText) up.findViewById(R.id.et_money)).setText("1234.5");
        clickText(up.getWindow().getDecorView(), "转换");
        assertEquals("壹仟贰佰叁拾肆元伍角", ((TextView) up.findViewById(R.id.tv_upper_result)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCodeMadeSavedAndBeautified() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VirusCentQuashPrivacyPolicyPermissionsDialog.Permissions);
        MainActiviy main = startApp(MainActiviy.class);
        clickText(main.getWindow().getDecorView(), "二维码");
        QCodeActivity q = next(QCodeActivity.class);
        ((EditText) q.findViewById(R.id.et_text)).setText("你好 QR");
        clickText(q.getWindow().getDecorView(), "生成二维码");
        QRcodePreviewActivity pre = next(QRcodePreviewActivity.class);
        ImageView iv = pre.findViewById(R.id.iv_qrcode);
        System.out.println("IV " + iv.getWidth() + "x" + iv.getHeight() + " " + iv.getDrawable());
        clickText(pre.getWindow().getDecorView(), "保存到相册");
        System.out.println("TOAST " + lastToast() + " " + ShadowToast.getLatestToast());
        File saved = newestFile(new File(Constants.SAVE_PATH));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream("/tmp/t11a.png")) { BitmapFactory.decodeFile(saved.getPath()).compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("SAVED " + saved + " " + decode(BitmapFactory.decodeFile(saved.getPath())));
        clickText(pre.getWindow().getDecorView(), "美化二维码");
        BeautifyQrcodeActivity b = next(BeautifyQrcodeActivity.class);
        RecyclerView rv = b.findViewById(R.id.rv_bottom_pic);
        System.out.println("RV " + rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            click(rv.getChildAt(i));
            idleFor(100);
            Bitmap shown = ((BitmapDrawable) ((ImageView) b.findViewById(R.id.iv_image)).getDrawable()).getBitmap();
            System.out.println("BG " + i + " " + shown.getWidth() + "x" + shown.getHeight() + " " + decode(shown));
        }
        clickText(b.getWindow().getDecorView(), "保存到相册");
        saved = newestFile(new File(Constants.SAVE_PATH));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream("/tmp/t11b.png")) { BitmapFactory.decodeFile(saved.getPath()).compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("SAVED2 " + saved + " " + decode(BitmapFactory.decodeFile(saved.getPath())));
    }

    @Test
    public void helpAndAgreementPagesOpenInTheBrowser() {
        MainActiviy main = startApp(MainActiviy.class);
        clickText(main.getWindow().getDecorView(), "新手帮助");
        BrowserActivity help = next(BrowserActivity.class);
        System.out.println("HELP " + shadowOf((WebView) help.findViewById(R.id.wv_help)).getLastLoadedUrl());
    }

    @Test
    public void agreementPagesFromHuaweiMain() {
        StandInServer.addSwitch("S0675024", 0, "");
        HuaweiMainActivity main = startApp(HuaweiMainActivity.class);
        click(main.findViewById(R.id.ll_yhxy));
        BrowserActivity b = next(BrowserActivity.class);
        System.out.println("YHXY " + shadowOf((WebView) b.findViewById(R.id.wv_help)).getLastLoadedUrl() + " " + ((TextView) b.findViewById(R.id.tv_title_tetxt)).getText());
        click(main.findViewById(R.id.ll_yszc));
        b = next(BrowserActivity.class);
        System.out.println("YSZC " + shadowOf((WebView) b.findViewById(R.id.wv_help)).getLastLoadedUrl() + " " + ((TextView) b.findViewById(R.id.tv_title_tetxt)).getText());
        click(main.findViewById(R.id.iv_help));
        b = next(BrowserActivity.class);
        System.out.println("HHELP " + shadowOf((WebView) b.findViewById(R.id.wv_help)).getLastLoadedUrl() + " " + ((TextView) b.findViewById(R.id.tv_title_tetxt)).getText());
    }

    @Test
    public void webScreenshot() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VirusCentQuashPrivacyPolicyPermissionsDialog.Permissions);
        MainActiviy main = startApp(MainActiviy.class);
        File page = new File(main.getCacheDir(), "page.html");
        java.nio.file.Files.write(page.toPath(), "<html><body><h1>截图</h1></body></html>".getBytes("UTF-8"));
        clickText(main.getWindow().getDecorView(), "网页截图");
        ((EditText) dialogView().findViewById(R.id.dialog_et_text)).setText("file://" + page.getPath());
        clickText(dialogView(), "确定");
        WebScreenshotActivity w = next(WebScreenshotActivity.class);
        System.out.println("WEB " + shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
        clickText(w.getWindow().getDecorView(), "截图");
        System.out.println("WEBTOAST " + lastToast() + " " + java.util.Arrays.toString(new File(Constants.SAVE_PATH).list()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanAndDecode() throws Exception {
        MainActiviy main = startApp(MainActiviy.class);
        clickText(main.getWindow().getDecorView(), "二维码");
        QCodeActivity q = next(QCodeActivity.class);
        clickText(q.getWindow().getDecorView(), "扫一扫");
        System.out.println("PERM " + java.util.Arrays.toString(shadowOf(q).getLastRequestedPermission() == null ? null : shadowOf(q).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickText(q.getWindow().getDecorView(), "扫一扫");
        ShadowActivity.IntentForResult scan = shadowOf(q).getNextStartedActivityForResult();
        System.out.println("SCAN " + scan.intent.getComponent());
        CaptureActivity cap = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        shadowOf(q).receiveResult(scan.intent, shadowOf(cap).getResultCode(), shadowOf(cap).getResultIntent());
        System.out.println("AFTERSCAN '" + ((EditText) q.findViewById(R.id.et_text)).getText() + "'");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VirusCentQuashPrivacyPolicyPermissionsDialog.Permissions);
        File img = new File(q.getCacheDir(), "code.png");
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(img)) {
            EncodingHandler.createQRCode1("MECARD:N:张三;ORG:某公司;ADR:北京;TEL:123;;", 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        clickText(q.getWindow().getDecorView(), "识别相册图片中的二维码");
        ShadowActivity.IntentForResult pick = shadowOf(q).getNextStartedActivityForResult();
        System.out.println("PICK " + pick.intent);
        shadowOf(q).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        waitFor(() -> ((EditText) q.findViewById(R.id.et_name)).length() > 0);
        System.out.println("CARD " + ((EditText) q.findViewById(R.id.et_name)).getText() + "|" + ((EditText) q.findViewById(R.id.et_company)).getText() + "|" + ((EditText) q.findViewById(R.id.et_address)).getText() + "|" + ((EditText) q.findViewById(R.id.et_phone)).getText());
    }

    private static String decode(Bitmap bm) {
        if (bm == null) return "null bitmap";
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px)))).getText();
        } catch (Exception e) {
            return "none: " + e;
        }
    }
}
