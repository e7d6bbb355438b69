/*
 * Shows a web page whose title and address arrive as intent extras, after adding the app name as a
 * query parameter. The title-bar back view and the system back key both step back through the
 * WebView history and close the screen only when there is nothing to go back to. initWebView sets
 * up the WebView options, strips the listed JavaScript interfaces and installs a client that
 * toggles the progress bar and changes the cache mode on navigation.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

public class BrowserActivity extends BaseActivity {

    @BindView(R.id.wv_help)
    WebView wvHelp;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_title_left)
    View iv_title_left;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_browcer;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initStatusBar();
        String title =getIntent().getStringExtra(FunctionCons.BROWSER_TITLE);
        String url =getIntent().getStringExtra(FunctionCons.BROWSER_URL);
        // Both extras must be non-empty; otherwise neither the title nor the page is set and the
        // WebView stays blank.
        if(Utils.isNotEmpty(title)&&Utils.isNotEmpty(url)){
            this.setTitle(title);
            initWebView(url);
        }
        // Mirrors onBackPressed so the title-bar arrow behaves like the back key.
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(wvHelp.canGoBack()){
                    wvHelp.goBack();
                }else{
                    finish();
                }
            }
        });
    }

    private void initWebView(String url) {
        WebSettings webSettings = wvHelp.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //移除系统注入的JS接口
        wvHelp.removeJavascriptInterface("searchBoxJavaBridge_");
        wvHelp.removeJavascriptInterface("accessibility");
        wvHelp.removeJavascriptInterface("accessibilityTraversal");
        // This later call wins, so file access ends up off despite the earlier true.
        webSettings.setAllowFileAccess(false);

        // The progress bar is hidden when a page finishes and shown again only when a navigation
        // passes through the request-based shouldOverrideUrlLoading.
        wvHelp.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                progressBar.setVisibility(View.VISIBLE);
                // The base implementation forwards to the String overload below, so that
                // overload's false is the result and the WebView loads the link itself.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 优先使用本地缓存
                wvHelp.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                return false;
            }

        });

        // The address loaded always carries the app name parameter.
        wvHelp.loadUrl(addAppName(this,url));
    }
    /**
     * Adds the app name as a query parameter: "a/b" becomes "a/b?appName=" followed by the app
     * name, and "a/b?x=1" becomes "a/b?x=1&appName=...". A null context returns the url unchanged.
     */
    public static String addAppName(Context context,String url) {
        // The name is appended as is, without URL encoding; a null url with a non-null context
        // throws NullPointerException at contains.
        return context != null ? url+(url.contains("?") ? "&" : "?")+"appName=" + context.getResources().getString(R.string.app_name): url;
    }

    @Override
    public void onBackPressed() {
        // Goes back through pages visited inside the WebView before leaving the screen.
        if(wvHelp.canGoBack()){
            wvHelp.goBack();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Nothing is loaded here; all setup happens in initView from the intent.
     */
    @Override
    protected void initData() {

    }
}
