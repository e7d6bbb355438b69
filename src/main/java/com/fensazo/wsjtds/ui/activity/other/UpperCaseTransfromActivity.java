/*
 * Checks the typed amount with a regular expression, parses it as a BigDecimal and passes it to
 * toCapital. toCapital splits the amount into whole yuan and two-digit cents. It reads the yuan
 * digits left to right, writing each non-zero digit with its unit inside a group of four, folding
 * each run of zeros into a single 零, and adding the group marks 万 and 亿. The cents then become 角
 * and 分, or 整 when there are none.
 */
package com.fensazo.wsjtds.ui.activity.other;

import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.math.BigDecimal;

/**
 * Amount in capitals: turns an amount of money (up to 12 digits and 2 decimals) into Chinese
 * capital numerals as written on a cheque, e.g. 1234.5 → 壹仟贰佰叁拾肆元伍角.
 */
public class UpperCaseTransfromActivity extends BaseActivity {
    /**
     * Indexed by digit value, so DIGITS.charAt(3) is 叁.
     */
    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    /**
     * UNITS is indexed by position within a four-digit group, and SECTIONS by group number counted
     * from the right. Twelve digits need only groups 0 to 2.
     */
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿"};
    private EditText mMoneyEdit;
    private TextView mResultText;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_upper_case_transfrom;
    }

    @Override
    protected void initView() {
        setTitle("小写转大写");
        initStatusBar();
        mMoneyEdit = findViewById(R.id.et_money);
        mResultText = findViewById(R.id.tv_upper_result);
        findViewById(R.id.bt_transform).setOnClickListener(v -> transform());
    }

    @Override
    protected void initData() {
    }

    private void transform() {
        String input = mMoneyEdit.getText().toString().trim();
        mResultText.setText("");
        if (input.isEmpty()) {
            ToastUtils.showShortToast("请输入金额");
        } else if (!input.matches("\\d{1,12}(\\.\\d{0,2})?")) {
            ToastUtils.showShortToast("请输入正确的金额（最多12位整数、2位小数）");
        } else {
            mResultText.setText(toCapital(new BigDecimal(input)));
        }
    }

    static String toCapital(BigDecimal amount) {
        StringBuilder sb = new StringBuilder();
        // toBigInteger drops the fraction, so 1234.5 gives "1234".
        String yuan = amount.toBigInteger().toString();
        // remainder(ONE) keeps only the fraction, and movePointRight(2) turns it into cents:
        // 1234.5 becomes 0.5 and then 50. The two-decimal limit in the input check keeps this
        // value exact.
        int cents = amount.remainder(BigDecimal.ONE).movePointRight(2).intValue();
        if (!yuan.equals("0")) {
            // zero records a skipped 0, so a single 零 is written before the next non-zero digit
            // and never at the end. For example, 1005 gives 壹仟零伍元.
            boolean zero = false;
            int length = yuan.length();
            for (int i = 0; i < length; i++) {
                int digit = yuan.charAt(i) - '0';
                int position = length - 1 - i;
                if (digit == 0) {
                    zero = true;
                } else {
                    if (zero) {
                        sb.append('零');
                    }
                    zero = false;
                    sb.append(DIGITS.charAt(digit)).append(UNITS[position % 4]);
                }
                // 万 and 亿 are written only after a group of four that is not all zeros.
                if (position % 4 == 0 && position > 0
                        && Integer.parseInt(yuan.substring(Math.max(0, i - 3), i + 1)) != 0) {
                    // For 100000000, i=0 is position 8 and its group substring is "1", so 亿
                    // follows 壹. The group at position 4 is "0000", so no 万 is added, and the
                    // result is 壹亿元.
                    sb.append(SECTIONS[position / 4]);
                }
            }
            sb.append('元');
        }
        int jiao = cents / 10;
        int fen = cents % 10;
        // When there are no cents the text ends in 整, and an amount of zero gives 零元整.
        if (cents == 0) {
            sb.append(sb.length() == 0 ? "零元整" : "整");
        } else {
            if (jiao > 0) {
                sb.append(DIGITS.charAt(jiao)).append('角');
            } else if (sb.length() > 0) {
                sb.append('零');
            }
            if (fen > 0) {
                sb.append(DIGITS.charAt(fen)).append('分');
            }
        }
        return sb.toString();
    }
}
