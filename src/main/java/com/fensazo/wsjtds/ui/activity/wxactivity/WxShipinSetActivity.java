package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneShipinPreviewActivity;
import com.fensazo.wsjtds.util.TimeToStringUtils;

/**
 * Sets up the WeChat video call page: one's own picture (the small window), the other's picture
 * (the full screen), each a default picture until one is picked, and the call length.
 */
public class WxShipinSetActivity extends BaseActivity {
    /**
     * Each holds either a default picture's resource id as a string or whatever getImagePath
     * returned, so the preview gets a string in both cases.
     */
    private String screenMy, screenOther;
    private TextView tv_call_time;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_shipin_set;
    }

    @Override
    protected void initView() {
        initStatusBar();
        setTitle("微信视频通话");
        tv_call_time = findViewById(R.id.tv_include_tv_time);
        ((TextView) findViewById(R.id.tv_include_sekbar_text)).setText(R.string.call_time);
        SeekBar seekBar = findViewById(R.id.sb_include_sekbar);
        // Progress runs from 0 to 3599 inclusive, and every value goes straight to
        // TimeToStringUtils.getTime.
        seekBar.setMax(3599);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This listener and initData are the only places that set the time text; the
                // preview reads that text, not the progress.
                tv_call_time.setText(TimeToStringUtils.getTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The request codes 1 and 2 must match the branches in onActivityResult.
        findViewById(R.id.ll_screen_my).setOnClickListener(v -> getMediaImage(1));
        findViewById(R.id.ll_screen_other).setOnClickListener(v -> getMediaImage(2));
        findViewById(R.id.bt_previews).setOnClickListener(v -> {
            // The flag is read right after showDisclaimer returns, and the preview opens only
            // while it is stored as true.
            showDisclaimer();
            if (SpUtils.getInstance().getBoolean("is_confirm_disclaimer")) {
                Intent intent = new Intent(mContext, WxAloneShipinPreviewActivity.class);
                // fun_id is passed on unchanged, and it is -1 when this page was opened without
                // one.
                intent.putExtra("fun_id", getIntent().getLongExtra("fun_id", -1));
                intent.putExtra(FunctionCons.SCREEN_MY, screenMy);
                intent.putExtra(FunctionCons.SCREEN_OTHER, screenOther);
                // The formatted text is sent, so the preview shows exactly what is on screen here.
                intent.putExtra(FunctionCons.TIME, tv_call_time.getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The defaults are set before any pick, so a preview opened without picking still gets
        // both pictures.
        screenMy = String.valueOf(R.mipmap.photod);
        screenOther = String.valueOf(R.mipmap.cover);
        trySetImage(findViewById(R.id.iv_screen_my), screenMy);
        trySetImage(findViewById(R.id.iv_screen_other), screenOther);
        // Setting the max does not fire onProgressChanged at progress 0, so the initial text has
        // to be set here.
        tv_call_time.setText(TimeToStringUtils.getTime(0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps the picture that was there before.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                screenMy = getImagePath(data);
                trySetImage(findViewById(R.id.iv_screen_my), screenMy);
            } else if (requestCode == 2) {
                screenOther = getImagePath(data);
                trySetImage(findViewById(R.id.iv_screen_other), screenOther);
            }
        }
    }
}
