/*
 * Opens each tool from a main screen's tiles and checks its visible results: the calculator, the
 * amount-in-capitals converter, QR code making, saving, styling and reading, the help and
 * agreement pages, and the web page screenshot. Most tests start `MainActiviy` through `open` or
 * `startApp`, tap a tile by its label, and take the started screen with `next`. QR images are
 * checked by decoding them with ZXing and comparing the text, not by comparing pixels. Files are
 * written to `Constants.SAVE_PATH` and found again as the newest file there. `PageShadow` replaces
 * `WebView.capturePicture` in the screenshot tests so that the page has a known size and colour.
 */
package com.fensazo.wsjtds.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.ui.activity.WebScreenshotActivity;
import com.fensazo.wsjtds.ui.activity.other.BeautifyQrcodeActivity;
import com.fensazo.wsjtds.ui.activity.other.BrowserActivity;
import com.fensazo.wsjtds.ui.activity.other.QCodeActivity;
import com.fensazo.wsjtds.ui.activity.other.QRcodePreviewActivity;
import com.fensazo.wsjtds.ui.activity.other.UpperCaseTransfromActivity;
import com.fensazo.wsjtds.ui.activity.other.caculater.CaculaterActivity;
import com.fensazo.wsjtds.widget.StoragePermissions;
import com.fensazo.wsjtds.zt.HuaweiMainActivity;
import com.fensazo.wsjtds.zt.MainActiviy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gtdev5.geetolsdk.mylibrary.http.StandInServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The tools reached from the main screen's tiles. */
public class ToolsTest extends AppTestBase {

    @Test
    public void calculatorWorksOutAnExpression() {
        CaculaterActivity calc = open("计算器", CaculaterActivity.class);
        // The expression is evaluated with × and ÷ before + and −: 12.5 + 3×2 − 4÷8 = 12.5 + 6 −
        // 0.5 = 18. The result shows no trailing ".0".
        keys(calc, "1", "2", ".", "5", "+", "3", "×", "2", "−", "4", "÷", "8", "=");
        assertEquals("12.5+3×2−4÷8=", text(calc, R.id.tv_expression));
        assertEquals("18", text(calc, R.id.tv_result));
        // C clears the previous expression, and 7÷2 gives the fraction 3.5.
        keys(calc, "C", "7", "÷", "2", "=");
        assertEquals("3.5", text(calc, R.id.tv_result));
    }

    @Test
    public void amountInCapitals() {
        UpperCaseTransfromActivity up = open("小写转大写", UpperCaseTransfromActivity.class);
        // The second case checks zero handling: the zero runs inside 100020003 each become a
        // single 零 across the 亿 and 万 groups, and the missing 角 becomes 零 before 柒分.
        String[][] cases = {{"1234.5", "壹仟贰佰叁拾肆元伍角"}, {"100020003.07", "壹亿零贰万零叁元零柒分"}};
        for (String[] c : cases) {
            ((EditText) up.findViewById(R.id.et_money)).setText(c[0]);
            clickText(up.getWindow().getDecorView(), "转换");
            assertEquals(c[1], text(up, R.id.tv_upper_result));
        }
    }

    @Test
    public void refusedInputsShowTheirMessages() {
        MainActiviy main = startApp(MainActiviy.class);
        clickText(main.getWindow().getDecorView(), "计算器");
        CaculaterActivity calc = next(CaculaterActivity.class);
        // Dividing by zero is refused: the message appears both as a toast and in the result
        // field.
        keys(calc, "7", "÷", "0", "=");
        assertEquals("除数不能为0", lastToast());
        assertEquals("除数不能为0", text(calc, R.id.tv_result));

        clickText(main.getWindow().getDecorView(), "小写转大写");
        UpperCaseTransfromActivity up = next(UpperCaseTransfromActivity.class);
        clickText(up.getWindow().getDecorView(), "转换");
        assertEquals("请输入金额", lastToast());
        ((EditText) up.findViewById(R.id.et_money)).setText("12.345");
        clickText(up.getWindow().getDecorView(), "转换");
        assertEquals("请输入正确的金额（最多12位整数、2位小数）", lastToast());
        assertEquals("", text(up, R.id.tv_upper_result));

        clickText(main.getWindow().getDecorView(), "二维码");
        QCodeActivity q = next(QCodeActivity.class);
        // The QR screen reports empty input through its own toast view, which is why `toastView`
        // is read here and not `lastToast`. An empty business-card tab has a separate message, and
        // no preview screen is started.
        clickText(q.getWindow().getDecorView(), "生成二维码");
        assertEquals("请先输入内容", toastView());
        tab(q, "名片");
        clickText(q.getWindow().getDecorView(), "生成二维码");
        assertEquals("请先填入名片内容", toastView());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void qrCodeIsMadeSavedAndBeautified() throws Exception {
        // The preview and styling screens save to the album, so storage permissions are granted
        // before any tile is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.Permissions);
        QCodeActivity q = open("二维码", QCodeActivity.class);
        tab(q, "网址");
        ((EditText) q.findViewById(R.id.et_text)).append("example.com/二维码");
        clickText(q.getWindow().getDecorView(), "生成二维码");
        QRcodePreviewActivity preview = next(QRcodePreviewActivity.class);
        assertEquals("http://example.com/二维码", decode(shown(preview.findViewById(R.id.iv_qrcode))));
        // The code is decoded again after a redraw and a drawing-cache request, to check that
        // these leave the shown bitmap readable.
        preview.findViewById(R.id.iv_qrcode).invalidate();
        preview.findViewById(R.id.iv_qrcode).getDrawingCache();
        assertEquals("http://example.com/二维码", decode(shown(preview.findViewById(R.id.iv_qrcode))));
        clickText(preview.getWindow().getDecorView(), "保存到相册");
        assertEquals("保存成功", toastView());
        // The saved file must decode to the same text as the image on screen.
        assertEquals("http://example.com/二维码", decode(newestFile(new File(Constants.SAVE_PATH))));

        clickText(preview.getWindow().getDecorView(), "美化二维码");
        BeautifyQrcodeActivity beautify = next(BeautifyQrcodeActivity.class);
        RecyclerView styles = beautify.findViewById(R.id.rv_bottom_pic);
        ImageView image = beautify.findViewById(R.id.iv_image);
        Set<Integer> corners = new HashSet<>();
        // Each of the first six styles is scrolled into view, so that its view holder exists, and
        // then tapped. Every styled image must still decode to the same text.
        for (int i = 0; i < 6; i++) {
            styles.scrollToPosition(i);
            idleFor(10);
            click(styles.findViewHolderForAdapterPosition(i).itemView);
            assertEquals("http://example.com/二维码", decode(shown(image)));
            corners.add(shown(image).getPixel(1, 1));
        }
        // Six different colours at pixel (1, 1) show that every style changes the image's corner
        // and not only its position in the list.
        assertEquals(6, corners.size());
        clickText(beautify.getWindow().getDecorView(), "保存到相册");
        assertEquals("保存成功", toastView());
        assertEquals("http://example.com/二维码", decode(newestFile(new File(Constants.SAVE_PATH))));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCodeIsReadFromTheGalleryAndTheScannerReturnsNone() throws Exception {
        QCodeActivity q = open("二维码", QCodeActivity.class);
        clickText(q.getWindow().getDecorView(), "扫一扫");
        // Without the camera permission, the first tap on 扫一扫 (scan) only requests it. After the
        // grant, the second tap starts the scanner for a result.
        assertEquals(Manifest.permission.CAMERA, shadowOf(q).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickText(q.getWindow().getDecorView(), "扫一扫");
        ShadowActivity.IntentForResult scan = shadowOf(q).getNextStartedActivityForResult();
        // The scanner is started with the app's own intent and then returned without scanning
        // anything. Its result, given back to the QR screen, must leave the text field empty.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        shadowOf(q).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("", text(q, R.id.et_text));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.Permissions);
        // Picking a MECARD image switches the screen to the business-card tab and fills in name,
        // company, address and phone.
        pick(q, code("MECARD:N:张三;ORG:某公司;ADR:北京路1号;TEL:13800000000;;"));
        waitFor(() -> ((TextView) q.findViewById(R.id.et_phone)).length() > 0);
        assertEquals(R.id.rb_qrcode_mingpian, ((RadioGroup) q.findViewById(R.id.rg_top)).getCheckedRadioButtonId());
        assertEquals("张三|某公司|北京路1号|13800000000", text(q, R.id.et_name) + "|" + text(q, R.id.et_company)
                + "|" + text(q, R.id.et_address) + "|" + text(q, R.id.et_phone));
        // The second card lists TEL first and has no ADR: field order does not matter, and the
        // address left from the first card is cleared.
        pick(q, code("MECARD:TEL:13900000000;N:李四;ORG:另一公司;;"));
        waitFor(() -> text(q, R.id.et_phone).equals("13900000000"));
        assertEquals("李四|另一公司|", text(q, R.id.et_name) + "|" + text(q, R.id.et_company) + "|" + text(q, R.id.et_address));

        // The toasts are reset so that the wait below only sees a toast from this pick. A blank,
        // fully transparent 200×200 image holds no code.
        ShadowToast.reset();
        pick(q, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未识别到二维码", toastView());
    }

    @Test
    public void helpAndAgreementPagesOpenInTheBrowser() {
        BrowserActivity help = open("新手帮助", BrowserActivity.class);
        assertEquals("新手帮助", text(help, R.id.tv_title_tetxt));
        // The help page is the bundled asset, with the app name passed as the `appName` query
        // parameter.
        assertEquals("file:///android_asset/help/02.html?appName=" + help.getString(R.string.app_name), url(help, R.id.wv_help));

        StandInServer.addSwitch("S0675024", 0, "");
        HuaweiMainActivity main = startApp(HuaweiMainActivity.class);
        int[] rows = {R.id.ll_yhxy, R.id.ll_yszc};
        String[] titles = {"用户协议", "隐私政策"};
        // The two agreement rows open pages 818 and 817 on the docs host, each under its own
        // title.
        String[] pages = {"detail-67-818", "detail-67-817"};
        for (int i = 0; i < 2; i++) {
            click(main.findViewById(rows[i]));
            BrowserActivity page = next(BrowserActivity.class);
            assertEquals(titles[i], text(page, R.id.tv_title_tetxt));
            assertTrue(url(page, R.id.wv_help).startsWith("http://docs.example/h5/help/" + pages[i] + ".html?appName="));
        }
    }

    /** Robolectric's WebView draws nothing: the page's whole-document picture is a tall fixed one. */
    @Implements(WebView.class)
    public static class PageShadow extends ShadowWebView {
        /**
         * Returns a 320×1200 picture filled with blue. The screenshot test can then check both the
         * saved size and a pixel at y = 1100, which lies outside the visible window.
         */
        @Implementation
        protected Picture capturePicture() {
            Picture p = new Picture();
            p.beginRecording(320, 1200).drawColor(Color.BLUE);
            p.endRecording();
            return p;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PageShadow.class)
    public void webPageScreenshotSavesTheWholePage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.Permissions);
        MainActiviy main = startApp(MainActiviy.class);
        File page = new File(main.getCacheDir(), "page.html");
        Files.write(page.toPath(), "<html><body><h1>网页</h1></body></html>".getBytes("UTF-8"));
        clickText(main.getWindow().getDecorView(), "网页截图");
        assertEquals("http://", text(dialogView(), R.id.dialog_et_text));
        ((EditText) dialogView().findViewById(R.id.dialog_et_text)).setText("file://" + page.getPath());
        clickText(dialogView(), "确定");
        WebScreenshotActivity shot = next(WebScreenshotActivity.class);
        assertEquals("file://" + page.getPath(), url(shot, R.id.webView));
        clickText(shot.getWindow().getDecorView(), "截图");
        assertEquals("图片已保存到相册", lastToast());
        File saved = newestFile(new File(Constants.SAVE_PATH));
        // Saved screenshots are named with the prefix BATCH_MARK_.
        assertTrue(saved.getName().startsWith("BATCH_MARK_"));
        Bitmap image = read(saved);
        // The saved image has the picture's full 320×1200 size, and it is blue at (5, 1100). This
        // shows the whole page was saved, not only the visible part.
        assertEquals(320 + "x" + 1200 + " " + Color.BLUE, image.getWidth() + "x" + image.getHeight() + " " + image.getPixel(5, 1100));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PageShadow.class)
    public void webPageScreenshotReportsAFailedSave() throws Exception {
        // A file where the folder should be: the image cannot be written into it.
        File dir = new File(Constants.SAVE_PATH);
        // `File.delete` cannot remove a directory that still has files in it, so the old images
        // are deleted first. The plain file created in the directory's place then makes the save
        // fail.
        File[] old = dir.listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        dir.delete();
        assertTrue(dir.createNewFile());
        try {
            WebScreenshotActivity shot = Robolectric.buildActivity(WebScreenshotActivity.class,
                    new Intent().putExtra("url", "about:blank")).setup().get();
            clickText(shot.getWindow().getDecorView(), "截图");
            idleFor(100);
            assertEquals("保存失败，请重试", lastToast());
            // After the failed save, the last dialog shown is no longer showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The plain file is removed again so that later tests find the save path free.
            dir.delete();
        }
    }

    /**
     * Starts the app on `MainActiviy`, taps the tile with the given label and returns the screen
     * it starts, typed as the caller asks.
     */
    private <T extends Activity> T open(String tile, Class<T> screen) {
        MainActiviy main = startApp(MainActiviy.class);
        clickText(main.getWindow().getDecorView(), tile);
        return next(screen);
    }

    /** A radio button has no click listener of its own: tapping it checks it. */
    private static void tab(Activity a, String name) {
        // `idleFor(0)` runs the work the click posted, so the tab's fields are in place before the
        // next step.
        findText(a.getWindow().getDecorView(), name).performClick();
        idleFor(0);
    }

    private static void keys(Activity a, String... keys) {
        // Taps each key label in order on the activity's window, as a user would type an
        // expression.
        for (String k : keys) clickText(a.getWindow().getDecorView(), k);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Reads the text of the view with this id under any root. This also covers dialog views,
        // which do not belong to the activity's window.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String url(Activity a, int id) {
        // Robolectric's WebView loads nothing, so the last URL passed to it stands for the page
        // that was opened.
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    /** BaseActivity.showToastShort's toast has its own view. */
    private static String toastView() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static Bitmap shown(ImageView v) {
        // Assumes the image view holds a `BitmapDrawable` and returns its bitmap for decoding or
        // reading pixels.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** Answers the app's gallery request with the image written to a file. */
    private static void pick(Activity a, Bitmap image) throws Exception {
        // The `nanoTime` suffix gives each pick its own file name. The picked image is saved as a
        // lossless PNG so that decoding sees exact pixels.
        File f = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        clickText(a.getWindow().getDecorView(), "识别相册图片中的二维码");
        // The gallery button must send `ACTION_PICK`, which is then answered with `RESULT_OK` and
        // the file's URI as its data.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    private static Bitmap code(String text) throws Exception {
        // The UTF-8 character-set hint lets Chinese text, such as the names in the MECARD strings,
        // be encoded without loss. Each module of the 300×300 matrix becomes a black or white
        // pixel.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        return b;
    }

    private static Bitmap read(File f) throws Exception {
        // Decodes the file with `BitmapFactory`, which returns null for data it cannot read, and
        // closes the stream.
        try (InputStream in = new FileInputStream(f)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static String decode(File f) throws Exception {
        return decode(read(f));
    }

    private static String decode(Bitmap bm) throws Exception {
        // Copies the ARGB pixels row by row into one array, for ZXing's `RGBLuminanceSource`.
        // `MultiFormatReader.decode` throws if it finds no code, which fails the calling test.
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px)))).getText();
    }
}
