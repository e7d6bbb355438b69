/*
 * Builds a balance summary over a background image whose file path comes in the intent extras,
 * then writes four values from the extras on top. The total and the income go through
 * MoneyUtil.fmtMicrometer, while the two yield values are shown exactly as passed. JumpVip runs in
 * initView and again on every resume.
 */
package com.fensazo.wsjtds.ui.activity.zfbpreview;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.util.MoneyUtil;

/**
 * 余额宝 preview: the user's own 余额宝 screenshot as the background, with the total, the
 * cumulative income, the earnings per ten thousand and the seven-day yield written over it.
 */
public class ZfbYuebaoPreviewActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_zfb_yuebao_preview;
    }

    @Override
    protected void initView() {
        // The custom back view is the way out of this screen; it only finishes the activity.
        findViewById(R.id.v_back).setOnClickListener(view -> finish());
        JumpVip();
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected void initData() {
        checkVipNeed();
        Intent intent = getIntent();
        // This BitmapDrawable constructor decodes the file at the given path on the main thread; a
        // missing or unreadable path yields a drawable with no bitmap instead of an exception.
        findViewById(R.id.rl_bg).setBackground(new BitmapDrawable(getResources(), intent.getStringExtra(FunctionCons.YEB_BG)));
        ((TextView) findViewById(R.id.tv_yeb_allcharge)).setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.YEB_ALL_CHARGE)));
        ((TextView) findViewById(R.id.tv_yeb_getcharge)).setText(MoneyUtil.fmtMicrometer(intent.getStringExtra(FunctionCons.YEB_ALL_GETCHARGE)));
        ((TextView) findViewById(R.id.tv_yeb_milliongood)).setText(intent.getStringExtra(FunctionCons.YEB_MILLION_GOOD));
        ((TextView) findViewById(R.id.tv_yeb_sevendaysgood)).setText(intent.getStringExtra(FunctionCons.YEB_SEVENDAYS_GOOD));
    }
}
