package com.fensazo.wsjtds.ui.activity.qqpreview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.utils.UIUtils;

public class QQCountPreviewActivity extends BaseActivity implements View.OnTouchListener {
    float downX = 0;
    float downY = 0;


    @BindView(R.id.tv_countcharge)
    TextView tvCountcharge;
    @BindView(R.id.tv_qqcoincharge)
    TextView tvQqcoincharge;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.v_back)
    View vBack;
      @BindView(R.id.v_back2)
    View v_back2;

    @Override
    protected void initView() {
        UIUtils.hideBottomUIMenu(this);
        if (Build.VERSION.SDK_INT > 19) {
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#0099FF"), false);
        }
        ButterKnife.bind(this);

        tvCountcharge.setOnTouchListener(this);
        tvQqcoincharge.setOnTouchListener(this);
        vBack.setOnClickListener(view -> finish());
        v_back2.setOnClickListener(view -> finish());
        JumpVip();


    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_qqcount_preview;
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(intent.getStringExtra(FunctionCons.QQCOUNT_BGPATH));
        rlBg.setBackground(bitmapDrawable);

        String st_countcharge = intent.getStringExtra(FunctionCons.QQCOUNT_CHARGE);
        String qqcoin_charge = intent.getStringExtra(FunctionCons.QQCOUNT_QQCOIN);


        setAmountText(tvCountcharge, st_countcharge);
        setAmountText(tvQqcoincharge, qqcoin_charge);

        checkVipNeed();
 }

    private void setAmountText(TextView textView, String amount) {
        if (textView == null || TextUtils.isEmpty(amount)) {
            if (textView != null) textView.setText("");
            return;
        }

        // 1. 分割整数和小数部分
        String integerPart = amount;
        String decimalPart = "";

        if (amount.contains(".")) {
            // 有小数点
            String[] parts = amount.split("\\.");
            integerPart = parts[0];
            if (parts.length > 1) {
                decimalPart = "." + parts[1];
            }
        }

        // 2. 截取小数点后2位（若小数位数超过2位）
        if (decimalPart.length() > 3) {  // 小数部分包含小数点，所以长度需>3才需要截取
            decimalPart = decimalPart.substring(0, 3);
        }

        // 3. 拼接处理后的金额字符串（整数部分 + 处理后的小数部分）
        String processedAmount = integerPart + decimalPart;

        // 4. 创建 SpannableString 用于样式处理
        SpannableString spannableString = new SpannableString(processedAmount);

        // 5. 若有小数部分，对小数部分应用样式（缩小+上标）
        if (!TextUtils.isEmpty(decimalPart)) {
            // 小数部分的起始位置（整数部分长度）和结束位置（整个字符串长度）
            int decimalStart = integerPart.length();
            int decimalEnd = processedAmount.length();

            // 计算小数部分的文字大小（原大小的一半）
            float originalTextSize = textView.getTextSize();
            float scale = textView.getResources().getDisplayMetrics().scaledDensity;
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (originalTextSize / scale / 2), true);

            // 上标效果（向上偏移）
            CustomSuperscriptSpan superscriptSpan = new CustomSuperscriptSpan(0.3f); // 0.3表示按字体上升高度的30%偏移

            // 应用样式
            spannableString.setSpan(superscriptSpan, decimalStart, decimalEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan, decimalStart, decimalEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 6. 设置到TextView
        textView.setText(spannableString);
    }

    // 自定义上标Span：支持调整基线偏移
    class CustomSuperscriptSpan extends MetricAffectingSpan {
        private final float mShiftPercentage;

        CustomSuperscriptSpan(float shiftPercentage) {
            this.mShiftPercentage = shiftPercentage;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.baselineShift += (int) (tp.ascent() * mShiftPercentage);
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            tp.baselineShift += (int) (tp.ascent() * mShiftPercentage);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                Log.d("zeoy", "按下:" + event.getX() + " | " + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                switch (v.getId()) {
                    case R.id.tv_countcharge: {
                        int dx = (int) (event.getX() - downX);
                        int dy = (int) (event.getY() - downY);
                        setViewLocation(tvCountcharge, dx, dy);
                        break;
                    }
                    case R.id.tv_qqcoincharge: {
                        int dx = (int) (event.getX() - downX);
                        int dy = (int) (event.getY() - downY);
                        setViewLocation(tvQqcoincharge, dx, dy);
                        break;
                    }
                }
                Log.d("zeoy", "移动:" + event.getX() + " | " + event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                break;

        }
        return true;

    }

    private void setViewLocation(TextView textView, int dx, int dy) {

        float transLeft = textView.getTranslationX();
        transLeft += dx;

        textView.setTranslationX(transLeft);
    }
}
