/*
 * Shows a web page in a WebView under a title bar, with both the url and the title taken from the
 * launching intent's extras. The title is set only when that extra is present, and tapping the
 * left title icon finishes the activity.
 */
package com.fensazo.wsjtds.zt;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;

public class ExplainActivity extends BaseActivity {


    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;

    @BindView(R.id.tv_title_tetxt)
    TextView tv_title_tetxt;

    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_explain;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        initStatusBar(R.color.title);
        if (title!=null){
            tv_title_tetxt.setText(title);
        }

        initWebView();
    }

    @Override
    protected void initData() {
        iv_title_left.setOnClickListener(view -> finish());
    }

    private void initWebView() {
        //自适应屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(true);
        // JavaScript is enabled, and the url extra is loaded exactly as given.
        mWebView.getSettings().setJavaScriptEnabled(true);
        String url=getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
    }


    @OnClick(2131297000)
    public void onClick(View view) {
        finish();
    }
}
