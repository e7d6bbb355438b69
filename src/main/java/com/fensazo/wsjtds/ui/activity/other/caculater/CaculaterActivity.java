/*
 * Keeps the typed expression in one StringBuilder, which onClick edits key by key and calculate()
 * parses. calculate() splits the expression at the operator signs into a list of numbers and a
 * list of operators. It first folds each × and ÷ into the number on its left, then applies + and −
 * from left to right. The result becomes the start of the next expression. mJustCalculated is set
 * by calculate() and cleared by the next key that edits the expression.
 */
package com.fensazo.wsjtds.ui.activity.other.caculater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Calculator: digits, point, + − × ÷, equals and clear. Shows the expression as typed and, after
 * "=", the result (× and ÷ before + and −). Dividing by zero shows a message instead of a result.
 */
public class CaculaterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key labels must use these exact characters to count as operators.
     */
    private static final String OPERATORS = "+−×÷";
    private final StringBuilder mExpression = new StringBuilder();
    /** True right after "=": a digit then starts a new expression, an operator goes on from the result. */
    private boolean mJustCalculated = false;
    private TextView mExpressionText;
    private TextView mResultText;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_caculater;
    }

    @Override
    protected void initView() {
        setTitle("计算器");
        initStatusBar();
        mExpressionText = findViewById(R.id.tv_expression);
        mResultText = findViewById(R.id.tv_result);
        ViewGroup keys = findViewById(R.id.ll_keys);
        for (int i = 0; i < keys.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keys.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                row.getChildAt(j).setOnClickListener(this);
            }
        }
    }

    @Override
    protected void initData() {
    }

    /** Every key is a button whose text says what it does. */
    @Override
    public void onClick(View v) {
        // Only the first character of the label is read, so each label has to begin with its key's
        // sign.
        char key = ((Button) v).getText().charAt(0);
        if (key == 'C') {
            // The now-empty expression is shown by the shared display update at the end.
            mExpression.setLength(0);
            mResultText.setText("");
        } else if (key == '=') {
            calculate();
            return;
        } else {
            int length = mExpression.length();
            // 0 stands for no previous character, and it is not in OPERATORS.
            char last = length == 0 ? 0 : mExpression.charAt(length - 1);
            if (OPERATORS.indexOf(key) >= 0) {
                // An operator cannot start an expression, since calculate() would then have to
                // parse an empty number before it.
                if (length == 0) {
                    return;
                }
                // A second operator in a row replaces the first.
                if (OPERATORS.indexOf(last) >= 0) {
                    // For example, "5+" followed by × gives "5×".
                    mExpression.setLength(length - 1);
                }
                mExpression.append(key);
            } else {
                if (mJustCalculated) {
                    // After "=" the expression holds the result, and a typed digit or point
                    // replaces it: a result of 8 followed by 3 gives "3".
                    mExpression.setLength(0);
                }
                if (key == '.') {
                    // The current number is the text after the last operator; a second point in
                    // that number is ignored.
                    String number = mExpression.substring(lastOperatorIndex() + 1);
                    if (number.contains(".")) {
                        return;
                    }
                    if (number.isEmpty()) {
                        // A point with no digit before it gets a leading 0, so "5+" followed by .
                        // gives "5+0.".
                        mExpression.append('0');
                    }
                }
                mExpression.append(key);
            }
        }
        mJustCalculated = false;
        mExpressionText.setText(mExpression);
    }

    private int lastOperatorIndex() {
        for (int i = mExpression.length() - 1; i >= 0; i--) {
            if (OPERATORS.indexOf(mExpression.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    private void calculate() {
        String expression = mExpression.toString();
        List<BigDecimal> numbers = new ArrayList<>();
        List<Character> operators = new ArrayList<>();
        int start = 0;
        // For example, "12+3×4" is split into the numbers 12, 3 and 4 and the operators + and ×.
        for (int i = 0; i < expression.length(); i++) {
            if (OPERATORS.indexOf(expression.charAt(i)) >= 0) {
                numbers.add(new BigDecimal(expression.substring(start, i)));
                operators.add(expression.charAt(i));
                start = i + 1;
            }
        }
        // For "12+" the only number is 12 and the + has nothing after it, so the else branch drops
        // that +.
        if (start < expression.length()) {
            numbers.add(new BigDecimal(expression.substring(start)));
        } else if (!operators.isEmpty()) {
            // A trailing operator has nothing to work on and is left out.
            operators.remove(operators.size() - 1);
        }
        // An empty expression, as after C, leaves the display unchanged.
        if (numbers.isEmpty()) {
            return;
        }
        // i moves on only past + and −; after a fold, the next operator slides into slot i. For
        // 12+3×4, the × at index 1 folds 3×4 into 12, which leaves the numbers 12 and 12 with a +.
        for (int i = 0; i < operators.size(); ) {
            char operator = operators.get(i);
            if (operator == '×' || operator == '÷') {
                BigDecimal a = numbers.get(i);
                BigDecimal b = numbers.get(i + 1);
                if (operator == '÷' && b.signum() == 0) {
                    mResultText.setText("除数不能为0");
                    ToastUtils.showShortToast("除数不能为0");
                    return;
                }
                // Division keeps 10 decimal places, rounding half up, so 1÷3 gives 0.3333333333.
                numbers.set(i, operator == '×' ? a.multiply(b) : a.divide(b, 10, RoundingMode.HALF_UP));
                numbers.remove(i + 1);
                operators.remove(i);
            } else {
                i++;
            }
        }
        // numbers now holds one more entry than operators, so numbers.get(i + 1) pairs each
        // remaining + or − with the number to its right.
        BigDecimal result = numbers.get(0);
        for (int i = 0; i < operators.size(); i++) {
            result = operators.get(i) == '+' ? result.add(numbers.get(i + 1)) : result.subtract(numbers.get(i + 1));
        }
        // stripTrailingZeros removes the zeros left by the division scale, so 6÷3 = 2.0000000000
        // becomes 2. toPlainString keeps 10 from printing as 1E+1.
        String text = result.stripTrailingZeros().toPlainString();
        mExpressionText.setText(expression + "=");
        mResultText.setText(text);
        mExpression.setLength(0);
        // A negative result keeps the ASCII '-' sign, which is not in OPERATORS, so it parses back
        // as a signed number when the expression goes on.
        mExpression.append(text);
        mJustCalculated = true;
    }
}
