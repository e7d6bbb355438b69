package com.fensazo.wsjtds.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Random;

/**
 * Amount formatting and the random numbers (order and deal numbers) the screenshots show.
 */
public class MoneyUtil {

    /**
     * The amount with two decimals: "12" gives "12.00", "12.5" gives "12.50".
     */
    public static String getCharge(String charge) {
        // Half-up, so "2.345" gives "2.35". Text that is not a number throws
        // NumberFormatException, unlike fmtMicrometer.
        return new BigDecimal(charge).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The amount with thousands separators and two decimals, rounded half-up as getCharge:
     * "12345.6" gives "12,345.60", "2.345" gives "2.35". Text that is not a number is returned as
     * it is.
     */
    public static String fmtMicrometer(String charge) {
        try {
            DecimalFormat format = new DecimalFormat("#,##0.00");
            // DecimalFormat rounds half-even by default, which would give "2.34" for 2.345.
            format.setRoundingMode(RoundingMode.HALF_UP);
            // Formatting the BigDecimal rather than a double keeps 2.345 exact, so it rounds up.
            return format.format(new BigDecimal(charge));
        } catch (Exception e) {
            return charge;
        }
    }

    /**
     * n random digits.
     */
    public static String getRandomInt(int n) {
        // n of 0 or less gives an empty string.
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < n; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * An Alipay deal number: the digits of the deal time, then random digits, 32 in all.
     */
    public static String getZfBDealNumber(String time) {
        return getDealNumber(time, 32);
    }

    /**
     * A QQ wallet deal number: the digits of the deal time, then random digits, 28 in all.
     */
    public static String getQQDealNum(String time) {
        return getDealNumber(time, 28);
    }

    private static String getDealNumber(String time, int length) {
        // Only the digits of time count: "12:30:45" gives "123045", so length 32 adds 26 random
        // digits. A null time gives all random digits.
        String digits = time == null ? "" : time.replaceAll("\\D", "");
        // Longer digit runs are cut, so the result is always exactly length digits.
        if (digits.length() > length) {
            digits = digits.substring(0, length);
        }
        return digits + getRandomInt(length - digits.length());
    }
}
