/*
 * Loads the URL passed in the intent into a WebView and, on a tap, draws the whole page into one
 * bitmap and saves it to storage and the system gallery. A single progress dialog field is shared
 * by page loading, a 10 s countdown, each save callback and onDestroy. Whichever of them runs
 * first dismisses the dialog and nulls the field, so the others find null and do nothing.
 * Whole-document drawing is switched on at the very start of onCreate so that the later capture
 * covers the full page and not only the part on screen.
 */
package com.fensazo.wsjtds.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.easyphotos.utils.media.MediaScannerConnectionUtils;
import com.fensazo.wsjtds.store.Key;
import com.fensazo.wsjtds.ui.interfaces.SaveBitmapCallBack;
import com.fensazo.wsjtds.util.BitmapUtils;
import com.fensazo.wsjtds.widget.CustomProgressDialog;

import java.io.File;
import java.io.IOException;

public class WebScreenshotActivity extends BaseActivity {

    /**
     * Assigned by WebScreenshotActivity_ViewBinding from R.id.webView; that binding throws if the
     * layout has no such view.
     */
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Only one dialog is tracked at a time. Code that dismisses it also sets this field to null,
     * which is why every dismissal checks for null first.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * Replaced on every page start and stopped in onDestroy; its only job is to close the loading
     * dialog when time runs out.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // WebView.enableSlowWholeDocumentDraw exists from API 21, hence the check for a version
        // above KITKAT. It has to be called before any WebView is created, so it runs ahead of
        // super.onCreate. Without it, capturePicture would record only the visible area.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            WebView.enableSlowWholeDocumentDraw();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_screenshot;
    }

    @Override
    protected void initView() {

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // JavaScript, DOM storage, database and app cache are enabled so that pages built by
        // scripts render fully before they are captured.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUserAgentString(webSettings.getUserAgentString());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns image loading back on if something switched it off, so the finished page
                // includes its images.
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
                // Closes the loading dialog once the page is done. If the countdown fires later,
                // it finds the field null and does nothing.
                if (mProgressDialog != null && mProgressDialog.isDialogShow()) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start begins a 10 s countdown in place of the previous one. Its onFinish
                // dismisses the loading dialog, so the dialog does not stay up on a page that never
                // finishes.
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                }
                mTimeCount = new TimeCount(10000, 1000);
                mTimeCount.start();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow links itself, so navigation stays inside
                // this screen.
                return false;
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
        // The dialog is created after loading starts. The first onPageStarted begins the countdown
        // that can close it.
        mProgressDialog = new CustomProgressDialog(this, "网页加载中...");
    }


    @Override
    protected void initData() {

    }


    @OnClick({R.id.action_back, R.id.fab_screenshot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.fab_screenshot:
                // Records the page's full content. Thanks to whole-document drawing, this is not
                // limited to what is on screen.
                Picture picture = mWebView.capturePicture();
                // A page with no content yet gives a zero size, which Bitmap.createBitmap would
                // reject, so the tap is ignored.
                if (picture == null || picture.getHeight() <= 0 || picture.getWidth() <= 0) {
                    return;
                }
                // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 5000 page needs 1080 * 5000 * 4 =
                // 21,600,000 bytes in one bitmap.
                Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                //创建一个空的bitmap,将它作为画布
                Canvas canvas = new Canvas(bitmap);              //创建画布对象
                // Replays the recorded drawing onto the canvas, which fills the bitmap.
                picture.draw(canvas);
                // Replaces the field with a saving dialog. Each of the three callbacks below
                // dismisses it and nulls the field.
                mProgressDialog = new CustomProgressDialog(this, "网页截图中...");
                BitmapUtils.saveBitmapToDir(this, Key.SAVE_PATH, "BATCH_MARK", bitmap, true, new SaveBitmapCallBack() {
                    @Override
                    public void onCreateDirFailed() {
                        if (mProgressDialog != null && mProgressDialog.isDialogShow()) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        ToastUtils.showShortToast("文件夹创建失败，看看内存是不是满了");
                    }

                    @Override
                    public void onSuccess(File imgfile) {
                        if (mProgressDialog != null && mProgressDialog.isDialogShow()) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        // Registers the saved file with the system media store so it appears in
                        // the gallery.
                        MediaScannerConnectionUtils.insertToSystem(mActivity,imgfile,imgfile.getName());
                        ToastUtils.showShortToast("图片已保存到相册");
                    }

                    @Override
                    public void onIOFailed(IOException e) {
                        if (mProgressDialog != null && mProgressDialog.isDialogShow()) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        ToastUtils.showShortToast("保存失败，请重试");
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes whichever dialog is still tracked before the activity is destroyed.
        if (mProgressDialog != null && mProgressDialog.isDialogShow()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // The countdown is stopped, and calling onFinish here runs the same dismissal as a timeout
        // before the activity goes.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount.onFinish();
            mTimeCount = null;
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so onFinish can reach the activity's mProgressDialog.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); // 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            if (mProgressDialog != null && mProgressDialog.isDialogShow()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
